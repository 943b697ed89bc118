/*
 * Exposes the switch from the checkbox list-item layout and builds the binding in two ways: by
 * inflating the layout fresh, or by wrapping a view tree that is already inflated. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind, always with the
 * list_item_checkbox_layout resource id. The concrete subclass finds the switch in the tree and
 * passes it to the protected constructor, so callers only use the factories.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoySwitch;

/**
 * Binding for R.layout.list_item_checkbox_layout. The constructor sets each view field once.
 */
public abstract class ListItemCheckboxLayoutBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass found under the switch_control id.
     */
    @NonNull
    public final JoySwitch switchControl;

    protected ListItemCheckboxLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoySwitch switchControl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchControl = switchControl;
    }

    @NonNull
    public static ListItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so it behaves like the four-argument overload called
        // with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters and may be null.
        return ViewDataBinding.<ListItemCheckboxLayoutBinding>inflateInternal(inflater, R.layout.list_item_checkbox_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the same result as the two-argument overload below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the tree is returned unattached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<ListItemCheckboxLayoutBinding>inflateInternal(inflater, R.layout.list_item_checkbox_layout, null, false, component);
    }

    @NonNull
    public static ListItemCheckboxLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemCheckboxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a list_item_checkbox_layout tree; the layout id picks which
        // binding class is built for it.
        return (ListItemCheckboxLayoutBinding) bind(component, view, R.layout.list_item_checkbox_layout);
    }
}
