/*
 * Builds Repository instances for the Dagger graph. Each call to get() takes a Context from the
 * injected provider and passes it to newInstance, which constructs a new Repository every time.
 */
package co.ixletro.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<Context> contextProvider;

  public Repository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Repository get() {
    return newInstance(contextProvider.get());
  }

  public static Repository_Factory create(Provider<Context> contextProvider) {
    return new Repository_Factory(contextProvider);
  }

  public static Repository newInstance(Context context) {
    return new Repository(context);
  }
}
