/*
 * Message dialog binding whose only slot is the root; setMessage writes the text onto the root
 * itself rather than onto a child.
 */
package shared.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.deals.codes.databinding.PlainBinding;

public class DialogMessageBinding extends PlainBinding {
    public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the dialog decides where the root goes.
        return DataBindingUtil.inflate(inflater, belmevo.app.R.layout.dialog_message, null, false);
    }

    public void setMessage(String message) {
        text(getRoot(), message);
    }
}
