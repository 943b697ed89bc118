/*
 * Exposes the views of dialog_info_layout as typed final fields and holds the dialog's model
 * object for binding. Callers get an instance from one of the static inflate or bind factories.
 * The forms without a component pass DataBindingUtil's default component into the deprecated
 * overloads, which load R.layout.dialog_info_layout. The concrete subclass implements setModel and
 * pushes the model's text, colour and background into the fields. getModel returns only what the
 * last setModel stored, so it is null until a model is set.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.views.JoyTextView;

public abstract class DialogInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout joyAlertButtonPositive;
    @NonNull
    public final LinearLayout joyAlertDialog;
    @NonNull
    public final JoyTextView joyAlertMessage;
    @NonNull
    public final JoyTextView joyAlertTitle;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final JoyTextView textConfirmButton;
    /**
     * Read by the subclass during binding. While it is null, the bound views get null text, a null
     * background and a zero text colour.
     */
    @Bindable
    protected JoyAppDialogHelper.DialogInfoModel mModel;

    /**
     * Stores the view references that the subclass resolves from the inflated hierarchy;
     * _localFieldCount is passed straight to ViewDataBinding along with the component and root.
     */
    protected DialogInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout joyAlertButtonPositive, LinearLayout joyAlertDialog,
            JoyTextView joyAlertMessage, JoyTextView joyAlertTitle, ImageView leftIcon,
            ImageView rightIcon, JoyTextView textConfirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joyAlertButtonPositive = joyAlertButtonPositive;
        this.joyAlertDialog = joyAlertDialog;
        this.joyAlertMessage = joyAlertMessage;
        this.joyAlertTitle = joyAlertTitle;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textConfirmButton = textConfirmButton;
    }

    public abstract void setModel(@Nullable JoyAppDialogHelper.DialogInfoModel model);

    @Nullable
    public JoyAppDialogHelper.DialogInfoModel getModel() {
        return mModel;
    }

    @NonNull
    public static DialogInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters; with
        // true, the inflated view is also added to root.
        return ViewDataBinding.<DialogInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root view gets no container layout parameters until it
        // is added somewhere.
        return ViewDataBinding.<DialogInfoLayoutBinding>inflateInternal(inflater, R.layout.dialog_info_layout, null, false, component);
    }

    @NonNull
    public static DialogInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view of this layout instead of creating a new hierarchy;
        // the cast assumes the view came from dialog_info_layout.
        return (DialogInfoLayoutBinding)bind(component, view, R.layout.dialog_info_layout);
    }
}
