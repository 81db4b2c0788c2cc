/*
 * Stand-in for the data binding compiler's generated androidx.databinding.DataBindingComponent
 * (the databinding runtime is not served here). The app declares no binding adapters that need a
 * component, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
