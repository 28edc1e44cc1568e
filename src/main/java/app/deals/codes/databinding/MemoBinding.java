/*
 * Memo row: a tag name label, the memo text, and a tap handler on the whole row.
 */
package app.deals.codes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MemoBinding extends PlainBinding {
    public MemoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, null));
    }

    public void setMemo(String memo) {
        text(bound[2], memo);
    }

    public void setTagName(String tagName) {
        text(bound[1], tagName);
    }

    /**
     * Same TextView as setMemo, so the hint appears only while the memo text is empty.
     */
    public void setHint(String hint) {
        ((android.widget.TextView) bound[2]).setHint(hint);
    }

    public void setOnMemoClick(View.OnClickListener listener) {
        click(getRoot(), listener);
    }
}
