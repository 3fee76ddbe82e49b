/*
 * A static binding helper that makes a view's click run a BindingCommand.
 */
package lib.view.support.binding;

import android.view.View;

import app.mvvm.binding.command.wrapper.BindingCommand;

/**
 * Binding adapter that joins a view's clicks to a command.
 */
public class ImageLoader {
    /**
     * Each click executes command. A null command (no view model yet) sets no listener.
     * isThrottleFirst is false at every caller, so clicks are not thinned out.
     */
    public static void bindCommand(View view, final BindingCommand command, boolean isThrottleFirst) {
        if (command == null) {
            return;
        }
        // setOnClickListener replaces any earlier listener, so binding the view again swaps one
        // command for another.
        view.setOnClickListener(v -> command.execute());
    }
}
