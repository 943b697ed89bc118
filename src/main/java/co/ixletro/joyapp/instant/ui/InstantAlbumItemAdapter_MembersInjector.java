/*
 * Supplies an InstantAlbumItemAdapter with a Context and a Glide instance. The injector reads each
 * provider once per injectMembers call and writes the results into the adapter's context and glide
 * fields through the static helpers.
 */
package co.ixletro.joyapp.instant.ui;

import android.content.Context;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantAlbumItemAdapter_MembersInjector implements MembersInjector<InstantAlbumItemAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Glide> glideProvider;

  public InstantAlbumItemAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<Glide> glideProvider) {
    this.contextProvider = contextProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<InstantAlbumItemAdapter> create(Provider<Context> contextProvider,
      Provider<Glide> glideProvider) {
    return new InstantAlbumItemAdapter_MembersInjector(contextProvider, glideProvider);
  }

  @Override
  public void injectMembers(InstantAlbumItemAdapter instance) {
    // Context is set before Glide; if glideProvider.get() throws, context is already assigned.
    injectContext(instance, contextProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  public static void injectContext(InstantAlbumItemAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectGlide(InstantAlbumItemAdapter instance, Glide glide) {
    instance.glide = glide;
  }
}
