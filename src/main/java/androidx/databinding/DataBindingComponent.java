package androidx.databinding;

/**
 * The data binding component that the data binding compiler would generate. The app's layouts
 * use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
