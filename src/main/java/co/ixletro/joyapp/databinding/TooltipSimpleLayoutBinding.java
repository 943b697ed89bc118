/*
 * Declares the typed view handles and the TooltipModel slot for tooltip_simple_layout, plus static
 * inflate and bind factories that return a binding for that layout. The overloads without a
 * component pass DataBindingUtil's default component; the overloads taking an Object component are
 * deprecated. Subclasses supply setModel, and getModel returns whatever was last stored in mModel.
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
import co.ixletro.services.tooltips.model.TooltipModel;

public abstract class TooltipSimpleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.daasuu.bl.BubbleLayout bubbleLayout;
    @NonNull
    public final android.widget.RelativeLayout buttonConfirm;
    @NonNull
    public final co.ixletro.views.JoyTextView textConfirmButton;

    @Bindable
    protected TooltipModel mModel;

    protected TooltipSimpleLayoutBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , com.daasuu.bl.BubbleLayout bubbleLayout
            , android.widget.RelativeLayout buttonConfirm
            , co.ixletro.views.JoyTextView textConfirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.buttonConfirm = buttonConfirm;
        this.textConfirmButton = textConfirmButton;
    }

    @Nullable
    public TooltipModel getModel() {
        return mModel;
    }

    @NonNull
    public static TooltipSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TooltipSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal is asked for this class's own layout id.
        return (TooltipSimpleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tooltip_simple_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TooltipSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TooltipSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view is neither attached nor given layout
        // parameters from a container.
        return (TooltipSimpleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tooltip_simple_layout, null, false, bindingComponent);
    }
    @NonNull
    public static TooltipSimpleLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TooltipSimpleLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TooltipSimpleLayoutBinding) bind(bindingComponent, view, R.layout.tooltip_simple_layout);
    }

    public abstract void setModel(@Nullable TooltipModel model);
}
