/*
 * Binding handle for the toolbar_login layout, exposing its close ImageButton and its
 * source-selection text as final fields fixed in the constructor. Instances come either from the
 * inflate overloads, which end in ViewDataBinding.inflateInternal with that layout id, or from
 * bind on an already inflated root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

public abstract class ToolbarLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton close;

    @NonNull
    public final JoyTextView sourceSelectionButton;

    /**
     * Takes the two views in field order, close then sourceSelectionButton, after the subclass has
     * already located them.
     */
    protected ToolbarLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton close, JoyTextView sourceSelectionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.sourceSelectionButton = sourceSelectionButton;
    }

    @NonNull
    public static ToolbarLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root. With false, root still supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_login, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the view stays detached and gets no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_login, null, false, component);
    }

    public static ToolbarLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is a toolbar_login root, because the base bind picks the binding
        // class from the layout id.
        return (ToolbarLoginBinding)bind(component, view, R.layout.toolbar_login);
    }
}
