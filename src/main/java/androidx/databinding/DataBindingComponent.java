package androidx.databinding;

/**
 * Generated for each app by the build tool; this app declares no binding adapters of its own.
 */
public interface DataBindingComponent {
}
