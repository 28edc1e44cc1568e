/*
 * Binding for a track result item. The root includes the result header layout in slot 1, and the
 * setters write text and click listeners into fixed slots of bound. Slots 3 to 5 hold the title,
 * subtitle and detail texts, 6 to 8 the copy, help and extra info targets, 9 the refresh layout
 * and 10 the list.
 */
package base.lib.track.ui.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.codes.databinding.PlainBinding;
import base.lib.ui.databinding.ResultHeaderBinding;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

public class TrackResultItemBinding extends PlainBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(11);

    static {
        // Slot 0, the root, includes view_result_header, which is bound into slot 1 with that
        // layout id.
        INCLUDES.setIncludes(0, new String[]{"view_result_header"}, new int[]{1}, new int[]{belmevo.app.R.layout.view_result_header});
    }

    public final ResultHeaderBinding headerBinding;
    public final View headerView;
    public final CustomRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public TrackResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 11, INCLUDES));
        this.headerBinding = (ResultHeaderBinding) bound[1];
        this.headerView = (View) bound[2];
        this.refreshLayout = (CustomRefreshLayout) bound[9];
        this.recyclerView = (RecyclerView) bound[10];
    }

    public void setCarrierMatched(boolean carrierMatched) {
    }

    public void setTitle(String title) {
        text(bound[3], title);
    }

    public void setSubtitle(String subtitle) {
        text(bound[4], subtitle);
    }

    public void setDetail(String detail) {
        text(bound[5], detail);
    }

    public void setThemeColor(int color) {
        // Only the header view's background takes the theme colour; text colours come from
        // setContentColor.
        headerView.setBackgroundColor(color);
    }

    public void setContentColor(ColorStateList color) {
        // The loop covers exactly the three text slots that setTitle, setSubtitle and setDetail
        // write, casting each to TextView.
        for (int i = 3; i <= 5; i++) {
            ((android.widget.TextView) bound[i]).setTextColor(color);
        }
    }

    public void setOnCopyClick(View.OnClickListener listener) {
        click(bound[6], listener);
    }

    public void setOnHelpClick(View.OnClickListener listener) {
        click(bound[7], listener);
    }

    public void setOnExtraInfoClick(View.OnClickListener listener) {
        click(bound[8], listener);
    }
}
