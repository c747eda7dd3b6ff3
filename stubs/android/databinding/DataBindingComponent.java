// Stand-in for android.databinding.DataBindingComponent of the data binding runtime. Library 1.3.1 (the
// served runtime) does not ship it: its annotation processor generated it into each app, and the app's
// generated code is not in the tree. This app declares no binding adapters that need a component, so the
// interface is empty; binding/FragmentBindingComponent implements it.
package android.databinding;

public interface DataBindingComponent {
}
