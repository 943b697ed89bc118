/*
 * Lists the chainable setters of the spacer row model, each returning the builder for further
 * calls. SpacerModel_ supplies them.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link SpacerModel_} using a fluent API. It is implemented by the
 * generated SpacerModel_ class and should not be implemented by hand.
 */
@EpoxyBuildScope
public interface SpacerModelBuilder {

  /**
   * Ids decide which spacer the diff treats as the same row across builds.
   */
  SpacerModelBuilder id(long id);

  SpacerModelBuilder id(long id1, long id2);

  SpacerModelBuilder id(CharSequence key);

  SpacerModelBuilder id(CharSequence key, long id);

  SpacerModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SpacerModelBuilder id(Number... ids);

  /**
   * Unlike the loader builder, this one offers layout(int). Without it, the model uses
   * list_item_spacer_layout.
   */
  SpacerModelBuilder layout(int layoutRes);

  SpacerModelBuilder onBind(OnModelBoundListener<SpacerModel_, SpacerModel.Holder> listener);

  SpacerModelBuilder onUnbind(OnModelUnboundListener<SpacerModel_, SpacerModel.Holder> listener);

  SpacerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerModel_, SpacerModel.Holder> listener);

  SpacerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpacerModel_, SpacerModel.Holder> listener);

  /**
   * The height is compared in equals and hashCode, so a new value makes the diff rebind the row.
   */
  SpacerModelBuilder spacerHeight(int spacerHeight);

  /**
   * A callback set here decides how many grid columns the spacer takes.
   */
  SpacerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
