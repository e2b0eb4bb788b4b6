package androidx.databinding;

/**
 * The component the data-binding compiler makes for an app: it would hold the instance binding
 * adapters, and the app has none.
 */
public interface DataBindingComponent {
}
