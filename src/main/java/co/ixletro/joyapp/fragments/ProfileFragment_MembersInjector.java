/*
 * Fills the dependency fields of a ProfileFragment from eleven providers that this injector holds.
 * The providers are stored once, through the constructor or the create factory, and injectMembers
 * then takes one value from each and writes it into the fragment. The first two values go through
 * BaseFragment_MembersInjector, which handles the fields shared by fragments. The other nine are
 * written by the static inject methods below. Those methods assign the fragment's fields directly,
 * so the code compiles only while the fields stay visible within this package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.repository.Repository;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.tooltips.ITooltipService;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    /**
     * A provider is queried only inside injectMembers, so values are fetched on each injection
     * rather than when the injector is built. Whether repeated calls return the same object
     * depends on how the provider was bound.
     */
    private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

    private final Provider<NetworkUtil> mNetworkUtilProvider;

    private final Provider<NotificationsService> mNotificationsServiceProvider;

    private final Provider<EventBus> mBusProvider;

    private final Provider<UserService> mUserServiceProvider;

    private final Provider<Glide> mGlideProvider;

    private final Provider<JobManager> mJobManagerProvider;

    private final Provider<PreferencesService> mPreferencesServiceProvider;

    private final Provider<ITooltipService> mTooltipServiceProvider;

    private final Provider<DevicePreferencesService> mDevicePreferencesServiceProvider;

    private final Provider<Repository> mRepositoryProvider;

    /**
     * Stores the providers without calling them, so building the injector creates no dependency.
     * The parameter order matches the field order and the order that create passes them in.
     */
    public ProfileFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
                                           Provider<NetworkUtil> mNetworkUtilProvider,
                                           Provider<NotificationsService> mNotificationsServiceProvider,
                                           Provider<EventBus> mBusProvider,
                                           Provider<UserService> mUserServiceProvider,
                                           Provider<Glide> mGlideProvider,
                                           Provider<JobManager> mJobManagerProvider,
                                           Provider<PreferencesService> mPreferencesServiceProvider,
                                           Provider<ITooltipService> mTooltipServiceProvider,
                                           Provider<DevicePreferencesService> mDevicePreferencesServiceProvider,
                                           Provider<Repository> mRepositoryProvider) {
        this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
        this.mNetworkUtilProvider = mNetworkUtilProvider;
        this.mNotificationsServiceProvider = mNotificationsServiceProvider;
        this.mBusProvider = mBusProvider;
        this.mUserServiceProvider = mUserServiceProvider;
        this.mGlideProvider = mGlideProvider;
        this.mJobManagerProvider = mJobManagerProvider;
        this.mPreferencesServiceProvider = mPreferencesServiceProvider;
        this.mTooltipServiceProvider = mTooltipServiceProvider;
        this.mDevicePreferencesServiceProvider = mDevicePreferencesServiceProvider;
        this.mRepositoryProvider = mRepositoryProvider;
    }

    /**
     * Static factory with the same parameter list as the constructor. It returns the result typed
     * as MembersInjector, so callers depend only on the interface.
     */
    public static MembersInjector<ProfileFragment> create(Provider<JoyAnalytics> mJoyAnalyticsProvider,
                                                          Provider<NetworkUtil> mNetworkUtilProvider,
                                                          Provider<NotificationsService> mNotificationsServiceProvider,
                                                          Provider<EventBus> mBusProvider,
                                                          Provider<UserService> mUserServiceProvider,
                                                          Provider<Glide> mGlideProvider,
                                                          Provider<JobManager> mJobManagerProvider,
                                                          Provider<PreferencesService> mPreferencesServiceProvider,
                                                          Provider<ITooltipService> mTooltipServiceProvider,
                                                          Provider<DevicePreferencesService> mDevicePreferencesServiceProvider,
                                                          Provider<Repository> mRepositoryProvider) {
        return new ProfileFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mNotificationsServiceProvider, mBusProvider, mUserServiceProvider, mGlideProvider, mJobManagerProvider, mPreferencesServiceProvider, mTooltipServiceProvider, mDevicePreferencesServiceProvider, mRepositoryProvider);
    }

    /**
     * Writes all eleven dependencies in a fixed sequence, base fields first and then the profile
     * fields. Nothing is checked for null, so a provider that returns null leaves that field null
     * on the fragment. The fragment must pass through this call before it reads any of these
     * fields.
     */
    @Override
    public void injectMembers(ProfileFragment instance) {
        // The analytics and network utility fields belong to the base fragment. They are set
        // through BaseFragment_MembersInjector, because this class has no inject method for them.
        BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
        injectMNotificationsService(instance, mNotificationsServiceProvider.get());
        injectMBus(instance, mBusProvider.get());
        injectMUserService(instance, mUserServiceProvider.get());
        injectMGlide(instance, mGlideProvider.get());
        injectMJobManager(instance, mJobManagerProvider.get());
        injectMPreferencesService(instance, mPreferencesServiceProvider.get());
        injectMTooltipService(instance, mTooltipServiceProvider.get());
        injectMDevicePreferencesService(instance, mDevicePreferencesServiceProvider.get());
        injectMRepository(instance, mRepositoryProvider.get());
    }

    /**
     * Each static inject method is a single field assignment on the given instance. It can set one
     * dependency on its own, without a provider and without touching the other fields.
     */
    public static void injectMNotificationsService(ProfileFragment instance,
                                                   NotificationsService mNotificationsService) {
        instance.mNotificationsService = mNotificationsService;
    }

    public static void injectMBus(ProfileFragment instance, EventBus mBus) {
        instance.mBus = mBus;
    }

    public static void injectMUserService(ProfileFragment instance, UserService mUserService) {
        instance.mUserService = mUserService;
    }

    public static void injectMGlide(ProfileFragment instance, Glide mGlide) {
        instance.mGlide = mGlide;
    }

    public static void injectMJobManager(ProfileFragment instance, JobManager mJobManager) {
        instance.mJobManager = mJobManager;
    }

    public static void injectMPreferencesService(ProfileFragment instance,
                                                 PreferencesService mPreferencesService) {
        instance.mPreferencesService = mPreferencesService;
    }

    public static void injectMTooltipService(ProfileFragment instance, ITooltipService mTooltipService) {
        instance.mTooltipService = mTooltipService;
    }

    public static void injectMDevicePreferencesService(ProfileFragment instance,
                                                       DevicePreferencesService mDevicePreferencesService) {
        instance.mDevicePreferencesService = mDevicePreferencesService;
    }

    /**
     * This runs last in injectMembers, so every other field on the fragment is already set by this
     * point.
     */
    public static void injectMRepository(ProfileFragment instance, Repository mRepository) {
        instance.mRepository = mRepository;
    }
}
