package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.RegistrationService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills a ResetPasswordFragment's four dependency fields from providers kept by this injector.
 * injectMembers reads each provider once per call. It writes the analytics and network utility
 * fields through BaseFragment_MembersInjector, and the registration service and event bus through
 * the static methods below, which assign the fields directly.
 */
public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
    private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

    private final Provider<NetworkUtil> mNetworkUtilProvider;

    private final Provider<RegistrationService> mRegistrationServiceProvider;

    private final Provider<EventBus> mBusProvider;

    /**
     * Only stores the providers; none is called until injectMembers runs.
     */
    public ResetPasswordFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
                                                 Provider<NetworkUtil> mNetworkUtilProvider,
                                                 Provider<RegistrationService> mRegistrationServiceProvider,
                                                 Provider<EventBus> mBusProvider) {
        this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
        this.mNetworkUtilProvider = mNetworkUtilProvider;
        this.mRegistrationServiceProvider = mRegistrationServiceProvider;
        this.mBusProvider = mBusProvider;
    }

    public static MembersInjector<ResetPasswordFragment> create(Provider<JoyAnalytics> mJoyAnalyticsProvider,
                                                                Provider<NetworkUtil> mNetworkUtilProvider,
                                                                Provider<RegistrationService> mRegistrationServiceProvider,
                                                                Provider<EventBus> mBusProvider) {
        return new ResetPasswordFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mRegistrationServiceProvider, mBusProvider);
    }

    /**
     * Writes the base fields first, then the registration service and the bus. A null from any
     * provider is written through unchanged, since nothing here checks it.
     */
    @Override
    public void injectMembers(ResetPasswordFragment instance) {
        BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
        injectMRegistrationService(instance, mRegistrationServiceProvider.get());
        injectMBus(instance, mBusProvider.get());
    }

    public static void injectMRegistrationService(ResetPasswordFragment instance,
                                                  RegistrationService mRegistrationService) {
        instance.mRegistrationService = mRegistrationService;
    }

    /**
     * Plain assignment on the given instance. It does not register the fragment on the bus; the
     * fragment does that itself in onCreateView.
     */
    public static void injectMBus(ResetPasswordFragment instance, EventBus mBus) {
        instance.mBus = mBus;
    }
}
