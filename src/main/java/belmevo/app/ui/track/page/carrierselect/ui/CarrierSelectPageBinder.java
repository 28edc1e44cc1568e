/*
 * Configures the tabbed carrier selection page from the view model's read-only flag: the toolbar
 * title, the search action, the back button and the tab list. Each tab is a PageItem whose layout
 * id selects one of three page binders registered on the adapter. The tabs are a common tab, an
 * all-carriers tab and one tab per express group from the config store. In read-only mode the
 * common tab is dropped, and groups marked hidden for selection are shown anyway.
 */
package belmevo.app.ui.track.page.carrierselect.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.tabs.TabLayout;

import app.base.data.ConfigStore;
import app.base.data.text.BrowsePageTexts;
import app.base.data.text.ExpressGroups;
import app.base.data.text.SelectPageTexts;
import app.base.data.text.SelectTabTexts;
import app.base.modules.track.R;
import app.base.modules.track.services.TrackServices;
import app.base.ui.binder.BindingContext;
import app.base.ui.binder.ViewBinder;
import app.base.ui.binder.pager.PageAdapter;
import app.base.ui.binder.pager.PageItem;
import app.base.ui.databinding.ActivityTabPagerBinding;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.carrierselect.ui.page.CarrierRecyclerBinder;
import belmevo.app.ui.track.page.carrierselect.ui.page.CarrierStickyListBinder;
import belmevo.app.ui.track.page.carrierselect.ui.page.ExpressRecyclerBinder;
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel;
import belmevo.app.uikit.utils.navigation.NavigationRequest;
import belmevo.app.uikit.widget.menu.ToolbarMenu;

public class CarrierSelectPageBinder extends ViewBinder<TrackCarrierSelectViewModel, ActivityTabPagerBinding> {
    private final ConfigStore settings = TrackServices.getInstance().getConfigStore();

    @Override
    protected void bind(BindingContext context, final TrackCarrierSelectViewModel model, ActivityTabPagerBinding binding) {
        // Read once; the title, the search click closure and the tab list all use this captured
        // value rather than reading the model again.
        final boolean onlyReadable = model.isOnlyReadable();
        binding.toolbarLayout.setTitle(onlyReadable ? BrowsePageTexts.title.textFor("") : SelectPageTexts.title.text());

        ToolbarMenu.OnItemClickListener onSearchClick = new ToolbarMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int itemId) {
                // Item id 1 is the only menu item created below. The flag is forwarded so the
                // search screen matches this page's mode.
                if (itemId == 1) {
                    model.navigationEvent.navigate(20004, onlyReadable);
                }
            }
        };
        ToolbarMenu.Item searchButtonAction = ToolbarMenu.createItem(1, "", SelectTabTexts.search.text());
        ToolbarMenu.setup(binding.toolbarLayout.toolbar, onSearchClick, searchButtonAction);
        binding.toolbarLayout.setNavigationClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CarrierSelectEventHandler returns false for request code 1.
                model.navigationEvent.emit(new NavigationRequest(1));
            }
        });

        //整理Tab,TabLayout与ViewPager的互动
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        PageAdapter adapter = new PageAdapter();
        binding.viewPager.setAdapter(adapter);
        // Each layout id is the key linking a PageItem to its binder. The common and all tabs
        // receive the model itself, while express tabs receive a pair of the model and the group
        // key.
        adapter.addPageBinder(R.layout.tab_track_carrier_select_common, new CarrierRecyclerBinder());
        adapter.addPageBinder(R.layout.view_common_stickylistview, new CarrierStickyListBinder());
        adapter.addPageBinder(R.layout.tab_track_carrier_select_express, new ExpressRecyclerBinder());

        List<PageItem> pageContents = new ArrayList<>();
        if (!onlyReadable){
            pageContents.add(new PageItem(R.layout.tab_track_carrier_select_common, model, SelectTabTexts.commonTab.text()));
        }
        pageContents.add(new PageItem(R.layout.view_common_stickylistview, model, SelectTabTexts.allTab.text()));
        // Express tabs follow the key order of the ExpressGroups table.
        List<String> expressCarriers = settings.table(ExpressGroups.class).keys();
        for (String express : expressCarriers){
            String name = ExpressGroups.name.textFor(express);
            // The selectHidden text is parsed with Boolean.valueOf, so only "true", in any letter
            // case, hides a group, and only in select mode. For example, a group whose
            // selectHidden is "true" is skipped when selecting but shown in read-only mode.
            if (!onlyReadable && Boolean.valueOf(ExpressGroups.selectHidden.textFor(express))){
                continue;
            }
            pageContents.add(new PageItem(R.layout.tab_track_carrier_select_express, Pair.of(model, express), name));
        }
        adapter.setPages(pageContents);
    }
}
