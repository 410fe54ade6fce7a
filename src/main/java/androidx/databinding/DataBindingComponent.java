package androidx.databinding;

/**
 * The component interface data binding generates for the app. No binding adapter here takes a
 * component instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
