/*
 * Holds one action, fixed at construction, and runs it again on every execute(), keeping no state
 * of its own between calls.
 */
package app.mvvm.binding.command.wrapper;

import n.x.a.c.b.a;

/**
 * Wraps a binding action so a layout can run it, e.g. on a click (ImageLoader.bindCommand).
 */
public class BindingCommand<T> {
    public final a action;

    public BindingCommand(a action) {
        this.action = action;
    }

    /**
     * Runs the action; a command made without one does nothing.
     */
    public void execute() {
        if (action != null) {
            action.call();
        }
    }
}
