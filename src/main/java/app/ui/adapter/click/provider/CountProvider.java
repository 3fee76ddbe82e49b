/*
 * Interface with a single method, getCount, that returns an int.
 */
package app.ui.adapter.click.provider;

public interface CountProvider {
    int getCount();
}
