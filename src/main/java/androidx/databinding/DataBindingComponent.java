package androidx.databinding;

/**
 * The component the bindings of this app are built with. The app's binding adapters
 * (PopupDialogConfig.ImageDrawableBinder, CoverViewModel.setImageUrl) are static, so no binding
 * needs an adapter instance from it and it declares no getters.
 */
public interface DataBindingComponent {
}
