/*
 * Empty abstract generic class with type parameter T and no members.
 */
package app.ui.adapter.click.provider;

public abstract class GenericBase<T> {
}
