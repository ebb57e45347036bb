// Stands in for androidx.databinding.DataBindingComponent, the interface Android's data binding
// compiler generates into the app (not served by any registry). All binding adapters of this app
// are static methods, so the compiler would give it no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
