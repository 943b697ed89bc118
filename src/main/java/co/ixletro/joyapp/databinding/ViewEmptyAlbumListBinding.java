/*
 * Gives typed access to the viewNoData LinearLayout in the view_empty_album_list layout, plus
 * static factories that inflate that layout or bind an existing view of it. No data variables are
 * declared. Overloads without a component use DataBindingUtil's default; the Object-component
 * overloads are deprecated.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEmptyAlbumListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout viewNoData;

    /**
     * Stores the view the subclass found in its slot; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected ViewEmptyAlbumListBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , android.widget.LinearLayout viewNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewNoData = viewNoData;
    }

    @NonNull
    public static ViewEmptyAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEmptyAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewEmptyAlbumListBinding) ViewDataBinding.inflateInternal(inflater, co.ixletro.joyapp.R.layout.view_empty_album_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewEmptyAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEmptyAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the inflated view is neither attached nor given container layout
        // parameters.
        return (ViewEmptyAlbumListBinding)ViewDataBinding.inflateInternal(inflater, co.ixletro.joyapp.R.layout.view_empty_album_list, null, false, bindingComponent);
    }
    @NonNull
    public static ViewEmptyAlbumListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEmptyAlbumListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view: the layout id selects which binding to create, and the
        // result is cast to this type.
        return (ViewEmptyAlbumListBinding)bind(bindingComponent, view, co.ixletro.joyapp.R.layout.view_empty_album_list);
    }
}
