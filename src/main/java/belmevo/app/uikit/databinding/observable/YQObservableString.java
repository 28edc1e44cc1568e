/*
 * An observable String field; it starts out holding null.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

public class YQObservableString extends ObservableField<String> {
}
