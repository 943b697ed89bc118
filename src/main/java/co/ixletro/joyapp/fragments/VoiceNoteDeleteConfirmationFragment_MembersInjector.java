/*
 * Assigns the single analytics field of VoiceNoteDeleteConfirmationFragment. injectMembers asks
 * the stored provider for a value each time it runs and writes it directly into the field, so that
 * field must stay non-private and in this package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceNoteDeleteConfirmationFragment_MembersInjector
  implements MembersInjector<VoiceNoteDeleteConfirmationFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  public VoiceNoteDeleteConfirmationFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
  }

  public static MembersInjector<VoiceNoteDeleteConfirmationFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider) {
    return new VoiceNoteDeleteConfirmationFragment_MembersInjector(mJoyAnalyticsProvider);
  }

  @Override
  public void injectMembers(VoiceNoteDeleteConfirmationFragment instance) {
    injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
  }

  /**
   * Static so that other injectors can set this field on the same fragment without building an
   * instance of this class.
   */
  public static void injectMJoyAnalytics(
      VoiceNoteDeleteConfirmationFragment instance,
      JoyAnalytics mJoyAnalytics) {
    instance.mJoyAnalytics = mJoyAnalytics;
  }
}
