/*
 * Declares the chainable setters for a group member row model: each method takes one property or
 * callback and returns the builder, so calls can be joined in one expression. It covers display
 * data, member flags, a delete callback, id and layout settings, and bound, unbound, click and
 * visibility listeners typed to GroupMemberItemModel_ and its GroupHolder.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.SpannableStringBuilder;
import android.view.View;

import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Marks the builder as a build scope for Epoxy's Kotlin DSL.
 */
@EpoxyBuildScope
public interface GroupMemberItemModelBuilder {

  GroupMemberItemModelBuilder authorProfileUri(Object authorProfileUri);

  GroupMemberItemModelBuilder deleteListener(GroupMemberItemModel.DeleteListener deleteListener);

  GroupMemberItemModelBuilder details(SpannableStringBuilder details);

  GroupMemberItemModelBuilder groupOwner(boolean groupOwner);

  /**
   * These id overloads combine numbers or character keys into the model's single id.
   */
  GroupMemberItemModelBuilder id(long id);

  GroupMemberItemModelBuilder id(long id1, long id2);

  GroupMemberItemModelBuilder id(CharSequence key);

  GroupMemberItemModelBuilder id(CharSequence key1, long id);

  GroupMemberItemModelBuilder id(CharSequence key1, CharSequence... keys);

  GroupMemberItemModelBuilder id(Number... ids);

  GroupMemberItemModelBuilder layout(int layoutRes);

  GroupMemberItemModelBuilder model(GroupDetailsViewModel.MemberDetails model);

  GroupMemberItemModelBuilder onBind(
      OnModelBoundListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> listener);

  /**
   * There are two click overloads: one takes a plain view listener, and one also receives the
   * model and its holder.
   */
  GroupMemberItemModelBuilder onClickListener(View.OnClickListener onClickListener);

  GroupMemberItemModelBuilder onClickListener(
      OnModelClickListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> listener);

  GroupMemberItemModelBuilder onUnbind(
      OnModelUnboundListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> listener);

  GroupMemberItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> listener);

  GroupMemberItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GroupMemberItemModel_, GroupMemberItemModel.GroupHolder> listener);

  GroupMemberItemModelBuilder removable(boolean removable);

  GroupMemberItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
