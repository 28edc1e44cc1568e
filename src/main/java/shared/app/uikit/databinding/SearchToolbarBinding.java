/*
 * Toolbar whose search field is kept in step with an observable string in both directions: the
 * input follows changes to the query, and the query follows typing.
 */
package shared.app.uikit.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.deals.codes.databinding.PlainBinding;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class SearchToolbarBinding extends PlainBinding {
    public final EditText searchInput;

    public SearchToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 4, null));
        // Slot 1 is the back control, slot 2 the input and slot 3 the clear control.
        this.searchInput = (EditText) bound[2];
    }

    public void setHint(String hint) {
        searchInput.setHint(hint);
    }

    public void setQuery(YQObservableString query) {
        // The field starts out with the query's current value.
        searchInput.setText(query.get());
        // Each call adds one more callback and one more watcher and removes none.
        query.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Skipping equal text stops a loop: setText fires afterTextChanged, which would
                // set the query and trigger this callback again.
                if (!TextUtils.equals(query.get(), searchInput.getText())) {
                    searchInput.setText(query.get());
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.equals compares characters, so a String and an Editable holding the
                // same text count as equal.
                if (!TextUtils.equals(query.get(), s)) {
                    query.set(s.toString());
                }
            }
        });
    }

    public void setOnClearClick(View.OnClickListener listener) {
        click(bound[3], listener);
    }

    public void setOnBackClick(View.OnClickListener listener) {
        click(bound[1], listener);
    }
}
