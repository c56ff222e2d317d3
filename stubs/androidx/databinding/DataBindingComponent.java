// Stand-in for androidx.databinding.DataBindingComponent of the AndroidX data-binding runtime: a
// small working replacement (own code, not the library's). The app declares no instance binding
// adapters, so the component carries no getters; it is handed through to the bindings as is.
package androidx.databinding;

public interface DataBindingComponent {
}
