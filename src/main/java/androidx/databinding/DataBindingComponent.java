package androidx.databinding;

/**
 * What data binding generates for the app: its layouts use no binding adapters.
 */
public interface DataBindingComponent {
}
