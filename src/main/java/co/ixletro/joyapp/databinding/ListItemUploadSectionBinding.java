/*
 * Declares the typed binding for the upload section list row. It holds final references to the
 * row's cancel and name text views and one bindable album value. Callers get an instance from a
 * static inflate method, which inflates list_item_upload_section, or from bind on a view already
 * inflated from that layout. The concrete subclass fills the view fields and turns album changes
 * into text updates.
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
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadQueueAlbumSection;
import co.ixletro.views.JoyTextView;

public abstract class ListItemUploadSectionBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView buttonCancel;

  @NonNull
  public final JoyTextView sectionName;

  /**
   * The subclass reads this when it rebinds. It may be null, and it should be assigned only
   * through setAlbum so that a rebind is scheduled.
   */
  @Bindable
  protected UploadQueueAlbumSection mAlbum;

  protected ListItemUploadSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyTextView buttonCancel, JoyTextView sectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.sectionName = sectionName;
  }

  /**
   * The subclass stores the value and requests a rebind that copies the album title into
   * sectionName.
   */
  public abstract void setAlbum(@Nullable UploadQueueAlbumSection album);

  @Nullable
  public UploadQueueAlbumSection getAlbum() {
    return mAlbum;
  }

  @NonNull
  public static ListItemUploadSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUploadSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it;
    // with true, the row is added but the binding is still what is returned.
    return ViewDataBinding.<ListItemUploadSectionBinding>inflateInternal(inflater, R.layout.list_item_upload_section, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUploadSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUploadSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add the
    // root view to a container.
    return ViewDataBinding.<ListItemUploadSectionBinding>inflateInternal(inflater, R.layout.list_item_upload_section, null, false, component);
  }

  public static ListItemUploadSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUploadSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_upload_section; the layout id lets
    // the library pick the matching binding class.
    return (ListItemUploadSectionBinding)bind(component, view, R.layout.list_item_upload_section);
  }
}
