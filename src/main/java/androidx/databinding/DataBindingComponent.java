package androidx.databinding;

/**
 * Empty: every @BindingAdapter of the app is a static (top-level) function, so no adapter
 * instance has to be supplied through a component.
 */
public interface DataBindingComponent {
}
