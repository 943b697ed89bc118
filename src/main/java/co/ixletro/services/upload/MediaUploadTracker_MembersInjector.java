/*
 * Sets the single EventBus field of a MediaUploadTracker from a Dagger provider, reading the
 * provider once per injectMembers call.
 */
package co.ixletro.services.upload;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MediaUploadTracker_MembersInjector implements MembersInjector<MediaUploadTracker> {
  private final Provider<EventBus> mEventBusProvider;

  public MediaUploadTracker_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<MediaUploadTracker> create(Provider<EventBus> mEventBusProvider) {
    return new MediaUploadTracker_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(MediaUploadTracker instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the field directly with no null check; the tracker's onReceive posts through it, so it
   * must be set before any broadcast arrives.
   */
  public static void injectMEventBus(MediaUploadTracker instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
