/*
 * Sets the mEventBus field of a VoiceNoteRecordingController from a stored provider whenever
 * injectMembers is called.
 */
package co.ixletro.joyapp.fragments.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VoiceNoteRecordingController_MembersInjector implements MembersInjector<VoiceNoteRecordingController> {
  private final Provider<EventBus> mEventBusProvider;

  public VoiceNoteRecordingController_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<VoiceNoteRecordingController> create(
      Provider<EventBus> mEventBusProvider) {
    return new VoiceNoteRecordingController_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(VoiceNoteRecordingController instance) {
    // The provider is read on every injection. If it keeps one bus, every controller posts to and
    // listens on that same bus.
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(VoiceNoteRecordingController instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
