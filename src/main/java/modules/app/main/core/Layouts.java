/*
 * Aliases for layout resource ids from the app's R. In the list adapters, a layout id is both a
 * row's view type and the key its binder is registered under, so each row kind needs its own entry
 * here.
 */
package modules.app.main.core;

import belmevo.app.R;

public final class Layouts {
    public static final int appbar_common_primary = R.layout.appbar_common_primary;
    public static final int view_common_recyclerview = R.layout.view_common_recyclerview;
    public static final int item_setting_title = R.layout.item_setting_title;
    public static final int item_setting_push = R.layout.item_setting_push;
    public static final int item_setting_one_line = R.layout.item_setting_one_line;
    public static final int item_setting_two_line = R.layout.item_setting_two_line;
    public static final int setting_item_appearance = R.layout.setting_item_appearance;
    public static final int setting_item_translate_language = R.layout.setting_item_translate_language;
    public static final int d_view_common_item_dividing_line_1 = R.layout.d_view_common_item_dividing_line_1;
}
