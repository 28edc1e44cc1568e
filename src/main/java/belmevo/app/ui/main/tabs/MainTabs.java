/*
 * Defines the ordered tab types and maps them to the fragment classes that host each page and to
 * the bottom navigation's recycler items. The fragment list always has the three base types. The
 * item list may insert type 3, which has no fragment and only opens a link when clicked.
 */
package belmevo.app.ui.main.tabs;

import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.deals.flutter.DealsMainFragment;
import lib.app.modules.track.ui.home.TrackFragment;
import lib.app.modules.user.ui.UserCenterFragment;
import lib.app.recycler.binding.item.BindingItem;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;

public class MainTabs {
    /**
     * The order here is the order of getFragmentClasses and of the base navigation items.
     */
    public static final List<Integer> TAB_TYPES = Arrays.asList(0, 1, 2);

    public static List<Class<? extends Fragment>> getFragmentClasses() {
        ListTransforms.Converter<Integer, Class<? extends Fragment>> converter = type -> {
            switch (type) {
                case 0:
                    return TrackFragment.class;
                case 1:
                    return DealsMainFragment.class;
                case 2:
                    return UserCenterFragment.class;
                default:
                    // Unknown types fall back to TrackFragment.
                    return TrackFragment.class;
            }
        };
        return ListTransforms.map(TAB_TYPES, converter);
    }

    public static List<BindingItem> createTabItems(YQMainViewModel model) {
        ListTransforms.Converter<Integer, BindingItem> converter = type -> {
            return new BindingItem(R.layout.item_yq_main_bottom_navigation, Pair.of(model, type));
        };
        List<Integer> items = new ArrayList<>(TAB_TYPES);
        if (shouldShowDhlTab()) {
            // Inserting type 3 at index 2 gives 0, 1, 3, 2, so it sits just before the type 2
            // cell.
            items.add(2, 3);
        }
        return ListTransforms.map(items, converter);
    }

    public static boolean shouldShowDhlTab() {
        // Requires API level 23 or higher and an app language code of exactly "zh-CN".
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && TextUtils.equals("zh-CN", YQApplication.getAppComponent().languageSettings().getLanguageCode());
    }
}
