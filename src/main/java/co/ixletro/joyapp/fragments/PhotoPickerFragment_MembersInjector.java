/*
 * Fills the dependency fields of a PhotoPickerFragment through Dagger's MembersInjector contract.
 * The nine providers are captured once, either by the constructor or by the static create factory.
 * Each injectMembers call then pulls one value from every provider and writes it into the
 * fragment. Analytics and network utility go through BaseFragment_MembersInjector because those
 * fields belong to the base class. The other seven are assigned by the static helpers here, which
 * write the fragment's fields directly and so need those fields to be visible within this package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.tooltips.ITooltipService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PhotoPickerFragment_MembersInjector implements MembersInjector<PhotoPickerFragment> {
  /**
   * Providers are held instead of resolved values, so each injection calls get() again. Whether
   * that returns a shared object or a new one depends on how the binding was declared.
   */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<JoyApplication> mApplicationProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<DevicePreferencesService> mDevicePreferencesServiceProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<FirstMileService> mFirstMileServiceProvider;

  private final Provider<CreateAlbumContext> mCreateAlbumContextProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   * The argument order matches the create factory and must stay in step with it.
   */
  public PhotoPickerFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<JoyApplication> mApplicationProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<DevicePreferencesService> mDevicePreferencesServiceProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<FirstMileService> mFirstMileServiceProvider,
      Provider<CreateAlbumContext> mCreateAlbumContextProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mDevicePreferencesServiceProvider = mDevicePreferencesServiceProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mFirstMileServiceProvider = mFirstMileServiceProvider;
    this.mCreateAlbumContextProvider = mCreateAlbumContextProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. It returns the injector typed
   * as the MembersInjector interface, for callers that hold only providers.
   */
  public static MembersInjector<PhotoPickerFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<JoyApplication> mApplicationProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<DevicePreferencesService> mDevicePreferencesServiceProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<FirstMileService> mFirstMileServiceProvider,
      Provider<CreateAlbumContext> mCreateAlbumContextProvider) {
    return new PhotoPickerFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mApplicationProvider, mEventBusProvider, mPreferencesServiceProvider, mDevicePreferencesServiceProvider, mTooltipServiceProvider, mFirstMileServiceProvider, mCreateAlbumContextProvider);
  }

  @Override
  public void injectMembers(PhotoPickerFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMDevicePreferencesService(instance, mDevicePreferencesServiceProvider.get());
    injectMTooltipService(instance, mTooltipServiceProvider.get());
    injectMFirstMileService(instance, mFirstMileServiceProvider.get());
    injectMCreateAlbumContext(instance, mCreateAlbumContextProvider.get());
  }

  /**
   * Each static helper sets exactly one field. It can be called on its own to replace a single
   * dependency without touching the other eight.
   */
  public static void injectMApplication(PhotoPickerFragment instance, JoyApplication mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMEventBus(PhotoPickerFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMPreferencesService(PhotoPickerFragment instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMDevicePreferencesService(PhotoPickerFragment instance,
      DevicePreferencesService mDevicePreferencesService) {
    instance.mDevicePreferencesService = mDevicePreferencesService;
  }

  public static void injectMTooltipService(PhotoPickerFragment instance,
      ITooltipService mTooltipService) {
    instance.mTooltipService = mTooltipService;
  }

  public static void injectMFirstMileService(PhotoPickerFragment instance,
      FirstMileService mFirstMileService) {
    instance.mFirstMileService = mFirstMileService;
  }

  public static void injectMCreateAlbumContext(PhotoPickerFragment instance,
      CreateAlbumContext mCreateAlbumContext) {
    instance.mCreateAlbumContext = mCreateAlbumContext;
  }
}
