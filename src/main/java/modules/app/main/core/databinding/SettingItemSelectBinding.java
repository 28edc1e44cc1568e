/*
 * Row binding for a setting with a chosen value. Slots 1 and 2 of three mapped views are the title
 * and value text, and a click anywhere on the row goes to the listener.
 */
package modules.app.main.core.databinding;

import android.view.View;
import android.widget.TextView;

import core.app.user.ui.databinding.PlainBinding;

/** A row with a title and the chosen value (setting_item_appearance, setting_item_translate_language). */
public class SettingItemSelectBinding extends PlainBinding {
    private final TextView title;
    private final TextView value;

    public SettingItemSelectBinding(View root) {
        super(root);
        Object[] views = map(root, 3);
        title = (TextView) views[1];
        value = (TextView) views[2];
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setValue(String text) {
        value.setText(text);
    }

    public void setOnClick(View.OnClickListener listener) {
        getRoot().setOnClickListener(listener);
    }
}
