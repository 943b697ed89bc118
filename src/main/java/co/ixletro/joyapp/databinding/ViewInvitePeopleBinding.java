/*
 * Binds the view_invite_people layout and exposes a search container, a RecyclerView, a ScrollView
 * and a ContactsCompletionView. There are no bindable variables. The overloads without a component
 * look up DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding with R.layout.view_invite_people and cast the returned binding to this type. All
 * four view fields are final and set once in the constructor, so callers reach the views directly
 * instead of looking them up by id.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.ContactsCompletionView;

public abstract class ViewInvitePeopleBinding extends ViewDataBinding {

  @NonNull public final RelativeLayout containerSearch;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final ScrollView scrollView;

  @NonNull public final ContactsCompletionView searchView;

  /**
   * Subclasses pass the four views in the order the constructor declares them.
   * ViewInvitePeopleBindingImpl uses a localFieldCount of zero because nothing is observed.
   */
  protected ViewInvitePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerSearch, RecyclerView recyclerView, ScrollView scrollView,
      ContactsCompletionView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSearch = containerSearch;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchView = searchView;
  }

  @NonNull
  public static ViewInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and passed as the explicit component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}  }
   */
  @NonNull
  @Deprecated
  public static ViewInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added under root as well as returned.
    return (ViewInvitePeopleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_invite_people, root,
        attachToRoot, component);
  }

  @NonNull
  public static ViewInvitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, delegating through the component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}  }
   */
  @NonNull
  @Deprecated
  public static ViewInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a tree that is not attached anywhere.
    return (ViewInvitePeopleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_invite_people, null,
        false, component);
  }

  @NonNull
  public static ViewInvitePeopleBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}  }
   */
  @NonNull
  @Deprecated
  public static ViewInvitePeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from view_invite_people. The cast throws
    // ClassCastException if the returned binding is of another type.
    return (ViewInvitePeopleBinding) bind(component, view, R.layout.view_invite_people);
  }
}
