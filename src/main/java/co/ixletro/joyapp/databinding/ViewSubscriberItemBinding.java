/*
 * Binds the view_subscriber_item row layout. It exposes an avatar container, a CircleImageView,
 * four JoyTextViews and a divider view, and holds an AlbumSubscriber as its bindable variable. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated ones. Those call ViewDataBinding with R.layout.view_subscriber_item and cast the
 * binding that comes back. The subscriber is written by the subclass's setSubscriber and read back
 * through getSubscriber. In ViewSubscriberItemBindingImpl, only textName is filled from it.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.model.AlbumSubscriber;
import co.ixletro.views.JoyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewSubscriberItemBinding extends ViewDataBinding {

  @NonNull public final FrameLayout containerAvatar;

  @NonNull public final CircleImageView imageAvatar;

  @NonNull public final JoyTextView textEmail;

  @NonNull public final JoyTextView textName;

  @NonNull public final JoyTextView textStatus;

  @NonNull public final JoyTextView textUserInitial;

  @NonNull public final View viewDivider;

  /**
   * Null until setSubscriber is first called.
   */
  @Bindable protected AlbumSubscriber mSubscriber;

  /**
   * Subclasses pass the seven views in the order the constructor declares them.
   * ViewSubscriberItemBindingImpl passes a localFieldCount of zero because the subscriber is not
   * observed.
   */
  protected ViewSubscriberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerAvatar, CircleImageView imageAvatar, JoyTextView textEmail,
      JoyTextView textName, JoyTextView textStatus, JoyTextView textUserInitial, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAvatar = containerAvatar;
    this.imageAvatar = imageAvatar;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textStatus = textStatus;
    this.textUserInitial = textUserInitial;
    this.viewDivider = viewDivider;
  }

  /**
   * ViewSubscriberItemBindingImpl stores the value and schedules a rebind but does not register
   * for change callbacks. A change inside the same AlbumSubscriber object is therefore only shown
   * after the next setSubscriber or invalidateAll.
   */
  public abstract void setSubscriber(@Nullable AlbumSubscriber subscriber);

  @Nullable
  public AlbumSubscriber getSubscriber() {
    return mSubscriber;
  }

  @NonNull
  public static ViewSubscriberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}  }
   */
  @NonNull
  @Deprecated
  public static ViewSubscriberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added under root as well as returned. A list adapter
    // usually passes false.
    return (ViewSubscriberItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_subscriber_item,
        root, attachToRoot, component);
  }

  @NonNull
  public static ViewSubscriberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}  }
   */
  @NonNull
  @Deprecated
  public static ViewSubscriberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return (ViewSubscriberItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_subscriber_item,
        null, false, component);
  }

  @NonNull
  public static ViewSubscriberItemBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}  }
   */
  @NonNull
  @Deprecated
  public static ViewSubscriberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is not of this type.
    return (ViewSubscriberItemBinding) bind(component, view, R.layout.view_subscriber_item);
  }
}
