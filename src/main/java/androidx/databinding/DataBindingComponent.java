package androidx.databinding;

/** What Android's build generates: the app declares no binding-adapter instances, so it is empty. */
public interface DataBindingComponent {
}
