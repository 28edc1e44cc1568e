package androidx.databinding;

/** What Android's build generates: the app's binding adapters' owners (none here). */
public interface DataBindingComponent {
}
