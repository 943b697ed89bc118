/*
 * Gives typed access to the two views of the fragment_upload_queue layout, a bottom toolbar and a
 * recycler view, and creates itself from that layout. The inflate overloads inflate the layout
 * through inflateInternal; the bind overloads wrap an already inflated view. Both return the
 * generated subclass, which fills the two final fields once. The root view has no field here and
 * is reached through getRoot().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyBottomToolbar;

public abstract class FragmentUploadQueueBinding extends ViewDataBinding {
  @NonNull
  public final JoyBottomToolbar bottomToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The generated subclass passes the toolbar and recycler view in this order, with 0 observed
   * fields. Both fields are final and set once.
   */
  protected FragmentUploadQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JoyBottomToolbar bottomToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.recyclerView = recyclerView;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentUploadQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadQueueBinding>inflateInternal(inflater, R.layout.fragment_upload_queue, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must place the returned root view.
   */
  @NonNull
  public static FragmentUploadQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadQueueBinding>inflateInternal(inflater, R.layout.fragment_upload_queue, null, false, component);
  }

  public static FragmentUploadQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from fragment_upload_queue and casts it to this
    // type.
    return (FragmentUploadQueueBinding)bind(component, view, R.layout.fragment_upload_queue);
  }
}
