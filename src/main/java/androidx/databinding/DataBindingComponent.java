package androidx.databinding;

/**
 * The component that data-binding classes receive. The data-binding compiler writes this interface
 * into an app, with a getter per binding-adapter class that has instance methods; this app's
 * layouts use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
