/*
 * Declares the typed handle for the pager photo item layout that holds a single ImageView, along
 * with static factories. inflate creates a new tree from fragment_pager_item_imageview_photo and
 * bind wraps one that is already inflated; the overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which delegate to ViewDataBinding.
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
 * Binding for R.layout.fragment_pager_item_imageview_photo. The constructor sets each view field once.
 */
public abstract class FragmentPagerItemImageviewPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewMedia;

    /**
     * FragmentPagerItemImageviewPhotoBindingImpl passes 0 for _localFieldCount, so no fields are
     * observed.
     */
    protected FragmentPagerItemImageviewPhotoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageViewMedia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewMedia = imageViewMedia;
    }

    @NonNull
    public static FragmentPagerItemImageviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the new tree
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerItemImageviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPagerItemImageviewPhotoBinding>inflateInternal(inflater, R.layout.fragment_pager_item_imageview_photo, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPagerItemImageviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerItemImageviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root view gets no layout parameters from a
        // container, and the caller must add it to one.
        return ViewDataBinding.<FragmentPagerItemImageviewPhotoBinding>inflateInternal(inflater, R.layout.fragment_pager_item_imageview_photo, null, false, component);
    }

    @NonNull
    public static FragmentPagerItemImageviewPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerItemImageviewPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding that matches this layout id on an existing view,
        // then casts it to this type.
        return (FragmentPagerItemImageviewPhotoBinding) bind(component, view, R.layout.fragment_pager_item_imageview_photo);
    }
}
