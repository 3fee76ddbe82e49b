/*
 * Empty class with no fields or methods, so it carries no state.
 */
package app.ui.adapter.click.callback;

public class EmptyCallback {
}
