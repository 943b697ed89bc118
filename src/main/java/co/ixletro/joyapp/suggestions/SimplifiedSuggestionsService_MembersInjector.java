/*
 * Dagger member injector for SimplifiedSuggestionsService: injectMembers takes one
 * ISuggestionsProcessingScheduler from its provider and stores it in the service's
 * mProcessingScheduler field.
 */
package co.ixletro.joyapp.suggestions;

import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimplifiedSuggestionsService_MembersInjector
    implements MembersInjector<SimplifiedSuggestionsService> {
  private final Provider<ISuggestionsProcessingScheduler> mProcessingSchedulerProvider;

  public SimplifiedSuggestionsService_MembersInjector(
      Provider<ISuggestionsProcessingScheduler> mProcessingSchedulerProvider) {
    this.mProcessingSchedulerProvider = mProcessingSchedulerProvider;
  }

  public static MembersInjector<SimplifiedSuggestionsService> create(
      Provider<ISuggestionsProcessingScheduler> mProcessingSchedulerProvider) {
    return new SimplifiedSuggestionsService_MembersInjector(mProcessingSchedulerProvider);
  }

  @Override
  public void injectMembers(SimplifiedSuggestionsService instance) {
    // Asks the provider on every call; whether repeated calls see the same scheduler depends on
    // how the provider is bound.
    injectMProcessingScheduler(instance, mProcessingSchedulerProvider.get());
  }

  public static void injectMProcessingScheduler(SimplifiedSuggestionsService instance,
      ISuggestionsProcessingScheduler mProcessingScheduler) {
    instance.mProcessingScheduler = mProcessingScheduler;
  }
}
