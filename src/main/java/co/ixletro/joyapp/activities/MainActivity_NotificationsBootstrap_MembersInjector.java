/*
 * Injects a NotificationsService into MainActivity's nested NotificationsBootstrap class,
 * implementing Dagger's MembersInjector. The provider is stored at construction and asked for a
 * value on each injectMembers call, which then assigns that value to the object's field.
 */
package co.ixletro.joyapp.activities;

import co.ixletro.joyapp.services.notifications.NotificationsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_NotificationsBootstrap_MembersInjector implements MembersInjector<MainActivity.NotificationsBootstrap> {
  private final Provider<NotificationsService> mNotificationsServiceProvider;

  public MainActivity_NotificationsBootstrap_MembersInjector(
      Provider<NotificationsService> mNotificationsServiceProvider) {
    this.mNotificationsServiceProvider = mNotificationsServiceProvider;
  }

  public static MembersInjector<MainActivity.NotificationsBootstrap> create(
      Provider<NotificationsService> mNotificationsServiceProvider) {
    return new MainActivity_NotificationsBootstrap_MembersInjector(mNotificationsServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity.NotificationsBootstrap instance) {
    injectMNotificationsService(instance, mNotificationsServiceProvider.get());
  }

  /**
   * Writes mNotificationsService on the nested class instance directly, so that field must be
   * accessible from this package.
   */
  public static void injectMNotificationsService(MainActivity.NotificationsBootstrap instance,
      NotificationsService mNotificationsService) {
    instance.mNotificationsService = mNotificationsService;
  }
}
