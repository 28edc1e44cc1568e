package androidx.databinding;

/** What Android's build generates: the component of binding adapters (this app has none with instances). */
public interface DataBindingComponent {
}
