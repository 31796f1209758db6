// Stand-in for the Android data binding runtime (com.android.databinding:library, not on Maven Central): the binding component marker.
package android.databinding;

/**
 * Holds the binding adapters of a binding; the app's bindings declare none, so it carries nothing.
 */
public interface DataBindingComponent {
}
