/*
 * DataBinderMapper for the user pages. getDataBinder builds the hand-written binding class for
 * each known layout id and returns null for any other id. The other lookups are not supported:
 * multi-root layouts give null, tags give 0 and variable ids give no name.
 */
package core.app.user.ui.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.R;
import core.app.kit.databinding.WebContainerBinding;
import modules.app.kit.view.AppbarCommonPrimaryBinding;
import modules.app.kit.view.ViewCommonRecyclerviewBinding;
import modules.app.main.core.databinding.ItemSettingPushBinding;
import modules.app.main.core.databinding.SettingItemSelectBinding;
import modules.app.main.core.databinding.SettingRowBinding;
import modules.app.user.databinding.ActivitySettingBinding;

/** Maps the user pages' layouts to their binding classes. */
public class UserDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checks run in order, and the first matching layout id wins.
        if (layoutId == R.layout.activity_message_main) return new ActivityMessageMainBinding(view);
        if (layoutId == R.layout.activity_message_item) return new MessageItemBinding(view);
        if (layoutId == R.layout.web_container) return new WebContainerBinding(view);
        if (layoutId == R.layout.toolbar_dhl) return new ToolbarDhlBinding(view);
        if (layoutId == R.layout.page_dhl_web) return new PageDhlWebBinding(view);
        if (layoutId == R.layout.activity_setting) return new ActivitySettingBinding(view);
        if (layoutId == R.layout.appbar_common_primary) return new AppbarCommonPrimaryBinding(view);
        if (layoutId == R.layout.view_common_recyclerview) return new ViewCommonRecyclerviewBinding(view);
        if (layoutId == R.layout.item_setting_push) return new ItemSettingPushBinding(view);
        // Two selection layouts share SettingItemSelectBinding.
        if (layoutId == R.layout.setting_item_appearance || layoutId == R.layout.setting_item_translate_language) {
            return new SettingItemSelectBinding(view);
        }
        // SettingRowBinding takes an int chosen by layout: 2 for title and one-line rows, 3 for
        // two-line rows and 1 for the divider.
        if (layoutId == R.layout.item_setting_title || layoutId == R.layout.item_setting_one_line) return new SettingRowBinding(view, 2);
        if (layoutId == R.layout.item_setting_two_line) return new SettingRowBinding(view, 3);
        if (layoutId == R.layout.d_view_common_item_dividing_line_1) return new SettingRowBinding(view, 1);
        // Unknown layouts fall through to null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts inflated as several root views are never mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tag lookup is not supported, so every tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No variable id is given a name; every id gives null.
        return null;
    }
}
