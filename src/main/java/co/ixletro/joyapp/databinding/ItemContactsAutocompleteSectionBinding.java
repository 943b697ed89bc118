/*
 * Gives typed access to the item_contacts_autocomplete_section layout, whose one named view is the
 * subscribers header JoyTextView. Callers get it either by inflating the layout or by wrapping a
 * view already inflated from it. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.item_contacts_autocomplete_section, and every bind path ends in ViewDataBinding.bind
 * with that id. The shorter overloads only supply DataBindingUtil's default component, and the
 * concrete subclass passes the header view to the constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

public abstract class ItemContactsAutocompleteSectionBinding extends ViewDataBinding {
  @NonNull
  public final JoyTextView textSubscribersHeader;

  /**
   * Receives the header view already located in the layout; _localFieldCount is passed on to
   * ViewDataBinding as the number of observed-field slots.
   */
  protected ItemContactsAutocompleteSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JoyTextView textSubscribersHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textSubscribersHeader = textSubscribersHeader;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters, which suits adapters that attach rows themselves.
   */
  @NonNull
  public static ItemContactsAutocompleteSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemContactsAutocompleteSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactsAutocompleteSectionBinding>inflateInternal(inflater, R.layout.item_contacts_autocomplete_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout parameters from
   * a container.
   */
  @NonNull
  public static ItemContactsAutocompleteSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemContactsAutocompleteSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactsAutocompleteSectionBinding>inflateInternal(inflater, R.layout.item_contacts_autocomplete_section, null, false, component);
  }

  /**
   * The view must be the root of an item_contacts_autocomplete_section layout; the result is cast
   * to this type.
   */
  @NonNull
  public static ItemContactsAutocompleteSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemContactsAutocompleteSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemContactsAutocompleteSectionBinding)bind(component, view, R.layout.item_contacts_autocomplete_section);
  }
}
