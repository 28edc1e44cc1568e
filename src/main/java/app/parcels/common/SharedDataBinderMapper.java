/*
 * Fills LayoutTableMapper's table with eleven layouts. Each R.layout id is paired with the name
 * that forms its expected root tag and with the constructor that builds its binding. Lookups by id
 * and by tag then happen in LayoutTableMapper.
 */
package app.parcels.common;

import app.base.ui.databinding.ActivityTabPagerBinding;
import app.base.ui.databinding.RecyclerListBinding;
import app.base.ui.databinding.StickyListBinding;
import app.base.ui.databinding.ToolbarLayoutBinding;
import base.lib.ui.databinding.ResultHeaderBinding;
import belmevo.app.R;
import lib.common.widgets.databinding.ActionButtonBinding;
import shared.app.ui.databinding.DialogMessageBinding;
import shared.app.uikit.databinding.SearchToolbarBinding;
import shared.app.uikit.databinding.ToolbarListPageBinding;

/**
 * Maps the shared layouts (toolbars, lists, headers, dialogs) to their bindings.
 */
public class SharedDataBinderMapper extends LayoutTableMapper {
    public SharedDataBinderMapper() {
        add(R.layout.view_action_button, "view_action_button", ActionButtonBinding::new);
        add(R.layout.view_result_header, "view_result_header", ResultHeaderBinding::new);
        add(R.layout.dialog_message, "dialog_message", DialogMessageBinding::new);
        add(R.layout.activity_tab_pager, "activity_tab_pager", ActivityTabPagerBinding::new);
        add(R.layout.view_toolbar_layout, "view_toolbar_layout", ToolbarLayoutBinding::new);
        // Two layouts share RecyclerListBinding, but each needs its own entry because the root tag
        // that is checked comes from the name given here.
        add(R.layout.tab_track_carrier_select_common, "tab_track_carrier_select_common", RecyclerListBinding::new);
        add(R.layout.tab_track_carrier_select_express, "tab_track_carrier_select_express", RecyclerListBinding::new);
        add(R.layout.view_common_stickylistview, "view_common_stickylistview", StickyListBinding::new);
        add(R.layout.page_toolbar_list, "page_toolbar_list", ToolbarListPageBinding::new);
        // Fully qualified because RecyclerListBinding already names the imported
        // app.base.ui.databinding class; this one comes from shared.app.uikit.databinding.
        add(R.layout.view_recycler_list, "view_recycler_list", shared.app.uikit.databinding.RecyclerListBinding::new);
        add(R.layout.toolbar_common_search, "toolbar_common_search", SearchToolbarBinding::new);
    }
}
