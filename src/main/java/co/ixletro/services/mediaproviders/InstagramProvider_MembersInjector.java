/*
 * Fills an InstagramProvider's Context and InstagramOAuthHandler fields from javax.inject
 * providers, calling get on each when injectMembers runs, Context first. create is a factory
 * matching the constructor. Each static inject method assigns a single field directly and can be
 * used without an injector instance, which requires those fields to be visible from this package.
 */
package co.ixletro.services.mediaproviders;

import android.content.Context;

import co.ixletro.instagram.InstagramOAuthHandler;

import dagger.MembersInjector;

public final class InstagramProvider_MembersInjector implements MembersInjector<InstagramProvider> {
  private final javax.inject.Provider<Context> mContextProvider;

  private final javax.inject.Provider<InstagramOAuthHandler> mInstagramOAuthHandlerProvider;

  public InstagramProvider_MembersInjector(
      javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<InstagramOAuthHandler> mInstagramOAuthHandlerProvider) {
    this.mContextProvider = mContextProvider;
    this.mInstagramOAuthHandlerProvider = mInstagramOAuthHandlerProvider;
  }

  public static MembersInjector<InstagramProvider> create(
      javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<InstagramOAuthHandler> mInstagramOAuthHandlerProvider) {
    return new InstagramProvider_MembersInjector(mContextProvider, mInstagramOAuthHandlerProvider);
  }

  @Override
  public void injectMembers(InstagramProvider instance) {
    // Values are fetched at injection time rather than at construction, so each injected instance
    // can receive what the providers return at that moment.
    injectMContext(instance, mContextProvider.get());
    injectMInstagramOAuthHandler(instance, mInstagramOAuthHandlerProvider.get());
  }

  public static void injectMContext(InstagramProvider instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMInstagramOAuthHandler(
      InstagramProvider instance, InstagramOAuthHandler mInstagramOAuthHandler) {
    instance.mInstagramOAuthHandler = mInstagramOAuthHandler;
  }
}
