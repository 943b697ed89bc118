/*
 * Exposes the identified views of the fragment_invite_people layout as final fields typed to their
 * widget classes, including the app's own ContactsCompletionView and JoyTextView. The class is
 * abstract. The static inflate and bind factories pass the layout id to ViewDataBinding, which
 * returns a subclass instance. Each shorter factory fills in DataBindingUtil.getDefaultComponent()
 * before deferring to a deprecated overload that takes the component as an Object.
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
import co.ixletro.views.JoyTextView;

public abstract class FragmentInvitePeopleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ContactsCompletionView searchView;

  @NonNull
  public final JoyTextView textLabel;

  /**
   * The view parameters come in alphabetical name order, not layout order, so a subclass must pass
   * them by position; for example recyclerView is second here though it holds the last slot in the
   * implementation's id table.
   */
  protected FragmentInvitePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerSearch, RecyclerView recyclerView, ScrollView scrollView,
      ContactsCompletionView searchView, JoyTextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSearch = containerSearch;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.textLabel = textLabel;
  }

  @NonNull
  public static FragmentInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a possibly null default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for the new layout root; when attachToRoot is true that root has already
    // been added to root.
    return ViewDataBinding.<FragmentInvitePeopleBinding>inflateInternal(inflater, R.layout.fragment_invite_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout_ attributes on the layout's root element are not applied, and
    // nothing is attached.
    return ViewDataBinding.<FragmentInvitePeopleBinding>inflateInternal(inflater, R.layout.fragment_invite_people, null, false, component);
  }

  public static FragmentInvitePeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentInvitePeopleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree inflated elsewhere; the layout id lets the mapper choose the
    // implementation, and the cast depends on that choice.
    return (FragmentInvitePeopleBinding)bind(component, view, R.layout.fragment_invite_people);
  }
}
