/*
 * Identity and content checks for comparing an old item with a new one.
 */
package lib.common.widgets.binding.list.diff;

public interface ItemDiffCallback<T> {
    boolean areItemsTheSame(T oldItem, T newItem);

    boolean areContentsTheSame(T oldItem, T newItem);
}
