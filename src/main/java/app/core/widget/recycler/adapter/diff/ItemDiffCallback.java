/*
 * Two checks per pair of items: whether they are the same item, and whether their contents are the
 * same.
 */
package app.core.widget.recycler.adapter.diff;

public interface ItemDiffCallback<M> {
    boolean areItemsTheSame(M oldItem, M newItem);

    boolean areContentsTheSame(M oldItem, M newItem);
}
