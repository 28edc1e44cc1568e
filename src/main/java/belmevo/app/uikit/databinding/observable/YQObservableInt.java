package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

public class YQObservableInt extends ObservableField<Integer> {

    public YQObservableInt() {
        super(0);
    }

    public YQObservableInt(int value) {
        super(value);
    }

    public void set(int value) {
        super.set(value);
    }
}
