/*
 * Sets the image loader and event bus fields of a PhotoPickerAdapter for Dagger's MembersInjector
 * contract. injectMembers takes one value from each provider, image loader first, and passes it to
 * a static setter that writes the adapter's field directly. Those setters are public and can also
 * be called on their own.
 */
package co.ixletro.joyapp.adapters;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PhotoPickerAdapter_MembersInjector implements MembersInjector<PhotoPickerAdapter> {
  private final Provider<Glide> mGlideProvider;

  private final Provider<EventBus> mEventBusProvider;

  public PhotoPickerAdapter_MembersInjector(Provider<Glide> mGlideProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mGlideProvider = mGlideProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<PhotoPickerAdapter> create(Provider<Glide> mGlideProvider,
      Provider<EventBus> mEventBusProvider) {
    return new PhotoPickerAdapter_MembersInjector(mGlideProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(PhotoPickerAdapter instance) {
    // Each call asks the providers again, so adapters share an instance only if the provider
    // returns one.
    injectMGlide(instance, mGlideProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMGlide(PhotoPickerAdapter instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMEventBus(PhotoPickerAdapter instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
