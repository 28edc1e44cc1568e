/*
 * An observable Boolean field that must be given its starting value.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

public class YQObservableBoolean extends ObservableField<Boolean> {

    public YQObservableBoolean(boolean value) {
        super(value);
    }
}
