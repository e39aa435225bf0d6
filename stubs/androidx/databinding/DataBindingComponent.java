// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served on Maven).
// The compiler would generate it with one getter per instance binding-adapter class; this app's
// adapters are all static, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
