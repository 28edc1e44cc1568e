/*
 * An observable Integer field that starts at the given value.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

public class YQObservableInt extends ObservableField<Integer> {

    public YQObservableInt(int value) {
        super(value);
    }
}
