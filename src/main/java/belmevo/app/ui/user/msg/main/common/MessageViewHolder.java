/*
 * Wraps any data-binding layout in a RecyclerView holder, inflating it from the layout id passed
 * as the view type and binding each item to the layout's item variable.
 */
package belmevo.app.ui.user.msg.main.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import core.app.user.ui.BR;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public MessageViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    static MessageViewHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new MessageViewHolder(binding);
    }

    public void bind(Object item) {
        binding.setVariable(BR.item, item);
        // Runs the binding now instead of on the next frame, so the row shows the new item before
        // RecyclerView measures it.
        binding.executePendingBindings();
    }
}
