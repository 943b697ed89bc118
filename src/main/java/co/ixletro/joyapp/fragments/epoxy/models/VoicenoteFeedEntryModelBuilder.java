/*
 * Declares the chainable setters for a voice note feed entry model. It covers identity through six
 * id overloads, the display values (description, aspect ratio, image URI, author profile and voice
 * note duration), and bound, unbound and visibility listeners typed to the model's
 * FeedEntryHolder. Each method returns the builder, so calls can be chained, and the
 * EpoxyBuildScope annotation marks it as an Epoxy build scope.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.text.SpannableStringBuilder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link VoicenoteFeedEntryModel_} models.
 */
@EpoxyBuildScope
public interface VoicenoteFeedEntryModelBuilder {

    VoicenoteFeedEntryModelBuilder id(long id);

    VoicenoteFeedEntryModelBuilder id(long id, long secondaryId);

    VoicenoteFeedEntryModelBuilder id(CharSequence key);

    VoicenoteFeedEntryModelBuilder id(CharSequence key, long secondaryId);

    /**
     * Takes one required key followed by any number of further keys.
     */
    VoicenoteFeedEntryModelBuilder id(CharSequence key, CharSequence... otherKeys);

    VoicenoteFeedEntryModelBuilder id(Number... ids);

    VoicenoteFeedEntryModelBuilder description(SpannableStringBuilder description);

    VoicenoteFeedEntryModelBuilder aspectRatio(float aspectRatio);

    VoicenoteFeedEntryModelBuilder imageUri(String imageUri);

    /**
     * Typed as Object, so any value is accepted here and the model alone decides how to use it.
     */
    VoicenoteFeedEntryModelBuilder authorProfileUri(Object authorProfileUri);

    VoicenoteFeedEntryModelBuilder voicenoteMediaDuration(long voicenoteMediaDuration);

    VoicenoteFeedEntryModelBuilder onBind(OnModelBoundListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> listener);

    VoicenoteFeedEntryModelBuilder onUnbind(OnModelUnboundListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> listener);

    /**
     * The state listener and the changed listener are registered separately and can be set
     * independently.
     */
    VoicenoteFeedEntryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> listener);

    VoicenoteFeedEntryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VoicenoteFeedEntryModel_, VoicenoteFeedEntryModel.FeedEntryHolder> listener);

    VoicenoteFeedEntryModelBuilder layout(int layoutRes);

    VoicenoteFeedEntryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
