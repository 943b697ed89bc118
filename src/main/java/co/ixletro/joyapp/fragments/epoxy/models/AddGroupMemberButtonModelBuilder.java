/*
 * Lists the chainable calls that configure an add-member button row: its identity, layout,
 * lifecycle and visibility callbacks, the two content values and the click handler. Every call
 * returns the builder, so calls can be chained, and each listener type is tied to
 * AddGroupMemberButtonModel_ and its ButtonHolder so callbacks receive the concrete model.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link AddGroupMemberButtonModel_} using a fluent API.
 * Note: This interface is implemented by the generated AddGroupMemberButtonModel_ class, but it
 * should not be manually implemented.
 */
@EpoxyBuildScope
public interface AddGroupMemberButtonModelBuilder {

  /**
   * Each id overload sets the single id Epoxy uses to match this row with its previous version
   * when the list is rebuilt.
   */
  AddGroupMemberButtonModelBuilder id(long id);

  AddGroupMemberButtonModelBuilder id(long id1, long id2);

  AddGroupMemberButtonModelBuilder id(CharSequence key);

  AddGroupMemberButtonModelBuilder id(CharSequence key, long id2);

  AddGroupMemberButtonModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AddGroupMemberButtonModelBuilder id(Number... ids);

  /**
   * Overrides the layout that AddGroupMemberButtonModel_ otherwise returns from getDefaultLayout.
   */
  AddGroupMemberButtonModelBuilder layout(int layoutRes);

  /**
   * Runs after the row is bound, and before the check that the bind left the model unchanged.
   */
  AddGroupMemberButtonModelBuilder onBind(OnModelBoundListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener);

  AddGroupMemberButtonModelBuilder onUnbind(OnModelUnboundListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener);

  /**
   * Called before the model's own visibility-state handling for every state change Epoxy reports.
   */
  AddGroupMemberButtonModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener);

  AddGroupMemberButtonModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener);

  /**
   * Takes any Object. The model compares it with equals when diffing, so a value with
   * identity-only equality makes every rebuild count as a change.
   */
  AddGroupMemberButtonModelBuilder authorProfileUri(Object authorProfileUri);

  AddGroupMemberButtonModelBuilder details(SpannableStringBuilder details);

  /**
   * This model-aware form is wrapped so the callback receives the model and holder. Passing null
   * removes the click handler.
   */
  AddGroupMemberButtonModelBuilder onClickListener(OnModelClickListener<AddGroupMemberButtonModel_, AddGroupMemberButtonModel.ButtonHolder> listener);

  AddGroupMemberButtonModelBuilder onClickListener(View.OnClickListener listener);

  /**
   * Lets this row claim a different number of grid spans than the default.
   */
  AddGroupMemberButtonModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
