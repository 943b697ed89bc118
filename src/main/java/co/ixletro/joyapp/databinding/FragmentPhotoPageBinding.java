/*
 * Declares the typed handle for the photo page layout with its one ImageView, plus static
 * factories. inflate creates a new tree from fragment_photo_page and bind wraps an existing one;
 * the overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.fragment_photo_page. The constructor sets each view field once.
 */
public abstract class FragmentPhotoPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * FragmentPhotoPageBindingImpl passes 0 for _localFieldCount, so the parent tracks no observed
     * fields.
     */
    protected FragmentPhotoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static FragmentPhotoPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout parameters to the new tree and becomes its parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotoPageBinding>inflateInternal(inflater, R.layout.fragment_photo_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhotoPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent given, the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentPhotoPageBinding>inflateInternal(inflater, R.layout.fragment_photo_page, null, false, component);
    }

    @NonNull
    public static FragmentPhotoPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by this layout id and casts it to this type.
        return (FragmentPhotoPageBinding) bind(component, view, R.layout.fragment_photo_page);
    }
}
