/*
 * Lists the chainable calls a controller uses to configure a SectionHeaderModel_ for a
 * SectionHeader view. These cover identity keys, bind and unbind listeners, visibility listeners,
 * a section name given as an int and a span-size callback. Each call returns the builder, so
 * settings can be chained in one expression.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SectionHeaderModelBuilder {

  SectionHeaderModelBuilder id(CharSequence key);

  SectionHeaderModelBuilder id(CharSequence key, long id);

  SectionHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SectionHeaderModelBuilder id(long id);

  SectionHeaderModelBuilder id(long id1, long id2);

  SectionHeaderModelBuilder id(Number... ids);

  SectionHeaderModelBuilder onBind(OnModelBoundListener<SectionHeaderModel_, SectionHeader> listener);

  SectionHeaderModelBuilder onUnbind(OnModelUnboundListener<SectionHeaderModel_, SectionHeader> listener);

  SectionHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SectionHeaderModel_, SectionHeader> listener);

  SectionHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SectionHeaderModel_, SectionHeader> listener);

  /**
   * This is the only header-specific setting; it is passed as an int rather than text.
   */
  SectionHeaderModelBuilder sectionNameRes(int sectionNameRes);

  SectionHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
