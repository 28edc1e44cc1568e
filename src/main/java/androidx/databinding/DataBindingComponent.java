package androidx.databinding;

/**
 * What Android's build generates when no binding adapter needs an instance: an empty component.
 */
public interface DataBindingComponent {
}
