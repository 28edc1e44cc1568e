/*
 * Wires the main page: a ViewPager of tab fragments, a two-way link between the pager and
 * model.selectedTab, per-tab system bar styling, and the bottom navigation grid. Pages and tab
 * types are mapped through MainTabs.TAB_TYPES. Selecting a page stores the tab type at that
 * position, and a new tab type moves the pager to that type's index. Listeners registered through
 * the Disposer are removed when it is disposed. The bar styling reads theme attributes and sets
 * window colors and decor view flags.
 */
package belmevo.app.ui.main.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.ViewCompat;

import app.ui.binding.PageMainBinding;
import lib.core.ui.binder.BaseBinder;
import lib.core.ui.binder.Disposer;
import lib.core.ui.binder.recycler.BindingRecyclerAdapter;
import lib.core.foundation.context.AppContext;

import belmevo.app.R;
import belmevo.app.ui.main.tabs.MainTabBinder;
import belmevo.app.ui.main.tabs.MainTabs;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

@SuppressWarnings("unchecked")
public class MainPagerBinder extends BaseBinder<YQMainViewModel, PageMainBinding> {

    private final FragmentManager fragmentManager;
    /**
     * The window is used only for status and navigation bar colors and for its decor view's system
     * UI flags.
     */
    private final Window window;

    public MainPagerBinder(FragmentManager fragmentManager, Window window) {
        this.fragmentManager = fragmentManager;
        this.window = window;
    }

    // 添加 SystemUiVisibility 标志
    private void addSystemUiFlags(View decorView, int... ui_flags) {
        if (decorView == null) {
            return;
        }
        // Flags are added one at a time by OR with the current value. Starting from 0, adding
        // LAYOUT_STABLE (0x100) and LAYOUT_FULLSCREEN (0x400) leaves 0x500.
        for (int flags : ui_flags) {
            int prevFlags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(prevFlags | flags);
        }
    }

    // 屏幕宽度超过底部导航最大宽度时，计算使其居中的左侧留白
    private int computeBottomNavPadding(int tabSize) {
        // screenWidthDp is in dp, so it is converted to pixels to compare with the pixel dimension
        // below.
        int screenWidth = DimensionUtils.dpToPx(DimensionUtils.getResources().getConfiguration().screenWidthDp);
        // The cast truncates the per-tab pixel width before multiplying, so 120.6 px across 5 tabs
        // gives 600.
        int maxWidth = (int) DimensionUtils.getResources().getDimension(R.dimen.item_bottom_navigation_max_width) * tabSize;

        // Applies only on tablets; both widths are in pixels. For example, a width of 1000 against
        // 600 leaves 400, so 200 is the left offset. Otherwise the offset is 0.
        if (screenWidth > maxWidth && AppContext.isTablet()) {
            return (screenWidth - maxWidth) / 2;
        }
        return 0;
    }

    private void removeSystemUiFlags(View decorView, int... ui_flags) {
        if (decorView == null) {
            return;
        }
        for (int flags : ui_flags) {
            int prevFlags = decorView.getSystemUiVisibility();
            // Each flag is cleared with AND NOT. Clearing a flag that is not set leaves the value
            // unchanged.
            decorView.setSystemUiVisibility(prevFlags & ~flags);
        }
    }

    @Override
    protected void onBind(Disposer cleaner, YQMainViewModel model, PageMainBinding viewRoot) {
        // 设置 Pager
        ViewPager pager = viewRoot.pager;
        // Keeps two pages on each side of the current one alive, so nearby tabs keep their
        // fragments.
        pager.setOffscreenPageLimit(2);
        ViewPager.SimpleOnPageChangeListener onPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page index is mapped to a tab type through TAB_TYPES. The value stored on
                // the model drives both observers below.
                model.selectedTab.set(MainTabs.TAB_TYPES.get(position));
                super.onPageSelected(position);
            }
        };
        pager.addOnPageChangeListener(onPageListener);
        // Removes the listener on dispose, so a disposed binding no longer writes to the model.
        cleaner.add(() -> pager.removeOnPageChangeListener(onPageListener));

        //绑定 Adapter
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager);
        // Classes must be set before setAdapter, because the adapter's slot array is null until
        // then.
        adapter.setFragmentClasses(MainTabs.getFragmentClasses());
        // Route arguments go to the position of tab type 0 in TAB_TYPES. They only take effect if
        // set before that page's fragment is created.
        adapter.setSavedState(MainTabs.TAB_TYPES.indexOf(0), model.routeArgs);
        pager.setAdapter(adapter);

        //绑定数据
        cleaner.observe(model.selectedTab, tabType -> {
            // The tab type itself is compared with the page count before being mapped to an index.
            // With four pages, type 3 passes and type 4 is ignored.
            if (tabType != null && tabType < adapter.getCount()) {
                pager.setCurrentItem(MainTabs.TAB_TYPES.indexOf(tabType), false);
            }
            // The observer creates nothing that needs disposing, so it returns an empty array.
            return new Disposer[0];
        });

        //更新 Status Bar And Navigation Bar
        cleaner.observe(model.selectedTab, tabType -> {
            if (tabType != null && tabType < adapter.getCount()) {
                TypedArray ta = null;
                Context context = viewRoot.getRoot().getContext();
                final View decorView = window.getDecorView();

                // setStatusBarColor exists from API 21, hence this check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ViewCompat.requestApplyInsets(decorView);

                    // Tab type 1 draws its content under a transparent status bar. Every other
                    // type restores the theme's status bar color and a normal layout.
                    if (tabType == 1) {
                        window.setStatusBarColor(Color.TRANSPARENT);
                        addSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        ta = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
                        // The fallback color applies when the theme does not define
                        // colorPrimaryDark.
                        int color = ta.getColor(0, DimensionUtils.getColor(context, R.color.color_primary_dark));
                        window.setStatusBarColor(color);
                        removeSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
                // The light status bar flag exists from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // ta is reused across these blocks. Each block recycles whatever the previous
                    // block left before obtaining a new array, so every array is recycled exactly
                    // once.
                    if (ta != null) {
                        ta.recycle();
                    }
                    ta = context.obtainStyledAttributes(new int[]{android.R.attr.windowLightStatusBar});
                    boolean isLightStatusBar = ta.getBoolean(0, false);
                    if (isLightStatusBar) {
                        addSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        removeSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (ta != null) {
                        ta.recycle();
                    }
                    ta = context.obtainStyledAttributes(new int[]{android.R.attr.navigationBarColor});
                    // The fallback color applies when the theme does not define
                    // navigationBarColor.
                    int color = ta.getColor(0, DimensionUtils.getColor(context, R.color.color_surface_8dp));
                    window.setNavigationBarColor(color);
                }
                // The light navigation bar flag exists from API 27.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    if (ta != null) {
                        ta.recycle();
                    }
                    ta = context.obtainStyledAttributes(new int[]{android.R.attr.windowLightNavigationBar});
                    boolean isLightNavigationBar = ta.getBoolean(0, false);
                    if (isLightNavigationBar) {
                        addSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    } else {
                        removeSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }
                }

                // Recycles the array left by the last block that ran.
                if (ta != null) {
                    ta.recycle();
                }
            }
            return new Disposer[0];
        });

        // 设置 BottomNavgationView/TabList
        RecyclerView list = viewRoot.list;
        list.setBackgroundResource(R.color.color_surface_8dp);
        BindingRecyclerAdapter tabAdapter = new BindingRecyclerAdapter();
        tabAdapter.register(R.layout.item_yq_main_bottom_navigation, new MainTabBinder());
        // The grid has one span per page, plus one more when the extra tab is shown, so tab items
        // can outnumber pager pages.
        int spanCount = adapter.getCount();
        if (MainTabs.shouldShowDhlTab()) {
            spanCount += 1;
        }
        YQGridLayoutManager layoutManager = new YQGridLayoutManager(list.getContext(), spanCount);
        // On wide tablets, the left padding centers the tab row. Elsewhere the padding is 0.
        layoutManager.setPadding(computeBottomNavPadding(spanCount), 0, 0, 0);
        list.setLayoutManager(layoutManager);
        list.setAdapter(tabAdapter);
        // Items are set last, after the layout manager and adapter are in place.
        tabAdapter.setItems(MainTabs.createTabItems(model));
    }
}
