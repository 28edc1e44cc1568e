/*
 * Builds the settings screen by inflating an app bar and a recycler view into the page,
 * registering a binder for each row layout, then assembling an ordered list of ItemModels and
 * handing it to the adapter. Static rows carry a Pair array that maps generated binding ids to
 * texts, colors and click listeners. Live rows carry the SettingViewModel itself, so their
 * dedicated binders can observe its fields. Taps go through the view model's navigation with
 * numeric request codes, except the update row, which runs the update checker directly. The
 * appearance row and the logout row appear only when their conditions hold at bind time.
 */
package belmevo.app.ui.user.setting.page;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.library.baseAdapters.BR;

import java.util.ArrayList;
import java.util.List;

import modules.app.base.analytics.Analytics;
import lib.core.foundation.context.AppContext;
import modules.app.ui.binding.BindingScope;
import modules.app.kit.binding.BindingItem;
import modules.app.kit.binding.recycler.ItemModel;
import modules.app.kit.binding.recycler.RecyclerAdapter;
import modules.app.kit.view.AppbarCommonPrimaryBinding;
import modules.app.kit.view.CommonPageBinding;
import modules.app.kit.view.ViewCommonRecyclerviewBinding;
import modules.app.kit.view.items.BindingInflater;
import modules.app.kit.view.items.DividerBindingItem;
import modules.app.kit.view.items.GenericBindingItem;
import modules.app.main.core.Colors;
import modules.app.main.core.Layouts;
import modules.app.main.core.state.AppState;
import modules.app.text.keys.IndexedTexts;
import modules.app.text.keys.MenuTexts;
import modules.app.text.keys.MessageTexts;
import modules.app.text.keys.RegionTexts;
import modules.app.text.keys.SettingTexts;
import modules.app.text.keys.VersionTexts;
import modules.app.user.account.AccountManager;

import belmevo.app.fundamental.NetworkCommunication.session.SessionStore;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.user.setting.page.item.AppearanceItem;
import belmevo.app.ui.user.setting.page.item.LanguageItem;
import belmevo.app.ui.user.setting.page.item.PushItem;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent;
import belmevo.app.uikit.widget.recycler.RecyclerSetup;

public class SettingPageBinder extends BindingItem<SettingViewModel, CommonPageBinding> {

    /**
     * Everything below is read from AppState at bind time, so the region name, login state,
     * version text and feedback report reflect the values current when the page was bound.
     */
    @Override
    protected void bind(BindingScope bindings, final SettingViewModel viewModel, CommonPageBinding view) {

        // The app bar is inflated into appbarContainer and cast to its concrete binding so its
        // title and back handler can be set.
        final AppbarCommonPrimaryBinding appbarItem = (AppbarCommonPrimaryBinding) BindingInflater.inflate(view.appbarContainer, Layouts.appbar_common_primary);
        appbarItem.setTitle(SettingTexts.pageTitle.get());
        appbarItem.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back uses plain navigate with code 1, so no payload travels with it.
                viewModel.navigation.navigate(1);
            }
        });


        // The list lives in a separately inflated recycler layout placed in contentContainer.
        final ViewCommonRecyclerviewBinding recyclerviewItem = (ViewCommonRecyclerviewBinding) BindingInflater.inflate(view.contentContainer, Layouts.view_common_recyclerview);
        recyclerviewItem.recyclerView.setBackgroundResource(Colors.color_surface_1dp);
        // Each layout id used by an ItemModel below is registered here with a binder for it.
        // Title, one-line and two-line rows share GenericBindingItem, while the push, appearance
        // and language rows get binders that read the view model.
        RecyclerAdapter adapter = new RecyclerAdapter();
        adapter.register(Layouts.item_setting_title, new GenericBindingItem());
        adapter.register(Layouts.item_setting_push, new PushItem());
        adapter.register(Layouts.item_setting_one_line, new GenericBindingItem());
        adapter.register(Layouts.item_setting_two_line, new GenericBindingItem());
        adapter.register(Layouts.setting_item_appearance, new AppearanceItem());
        adapter.register(Layouts.setting_item_translate_language, new LanguageItem());
        adapter.register(Layouts.d_view_common_item_dividing_line_1, new DividerBindingItem());
        // The adapter is attached to the recycler first; its items are supplied only at the end of
        // this method through setItems.
        RecyclerSetup.attach(recyclerviewItem.recyclerView, adapter);

        // 构建页面结构
        final AppState appState = AppState.getInstance();
        // One divider model with null data is created and the same instance is added between rows
        // many times.
        final ItemModel dividing = new ItemModel(Layouts.d_view_common_item_dividing_line_1, null);
        List<ItemModel> itemModelList = new ArrayList<>();

        // In static rows, each Pair maps a generated binding variable id such as BR.text or
        // BR.onClick to the value the row layout should show or use.
        itemModelList.add(new ItemModel(Layouts.item_setting_title, new Pair[]{Pair.create(BR.text, SettingTexts.pushGroupTitle.get())}));
        // Live rows pass the view model instead of Pairs, so PushItem, AppearanceItem and
        // LanguageItem can observe it.
        itemModelList.add(new ItemModel(Layouts.item_setting_push, viewModel));
        itemModelList.add(dividing);
        // The appearance row and its divider are added only on API 21 and newer; on older devices
        // the push divider is followed directly by the region row.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            itemModelList.add(new ItemModel(Layouts.setting_item_appearance, viewModel));
            itemModelList.add(dividing);
        }
        // The region summary is resolved once, here. The locale's region code is looked up in the
        // region-name dictionary, and the result is formatted with the selected-region template.
        String currentCountryRegionString = appState.getLocale().getRegion();
        String regionName = appState.getDictionary().lookup(RegionTexts.namesKey, currentCountryRegionString);
        itemModelList.add(new ItemModel(Layouts.item_setting_two_line, new Pair[]{
                Pair.create(BR.title, SettingTexts.regionItemTitle.get()),
                Pair.create(BR.summary, RegionTexts.selectedFormat.format(regionName)),
                Pair.create(BR.onClick, new NavigationClickListener(20002, null, viewModel.navigation))
        }));
        itemModelList.add(dividing);
        // The language row has no Pair data; LanguageItem fills its value by observing
        // translateLanguage.
        itemModelList.add(new ItemModel(Layouts.setting_item_translate_language,
                viewModel));

        // A second title row opens the general group.
        itemModelList.add(new ItemModel(Layouts.item_setting_title,
                new Pair[]{Pair.create(BR.text, SettingTexts.generalGroupTitle.get())}));
        itemModelList.add(new ItemModel(Layouts.item_setting_one_line, new Pair[]{
                Pair.create(BR.text, MenuTexts.generalEntryTitle.get()),
                Pair.create(BR.onClick, new NavigationClickListener(20004, null, viewModel.navigation))
        }));

        itemModelList.add(dividing);
        // The entry text comes from formatting the indexed template with the fixed argument "09".
        itemModelList.add(new ItemModel(Layouts.item_setting_one_line, new Pair[]{
                Pair.create(BR.text, IndexedTexts.entryTitle.format("09")),
                Pair.create(BR.onClick, new NavigationClickListener(20005, null, viewModel.navigation))
        }));

        itemModelList.add(dividing);
        // The feedback report is built once, at bind time, and passed as the navigation payload.
        // Its email, user id and versions are therefore those known when the page was bound.
        itemModelList.add(new ItemModel(Layouts.item_setting_one_line, new Pair[]{
                Pair.create(BR.text, SettingTexts.feedbackTitle.get()),
                Pair.create(BR.onClick, new NavigationClickListener(20006, buildBugReport(), viewModel.navigation))
        }));

        itemModelList.add(dividing);
        itemModelList.add(new ItemModel(Layouts.item_setting_one_line, new Pair[]{
                Pair.create(BR.text, MenuTexts.supportEntryTitle.get()),
                Pair.create(BR.onClick, new NavigationClickListener(20007, null, viewModel.navigation))
        }));

        itemModelList.add(dividing);
        // The summary concatenates the version prefix, the version label and the app version name
        // with no separator. A tap logs an analytics event and starts an update check instead of
        // navigating.
        itemModelList.add(new ItemModel(Layouts.item_setting_two_line, new Pair[]{
                Pair.create(BR.title, MessageTexts.checkUpdateTitle.get()),
                Pair.create(BR.summary, TextUtils.concat(
                        SettingTexts.versionPrefix.get(), VersionTexts.versionLabel.get(), AppContext.getVersionName()
                )),
                Pair.create(BR.onClick, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.logEvent("设置-支持", "检查更新");
                        appState.getUpdateChecker().check();
                    }
                })}));
        // 退出登录
        //已登录，显示登出按钮
        if (appState.getAccountManager().isLoggedIn()) {
            // The divider is added inside the login check, so a logged-out user gets no trailing
            // divider after the update row.
            itemModelList.add(dividing);
            // The red_600 logout tint is resolved to a color value through the root view's
            // context.
            itemModelList.add(new ItemModel(Layouts.item_setting_one_line, new Pair[]{
                    Pair.create(BR.text, MenuTexts.logoutTitle.get()),
                    Pair.create(BR.titleColor, DimensionUtils.getColor(view.getRoot().getContext(), Colors.red_600)),
                    Pair.create(BR.onClick, new NavigationClickListener(20008, null, viewModel.navigation))}));
        }

        // The complete ordered list is handed to the adapter in one call.
        adapter.setItems(itemModelList);
    }

    /**
     * Produces an HTML-formatted feedback template. It holds a fixed greeting and separators, then
     * Email, Model, OS Version, App Version and User ID lines, a closing paragraph and trailing
     * breaks. Lines are joined with <br/> tags rather than newlines.
     */
    private String buildBugReport() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Hello, Example Corp!").append("<br/>").append("I found some bugs on this APP.").append("<br/>")
                .append("The following are some details:").append("<br/>").append("---------------<br/>")
                .append("****************<br/>");

        String email = null;
        // 获取email地址
        final AccountManager account = AppState.getInstance().getAccountManager();
        // The email comes from the signed-in user when logged in, and otherwise from stored user
        // preferences; either may be null.
        if (account.isLoggedIn()) {
            email = account.getUser().getEmail();
        } else {
            email = AppState.getInstance().getUserPreferences().getEmail();
        }

        // The uid is read from the session store by key and may be null.
        String uid = SessionStore.get("uid");
        String model = android.os.Build.MODEL;
        String osVersion = "Android "+ android.os.Build.VERSION.RELEASE;
        String appVersion = AppContext.getVersionName();

        // Any null value drops its whole line. For example, a null email and null uid leave only
        // the Model, OS Version and App Version lines. OS Version is always present because it
        // starts from a literal prefix.
        stringBuilder.append(email != null ? ("Email:" + email + "<br/>") : "")
                .append(model != null ? ("Model:" + model + "<br/>") : "")
                .append("OS Version:" + osVersion + "<br/>")
                .append(appVersion != null ? ("App Version:" + appVersion + "<br/>") : "")
                .append(uid != null ? ("User ID:" + uid + "<br/>") : "")
                .append("<p>")
                .append("The above info can help us to fix the problem quickly, please maintain. We will take the above information discreetly, also please try to be more specific about bug description. Thank you for supporting us!")
                .append("</p>")
                .append("---------------<br/>").append("****************<br/>").append("<br/><br/><br/>");
        return stringBuilder.toString();
    }

    /**
     * 点击时带着请求码和数据进行导航
     */
    private static class NavigationClickListener implements View.OnClickListener {
        /**
         * Request code and payload are fixed at construction, and each click forwards the same
         * pair. Every row here passes a null payload except feedback, which passes the report
         * string.
         */
        private final int requestCode;
        private final Object payload;
        private final NavigationEvent navigation;

        NavigationClickListener(int requestCode, Object payload, NavigationEvent navigation) {
            this.requestCode = requestCode;
            this.payload = payload;
            this.navigation = navigation;
        }

        @Override
        public void onClick(View v) {
            navigation.navigateWithData(requestCode, payload);
        }
    }
}
