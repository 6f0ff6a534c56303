package android.databinding;

/**
 * The binding component that the data-binding compiler generates for the app. The app's binding
 * adapters are all static, so the component has no getters.
 */
public interface DataBindingComponent {
}
