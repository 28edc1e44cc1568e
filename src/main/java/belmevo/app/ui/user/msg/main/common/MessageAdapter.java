/*
 * Feeds a mixed list of message view models and placeholder items into a RecyclerView. Each item's
 * class picks a layout resource id, and that id doubles as the view type that the view holder
 * inflates.
 */
package belmevo.app.ui.user.msg.main.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import core.app.user.ui.R;
import core.app.user.ui.page.message.main.MessageItemViewModel;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    /**
     * Held by reference, so the adapter reads whatever the list's owner changes, and RecyclerView
     * must be notified of those changes separately.
     */
    private List<Object> items;
    private LayoutInflater inflater;

    public MessageAdapter(List<Object> items, Activity activity) {
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MessageViewHolder.create(inflater, parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Any item that is not a message view model, including null, gets the progress row.
        if (item instanceof MessageItemViewModel) {
            return R.layout.activity_message_item;
        }
        return R.layout.progress_item;
    }
}
