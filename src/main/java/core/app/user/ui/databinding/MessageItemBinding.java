package core.app.user.ui.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;

import core.app.user.ui.BR;
import core.app.user.ui.page.message.main.MessageItemViewModel;

/** A message row (activity_message_item) or the load-more row (progress_item, no views bound). */
public class MessageItemBinding extends PlainBinding {
    private final TextView title;
    private final TextView content;
    private final TextView time;
    private final Observable.OnPropertyChangedCallback readCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showRead();
        }
    };
    private MessageItemViewModel item;

    public MessageItemBinding(View root, int count) {
        super(root);
        Object[] views = map(root, count);
        title = count > 1 ? (TextView) views[1] : null;
        content = count > 2 ? (TextView) views[2] : null;
        time = count > 3 ? (TextView) views[3] : null;
    }

    private void showRead() {
        title.setTypeface(null, item.read.get() ? Typeface.NORMAL : Typeface.BOLD);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) {
            return false;
        }
        if (title != null && variable instanceof MessageItemViewModel) {
            if (item != null) {
                item.read.removeOnPropertyChangedCallback(readCallback);
            }
            item = (MessageItemViewModel) variable;
            item.read.addOnPropertyChangedCallback(readCallback);
            title.setText(item.title);
            content.setText(item.content);
            time.setText(item.time);
            showRead();
        }
        return true;
    }
}
