/*
 * Integer ids for the binding variables that PageDhlWebBinding.setVariable switches on.
 */
package core.app.kit;

public class BR {
    public static final int _all = 0;
    public static final int errorVisible = 1;
    public static final int loading = 2;
    public static final int retryClick = 3;
}
