/*
 * Fills a message row from a MessageItemViewModel and sets the title bold while the item is
 * unread. It follows changes to read through one reusable callback. That callback moves from the
 * old item to the new one whenever the row is rebound.
 */
package core.app.user.ui.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;

import core.app.user.ui.BR;
import core.app.user.ui.page.message.main.MessageItemViewModel;

/** A message row (activity_message_item). */
public class MessageItemBinding extends PlainBinding {
    private final TextView title;
    private final TextView content;
    private final TextView time;
    /**
     * One callback instance is kept so it can be detached from the previous item when a recycled
     * row gets a new one.
     */
    private final Observable.OnPropertyChangedCallback readCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showRead();
        }
    };
    private MessageItemViewModel item;

    public MessageItemBinding(View root) {
        super(root);
        Object[] views = map(root, 4);
        title = (TextView) views[1];
        content = (TextView) views[2];
        time = (TextView) views[3];
    }

    private void showRead() {
        // Needs item to be set; it is only ever called after setVariable has assigned item. Read
        // gives a normal title, unread gives bold.
        title.setTypeface(null, item.read.get() ? Typeface.NORMAL : Typeface.BOLD);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other variable ids are refused.
        if (variableId != BR.item) {
            return false;
        }
        // A value under the item id that is not a MessageItemViewModel leaves the row unchanged,
        // yet the id still counts as handled.
        if (variable instanceof MessageItemViewModel) {
            // Detaches from the old item so its read changes no longer restyle this row.
            if (item != null) {
                item.read.removeOnPropertyChangedCallback(readCallback);
            }
            item = (MessageItemViewModel) variable;
            item.read.addOnPropertyChangedCallback(readCallback);
            title.setText(item.title);
            content.setText(item.content);
            time.setText(item.time);
            // Applies the current read state at once, because the callback reacts only to later
            // changes.
            showRead();
        }
        return true;
    }
}
