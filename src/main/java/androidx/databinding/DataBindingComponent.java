package androidx.databinding;

/**
 * The app's binding component: it would hand out the binding adapters that need an instance. The
 * app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
