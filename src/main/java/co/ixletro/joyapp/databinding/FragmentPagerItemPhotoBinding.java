/*
 * Declares the typed handle for the pager photo item layout built around a
 * SubsamplingScaleImageView, together with static factories. inflate creates a new tree from
 * fragment_pager_item_photo and bind wraps an existing one; the overloads without a component hand
 * DataBindingUtil's default component to their deprecated counterparts, which call into
 * ViewDataBinding.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.fragment_pager_item_photo. The constructor sets each view field once.
 */
public abstract class FragmentPagerItemPhotoBinding extends ViewDataBinding {
    @NonNull
    public final SubsamplingScaleImageView imageMedia;

    /**
     * FragmentPagerItemPhotoBindingImpl passes 0 here because it observes no fields.
     */
    protected FragmentPagerItemPhotoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SubsamplingScaleImageView imageMedia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageMedia = imageMedia;
    }

    @NonNull
    public static FragmentPagerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the new tree its layout parameters and, if attachToRoot is true, also acts as
        // its parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPagerItemPhotoBinding>inflateInternal(inflater, R.layout.fragment_pager_item_photo, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPagerItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and nothing is attached, so placing the returned root view in a
        // container is up to the caller.
        return ViewDataBinding.<FragmentPagerItemPhotoBinding>inflateInternal(inflater, R.layout.fragment_pager_item_photo, null, false, component);
    }

    @NonNull
    public static FragmentPagerItemPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an existing view through this layout id and casts it to this
        // type.
        return (FragmentPagerItemPhotoBinding) bind(component, view, R.layout.fragment_pager_item_photo);
    }
}
