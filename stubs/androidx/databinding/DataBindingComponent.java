package androidx.databinding;

/**
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served):
 * the component that the compiler generates for binding adapters. The layouts here use none.
 */
public interface DataBindingComponent {
}
