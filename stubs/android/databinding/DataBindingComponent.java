// Stand-in for the Android data binding runtime, which is not served here.
package android.databinding;

public interface DataBindingComponent {
}
