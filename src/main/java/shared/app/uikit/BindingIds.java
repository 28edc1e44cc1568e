/*
 * Variable ids for TagBinding; each number is the suffix of the tag whose view it targets.
 */
package shared.app.uikit;

/**
 * 变量 id; 手写的绑定类把变量设到标记为 binding_&lt;id&gt; 的视图上
 */
public final class BindingIds {
    public static final int text = 1;
    public static final int title = 2;
    public static final int message = 3;
    /**
     * Setting count also shows or hides the view tagged with emptyText.
     */
    public static final int count = 4;
    public static final int emptyText = 5;
    public static final int actionText = 6;
    public static final int onActionClick = 7;
    public static final int clickListener = 8;
    public static final int margin = 9;
    /**
     * Views that are not TextViews take the value as their layout height in pixels.
     */
    public static final int height = 10;
}
