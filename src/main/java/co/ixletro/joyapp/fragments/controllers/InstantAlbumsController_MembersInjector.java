/*
 * Sets the context and analytics fields of an InstantAlbumsController from two providers, reading
 * each provider once for every injectMembers call. The two static setters assign one field each
 * and can be used on their own.
 */
package co.ixletro.joyapp.fragments.controllers;

import android.content.Context;

import co.ixletro.analytics.JoyAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantAlbumsController_MembersInjector implements MembersInjector<InstantAlbumsController> {
  private final Provider<Context> contextProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  public InstantAlbumsController_MembersInjector(Provider<Context> contextProvider, Provider<JoyAnalytics> mJoyAnalyticsProvider) {  
    this.contextProvider = contextProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
  }

  public static MembersInjector<InstantAlbumsController> create(Provider<Context> contextProvider, Provider<JoyAnalytics> mJoyAnalyticsProvider) {  
      return new InstantAlbumsController_MembersInjector(contextProvider, mJoyAnalyticsProvider);
  }

  @Override
  public void injectMembers(InstantAlbumsController instance) {  
    injectContext(instance, contextProvider.get());
    injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
  }

  public static void injectContext(InstantAlbumsController instance, Context context) {
    instance.context = context;
  }

  public static void injectMJoyAnalytics(InstantAlbumsController instance, JoyAnalytics mJoyAnalytics) {
    instance.mJoyAnalytics = mJoyAnalytics;
  }
}
