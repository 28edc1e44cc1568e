/*
 * Binds one tracking-result page: a coloured header with title, subtitle, detail and state text, a
 * popup action menu, a copy menu, help and extra-info buttons, pull-to-refresh, and a recycler of
 * typed rows. onViewCreated installs the refresh header and registers the row binders; bind then
 * observes four view-model values and re-renders the whole page on every change. Actions go
 * through state shared on viewModel.parent: toastMessage for feedback, navigation for page
 * changes, tagRepository for refresh status and refresh() for reloading. The copy helpers are
 * shared by the anchored copy menu and the popup action menu, and they differ only in the value
 * each one logs.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import base.lib.analytics.event.EventTracker;
import base.lib.resource.PackageStates;
import base.lib.resource.text.ActionTexts;
import base.lib.resource.text.CopyTexts;
import base.lib.resource.text.StateTexts;
import base.lib.resource.text.TrackTexts;
import base.lib.track.ui.ColorIds;
import app.deals.codes.LayoutIds;
import base.lib.track.ui.ViewIds;
import base.lib.track.ui.databinding.TrackResultItemBinding;
import base.lib.track.ui.format.track.TrackTextFormatter;
import modules.app.ui.binding.BindingScope;
import base.lib.ui.binder.ItemBinder;
import base.lib.ui.binder.recycler.BindingAdapter;
import base.lib.ui.databinding.ResultHeaderBinding;
import base.lib.ui.databinding.items.SimpleItemBinder;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.commonbusinesslayer.tracking.request.TagItem;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.view.items.binders.PackageStateTipsBinder;
import belmevo.app.ui.track.page.trackresult.view.items.binders.SelectCarrierBinder;
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.utils.AnchorMenuHelper;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.utils.navigation.NavigationRequest;
import belmevo.app.uikit.widget.popup.PopupMenuHelper;
import belmevo.app.uikit.widget.recycler.RecyclerSetup;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;
import belmevo.app.uikit.widget.refreshview.DefaultRefreshViewHolder;
import belmevo.app.uikit.widget.refreshview.RefreshViewHolder;

public class TrackResultItemBinder extends ItemBinder<TrackResultItemViewModel, TrackResultItemBinding> {

    /**
     * Copies the share text built from the whole view model, not just the number. If the clipboard
     * service is missing, nothing happens: no toast and no event. The logged value is the archived
     * flag (1 or 0), not a menu position.
     */
    private void copyDetailsToClipboard(Context context, TrackResultItemViewModel viewModel) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("label", ShareTextHelper.buildShareText(viewModel)));
            viewModel.parent.toastMessage.postValue(TrackTexts.copied.text());
            EventTracker.logEventValue("结果页-单号操作", "", viewModel.parent.archived ? 1L : 0L);
        }
    }

    /**
     * Opens a two-entry copy menu when the copy button is clicked and routes the chosen entry to
     * one of the two copy helpers.
     */
    private class CopyMenuClickListener implements View.OnClickListener {

        private TrackResultItemViewModel viewModel;

        CopyMenuClickListener(TrackResultItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View view) {
            List<AnchorMenuHelper.MenuEntry> menuList = Arrays.asList(
                    new AnchorMenuHelper.MenuEntry(ViewIds.menu_copy_numbers, "", CopyTexts.copyNumber.text()),
                    new AnchorMenuHelper.MenuEntry(ViewIds.menu_copy_details, "", CopyTexts.copyDetails.text())
            );
            // The menu is anchored to the track-number view found in the clicked view's parent, so
            // the button must sit in the same parent as mtv_trackNo. It opens above and toward the
            // start edge.
            AnchorMenuHelper.show(((View) view.getParent()).findViewById(ViewIds.mtv_trackNo), menuList, new PopupMenuHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int menu_id) {
                    if (menu_id == ViewIds.menu_copy_numbers) {
                        // Position 0 marks a copy made from this menu; the popup action menu
                        // passes 1 for the same action.
                        copyTrackNoToClipboard(view.getContext(), viewModel, 0);
                    } else if (menu_id == ViewIds.menu_copy_details) {
                        copyDetailsToClipboard(view.getContext(), viewModel);
                    }
                }
            }, Gravity.TOP | Gravity.START);
        }
    }

    /**
     * Copies only the raw tracking number. If there is no clipboard or no tracking model, it
     * returns without a toast or event. pos is logged as the event value, so it tells the two
     * entry points apart.
     */
    private void copyTrackNoToClipboard(Context context, TrackResultItemViewModel viewModel, int pos) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            TrackingDALModel trackingDALModel = viewModel.trackingModel.get();
            if (trackingDALModel == null) return;
            cm.setPrimaryClip(ClipData.newPlainText("label", trackingDALModel.getTrackNo()));
            viewModel.parent.toastMessage.postValue(TrackTexts.copied.text());
            EventTracker.logEventValue("结果页-单号操作", "", pos);
        }
    }

    /**
     * Opens the help page for the current package state.
     */
    private class HelpCenterClickListener implements View.OnClickListener {

        private TrackResultItemViewModel viewModel;

        HelpCenterClickListener(TrackResultItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View view) {
            TrackingDALModel trackingDALModel = viewModel.trackingModel.get();
            if (trackingDALModel == null) return;
            int packageState = trackingDALModel.getPackageState();
            // The event carries the state index from PackageStates.getStateIndex, while the bundle
            // below carries the raw state value, so the two can differ.
            EventTracker.logEvent("其它-帮助中心", "" + PackageStates.getStateIndex(packageState));
            Bundle bundle = new Bundle();
            bundle.putInt("PACKAGE_STATE", packageState);
            viewModel.parent.navigation.navigate(20002, bundle);
        }
    }

    /**
     * Opens the extra-info page, passing the track's additional info as a JSON string.
     */
    private class ExtraInfoClickListener implements View.OnClickListener {

        private TrackResultItemViewModel viewModel;

        ExtraInfoClickListener(TrackResultItemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View view) {
            TrackInfo trackInfo = viewModel.getTrackInfo().get();
            if (trackInfo == null) return;
            Bundle bundle = new Bundle();
            // Gson writes a null additional-info object as the string "null", so the target page
            // gets a value even when there is no info.
            bundle.putString("ADDITIONAL_INFO_JSON", new Gson().toJson(trackInfo.getAdditionalInfo()));
            viewModel.parent.navigation.navigate(20010, bundle);
        }
    }

    /**
     * Maps each row layout id to the binder that fills it; the static layouts (titles, error rows,
     * margins, the divider line) share SimpleItemBinder. A row built with an unregistered layout
     * id has no binder here.
     */
    private void registerItemTypes(TrackResultItemBinding binding) {
        BindingAdapter adapterTypes = new BindingAdapter();
        adapterTypes.register(LayoutIds.item_track_result_package_state_tips, new PackageStateTipsBinder());

        adapterTypes.register(LayoutIds.item_track_result_info_state_refresh, new InfoStateRefreshBinder());
        adapterTypes.register(LayoutIds.item_track_result_title, new SimpleItemBinder());
        adapterTypes.register(LayoutIds.item_track_result_select_carrier, new SelectCarrierBinder());
        adapterTypes.register(LayoutIds.item_track_result_event, new EventBinder());
        adapterTypes.register(LayoutIds.item_track_result_error_title, new SimpleItemBinder());
        adapterTypes.register(LayoutIds.item_track_result_error_content, new SimpleItemBinder());
        adapterTypes.register(LayoutIds.item_track_carrier_select_carrier, new CarrierSelectBinder());
        adapterTypes.register(LayoutIds.item_track_carrier_select_express, new ExpressSelectBinder());
        adapterTypes.register(LayoutIds.item_track_result_locations, new PackageStateBinder());
        adapterTypes.register(LayoutIds.item_track_result_common_memo_wrap, new CommentBinder());
        adapterTypes.register(LayoutIds.item_track_result_extra_margin, new SimpleItemBinder());
        adapterTypes.register(LayoutIds.d_view_common_item_dividing_line_1, new SimpleItemBinder());
        adapterTypes.register(LayoutIds.item_track_result_initial_carrier_tag_group, new InitialCarrierTagBinder());
        adapterTypes.register(LayoutIds.item_track_result_bing, new SimpleItemBinder());
        adapterTypes.register(LayoutIds.item_track_result_banner_entrance, new BannerItemBinder());

        // bind later reads the adapter back with getAdapter and casts it to BindingAdapter, so the
        // adapter installed here must be of that type.
        RecyclerSetup.setup(binding.recyclerView, adapterTypes);
    }

    @Override
    protected void bind(BindingScope builder, final TrackResultItemViewModel viewModel, final TrackResultItemBinding binding) {
        // The callback runs again whenever any of the four observed values changes, and each run
        // rebuilds the header, menus, listeners and rows from scratch. It always returns an empty
        // scope array, so it opens no child scopes.
        builder.observe(viewModel.selectedCarrier, viewModel.trackingModel, viewModel.getTrackInfo(), viewModel.textMap, new BindingScope.Callback4<TagItem, TrackingDALModel, TrackInfo, Map<String, String>>() {
            @Override
            public BindingScope[] onChanged(TagItem tagItem, final TrackingDALModel trackingDALModel, TrackInfo trackInfo, Map<String, String> copyMap) {
                // With no tracking model yet, nothing is bound and the page keeps whatever it
                // showed before.
                if (trackingDALModel == null) return new BindingScope[0];
                // The carrier counts as matched only when a carrier is selected and both its first
                // and second carrier equal the model's. For example, no selection, or the same
                // first carrier with a different second one, both give false.
                if (tagItem == null || tagItem.getFirstCarrier() != trackingDALModel.getFirstCarrier() || tagItem.getSecondCarrier() != trackingDALModel.getSecondCarrier()) {
                    binding.setCarrierMatched(false);
                } else {
                    binding.setCarrierMatched(true);
                }
                bindTrackActions(viewModel, binding);
                // The spinner is stopped only when the tag repository has no entry for this track
                // number. Otherwise it keeps its current state.
                if (!viewModel.parent.tagRepository.getTagItems().containsKey(viewModel.trackNo)) {
                    binding.refreshLayout.setRefreshing(false);
                }

                BindingAdapter adapter = (BindingAdapter) binding.recyclerView.getAdapter();
                // If registerItemTypes has not run, there is no adapter and the callback stops
                // before the header colours and listeners are set.
                if (adapter == null) {
                    return new BindingScope[0];
                }
                // The row list is rebuilt from the view model on every change, not patched.
                adapter.setItems(TrackResultItemsBuilder.buildItems(viewModel));

                // This re-reads the live value instead of the callback's argument, so the header
                // and refresh delegate use the model as it is at this moment.
                final TrackingDALModel currentModel = viewModel.trackingModel.get();
                if (currentModel == null) return new BindingScope[0];

                // Despite its name, this holds a colour from PackageStates.getColor, not a state.
                final int packageState = PackageStates.getColor(currentModel.getPackageState());
                binding.setTitle(TrackTextFormatter.getTitle(currentModel));
                binding.setSubtitle(TrackTextFormatter.getSubtitle(currentModel));
                binding.setDetail(TrackTextFormatter.getDetail(currentModel));
                // In day mode the state colour fills the theme and header, and content is tinted
                // white. In night mode the theme is white and content is tinted with the state
                // colour, so the header background is not set to the state colour.
                if (!DimensionUtils.isNightMode(binding.getRoot().getContext())) {
                    binding.setThemeColor(packageState);
                    binding.headerView.setBackgroundColor(packageState);
                    binding.setContentColor(DimensionUtils.toTint(DimensionUtils.getColor(android.R.color.white)));
                } else {
                    binding.setThemeColor(DimensionUtils.getColor(android.R.color.white));
                    binding.setContentColor(DimensionUtils.toTint(packageState));
                }
                // New listener objects are created on each run, each holding this view model.
                binding.setOnCopyClick(new CopyMenuClickListener(viewModel));
                binding.setOnHelpClick(new HelpCenterClickListener(viewModel));
                binding.setOnExtraInfoClick(new ExtraInfoClickListener(viewModel));
                binding.refreshLayout.setDelegate(new CustomRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(CustomRefreshLayout refreshLayout) {
                        // Refresh reloads only the model captured in this run, wrapped as a
                        // one-element list.
                        viewModel.parent.refresh(Collections.singletonList(currentModel));
                    }

                    @Override
                    public boolean onLoadMore(CustomRefreshLayout refreshLayout) {
                        // Returning false reports that there is nothing more to load.
                        return false;
                    }
                });
                return new BindingScope[0];
            }
        });
    }

    @Override
    protected void onViewCreated(TrackResultItemBinding binding) {
        super.onViewCreated(binding);
        // The refresh header is installed once per view, before any bind, with zero offset.
        RefreshViewHolder refreshViewHolder = new DefaultRefreshViewHolder(binding.refreshLayout.getContext(), false);
        refreshViewHolder.setOffset(0f);
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Row binders must be registered here so that bind finds an adapter.
        registerItemTypes(binding);
    }

    /**
     * Builds the header's popup action menu, its anchor colour, its state text and its back
     * button. It does nothing if there is no tracking model, so the menu keeps its previous setup.
     */
    private void bindTrackActions(final TrackResultItemViewModel viewModel, final TrackResultItemBinding binding) {
        final TrackingDALModel model = viewModel.trackingModel.get();
        if (model == null) {
            return;
        }
        ResultHeaderBinding statusBinding = binding.headerBinding;

        // archived tracks offer "unarchive" (5), others "archive" (4)
        PopupMenuHelper.MenuItem[] list = new PopupMenuHelper.MenuItem[]{
                PopupMenuHelper.createItem(1, "", ActionTexts.qrCode.text()),
                PopupMenuHelper.createItem(2, "", ActionTexts.share.text()),
                PopupMenuHelper.createItem(3, "", TrackTexts.memo.text()),
                model.getArchived() ?
                        PopupMenuHelper.createItem(5, "", TrackTexts.unarchive.text())
                        : PopupMenuHelper.createItem(4, "", TrackTexts.archive.text()),
                PopupMenuHelper.createItem(6, "", CopyTexts.copyNumber.text()),
                PopupMenuHelper.createItem(7, "", CopyTexts.copyDetails.text()),
                PopupMenuHelper.createItem(8, "", TrackTexts.delete.text()),
        };
        // Item ids are fixed: the menu holds seven entries because only one of ids 4 and 5 is ever
        // present. Ids 1, 2 and 8 post a navigation request carrying the track number, while the
        // help and extra-info buttons call navigate directly.
        PopupMenuHelper.show(statusBinding.menuAnchor, new PopupMenuHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int itemId) {
                switch (itemId) {
                    case 1:
                        EventTracker.logEvent("结果页-单号操作", "");
                        Bundle bundle = new Bundle();
                        bundle.putString("trackNo", model.getTrackNo());
                        viewModel.parent.navigation.postValue(new NavigationRequest(20004, bundle));
                        break;
                    case 2:
                        // Unlike case 1, this event carries the archived flag as its value.
                        EventTracker.logEventValue("结果页-单号操作", "", model.getArchived() ? 1 : 0);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("trackNo", model.getTrackNo());
                        viewModel.parent.navigation.postValue(new NavigationRequest(20005, bundle2));
                        break;
                    case 3:
                        // The string passed to editMemo is passed on unchanged and is used only
                        // inside the view model.
                        viewModel.editMemo("首页-更多备注");
                        break;
                    case 4:
                        viewModel.archive();
                        break;
                    case 5:
                        viewModel.unarchive();
                        break;
                    case 6:
                        // Position 1 marks a copy from this menu, as opposed to 0 from the copy
                        // button's menu.
                        copyTrackNoToClipboard(binding.getRoot().getContext(), viewModel, 1);
                        break;
                    case 7:
                        copyDetailsToClipboard(binding.getRoot().getContext(), viewModel);
                        break;
                    case 8:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("trackNo", model.getTrackNo());
                        viewModel.parent.navigation.postValue(new NavigationRequest(20006, bundle3));
                        break;
                    // Ids not in the list above are ignored.
                    default:
                        break;
                }
            }
        }, list);
        // The anchor's background follows the same day and night split as the header: the state
        // colour by day, and a fixed surface colour resource by night.
        if (!DimensionUtils.isNightMode(binding.getRoot().getContext())) {
            int packageState = PackageStates.getColor(model.getPackageState());
            statusBinding.menuAnchor.setBackground(new ColorDrawable(packageState));
        } else {
            statusBinding.menuAnchor.setBackgroundResource(ColorIds.color_surface_4dp);
        }

        // The label is looked up by state index, so states that map to the same index show the
        // same text.
        statusBinding.setStateText(StateTexts.packageState.textFor(PackageStates.getStateIndex(model.getPackageState())));
        statusBinding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the page through the shared navigation, not through the hosting
                // view.
                viewModel.parent.navigation.finish(1);
            }
        });
    }
}
