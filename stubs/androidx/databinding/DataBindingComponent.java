// Stand-in for the data binding runtime's DataBindingComponent: the app declares no binding
// adapters, so it is an empty marker.
package androidx.databinding;

public interface DataBindingComponent {
}
