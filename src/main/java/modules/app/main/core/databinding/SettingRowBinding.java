/*
 * One binding class for several row layouts, sized by count: 1 maps no text views, 2 maps only the
 * title, and 3 maps the title and summary. It answers data-binding variables by id instead of
 * through generated setters.
 */
package modules.app.main.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.library.baseAdapters.BR;

import core.app.user.ui.databinding.PlainBinding;

/** The generic rows: group title, one-line and two-line rows, and the divider (no views). */
public class SettingRowBinding extends PlainBinding {
    private final TextView title;
    private final TextView summary;

    public SettingRowBinding(View root, int count) {
        super(root);
        Object[] views = map(root, count);
        title = count > 1 ? (TextView) views[1] : null;
        summary = count > 2 ? (TextView) views[2] : null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.text || variableId == BR.title) {
            // Title variables need a count above 1, and summary needs a count of 3, because the
            // missing views are null.
            title.setText((CharSequence) variable);
        } else if (variableId == BR.summary) {
            summary.setText((CharSequence) variable);
        } else if (variableId == BR.onClick) {
            getRoot().setOnClickListener((View.OnClickListener) variable);
        } else if (variableId == BR.titleColor) {
            // Expects a color value, not a resource id.
            title.setTextColor((Integer) variable);
        } else {
            // Returning false tells the caller this variable isn't handled here.
            return false;
        }
        return true;
    }
}
