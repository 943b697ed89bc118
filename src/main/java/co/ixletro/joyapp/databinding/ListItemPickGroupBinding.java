/*
 * Binds one group row: a radio button shows whether the group is selected, and a text view shows
 * its title. The views come from the list_item_pick_group layout, either freshly inflated or
 * wrapped through the static factories, which all pass that layout id to ViewDataBinding. A caller
 * creates the binding, then calls setModel with a GroupViewModel. The subclass observes that model
 * and copies its selected state and title into the two views on each pass.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.GroupViewModel;
import co.ixletro.views.JoyRadioButton;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.list_item_pick_group. The constructor sets each view field once.
 */
public abstract class ListItemPickGroupBinding extends ViewDataBinding {
    /**
     * Radio button whose checked state follows the model's selected value.
     */
    @NonNull
    public final JoyRadioButton checkbox;
    /**
     * Shows the model's title; text is null when no model is set.
     */
    @NonNull
    public final JoyTextView textGroupTitle;
    @Bindable
    protected GroupViewModel mModel;

    protected ListItemPickGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JoyRadioButton checkbox, JoyTextView textGroupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.textGroupTitle = textGroupTitle;
    }

    /**
     * The subclass stores the model, starts observing it, and schedules a pass that refreshes both
     * views.
     */
    public abstract void setModel(@Nullable GroupViewModel model);

    @Nullable
    public GroupViewModel getModel() {
        // Returns the stored reference as is; nothing here reads the views.
        return mModel;
    }

    @NonNull
    public static ListItemPickGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so it matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemPickGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root. False uses root only for layout parameters, and
        // root may be null.
        return ViewDataBinding.<ListItemPickGroupBinding>inflateInternal(inflater, R.layout.list_item_pick_group, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemPickGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component form of the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemPickGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached row with no parent layout parameters.
        return ViewDataBinding.<ListItemPickGroupBinding>inflateInternal(inflater, R.layout.list_item_pick_group, null, false, component);
    }

    @NonNull
    public static ListItemPickGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemPickGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a list_item_pick_group tree, because the id picks the binding
        // class.
        return (ListItemPickGroupBinding) bind(component, view, R.layout.list_item_pick_group);
    }
}
