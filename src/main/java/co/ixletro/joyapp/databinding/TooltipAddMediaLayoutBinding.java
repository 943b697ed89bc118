/*
 * Binding handle for the tooltip_add_media_layout layout. It exposes a BubbleLayout, a confirm
 * RelativeLayout and four logo ImageViews as final fields, and it carries a bindable TooltipModel.
 * Callers obtain it through the inflate overloads, which end in ViewDataBinding.inflateInternal
 * with that layout id, or through bind on an existing root. They then supply a model via setModel,
 * which subclasses implement. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.services.tooltips.model.TooltipModel;

import com.daasuu.bl.BubbleLayout;

public abstract class TooltipAddMediaLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BubbleLayout bubbleLayout;

    @NonNull
    public final RelativeLayout buttonConfirm;

    @NonNull
    public final ImageView dropboxLogo;

    @NonNull
    public final ImageView facebookLogo;

    @NonNull
    public final ImageView googlePhotosLogo;

    @NonNull
    public final ImageView instagramLogo;

    @Bindable
    protected TooltipModel mModel;

    /**
     * Views arrive in alphabetical field order from the subclass that located them.
     */
    protected TooltipAddMediaLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BubbleLayout bubbleLayout, RelativeLayout buttonConfirm,
            ImageView dropboxLogo, ImageView facebookLogo, ImageView googlePhotosLogo,
            ImageView instagramLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.buttonConfirm = buttonConfirm;
        this.dropboxLogo = dropboxLogo;
        this.facebookLogo = facebookLogo;
        this.googlePhotosLogo = googlePhotosLogo;
        this.instagramLogo = instagramLogo;
    }

    /**
     * Implemented by a subclass, and the annotation permits null.
     */
    public abstract void setModel(@Nullable TooltipModel model);

    @Nullable
    public TooltipModel getModel() {
        // Returns the field as it is, so the result is null before any model is set.
        return mModel;
    }

    @NonNull
    public static TooltipAddMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TooltipAddMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root. With false, the view only borrows
        // root's layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tooltip_add_media_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TooltipAddMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TooltipAddMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must place the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tooltip_add_media_layout, null, false, component);
    }

    public static TooltipAddMediaLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TooltipAddMediaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is a root inflated from tooltip_add_media_layout.
        return (TooltipAddMediaLayoutBinding)bind(component, view, R.layout.tooltip_add_media_layout);
    }
}
