/*
 * Fluent builder contract for GroupItemModel_, where every setter returns the builder so calls can
 * be chained. It covers id and layout setup, the row data (the from and details text, author
 * profile value, selection state, group and logged-in user ids, and the badge flag), lifecycle and
 * visibility listeners, and click handling. @EpoxyBuildScope marks it as an Epoxy build scope.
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

@EpoxyBuildScope
public interface GroupItemModelBuilder {
  GroupItemModelBuilder id(long id);

  GroupItemModelBuilder id(long id1, long id2);

  GroupItemModelBuilder id(CharSequence key);

  GroupItemModelBuilder id(CharSequence key1, CharSequence... key2);

  GroupItemModelBuilder id(CharSequence key, long id);

  GroupItemModelBuilder id(Number... ids);

  GroupItemModelBuilder layout(int layoutRes);

  GroupItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The text is passed as a SpannableStringBuilder, so styled spans can be supplied rather than
   * plain strings.
   */
  GroupItemModelBuilder from(SpannableStringBuilder from);

  GroupItemModelBuilder details(SpannableStringBuilder details);

  /**
   * Declared as Object, so the interface puts no type limit on the value passed.
   */
  GroupItemModelBuilder authorProfileUri(Object authorProfileUri);

  GroupItemModelBuilder selected(boolean selected);

  GroupItemModelBuilder groupId(String groupId);

  GroupItemModelBuilder loggedInUserId(String loggedInUserId);

  GroupItemModelBuilder showBadge(boolean showBadge);

  /**
   * The listener generics are fixed to GroupItemModel_ and GroupHolder, so callbacks receive the
   * concrete model and its holder.
   */
  GroupItemModelBuilder onBind(
      OnModelBoundListener<GroupItemModel_, GroupItemModel.GroupHolder> listener);

  GroupItemModelBuilder onUnbind(
      OnModelUnboundListener<GroupItemModel_, GroupItemModel.GroupHolder> listener);

  GroupItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GroupItemModel_, GroupItemModel.GroupHolder> listener);

  GroupItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GroupItemModel_, GroupItemModel.GroupHolder> listener);

  /**
   * Two click overloads exist. This one gives the callback the model and holder, while the one
   * below takes a plain View.OnClickListener.
   */
  GroupItemModelBuilder onClickListener(OnModelClickListener<GroupItemModel_, GroupItemModel.GroupHolder> clickListener);

  GroupItemModelBuilder onClickListener(View.OnClickListener clickListener);
}
