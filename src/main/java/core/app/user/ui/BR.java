/*
 * Binding variable ids for item and viewModel, read by the message bindings' setVariable.
 */
package core.app.user.ui;

public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int viewModel = 2;
}
