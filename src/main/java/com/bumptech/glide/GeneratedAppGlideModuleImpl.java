/*
 * Every callback is forwarded to one JoyGlideCachingModule created in the constructor. The options
 * applied to the GlideBuilder, the registered components and the manifest-parsing choice therefore
 * all come from that module. No module classes are excluded, and each request manager built
 * through the factory is a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import co.ixletro.joyapp.glide.JoyGlideCachingModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide looks up by name at its first use to find the app's AppGlideModule, here
 * {@link JoyGlideCachingModule}; everything is handed to that module. Its request manager
 * factory makes Glide.with return the app's GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final JoyGlideCachingModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new JoyGlideCachingModule();
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: co.ixletro.joyapp.glide.JoyGlideCachingModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Whatever the app module returns decides whether Glide also looks for modules declared in the
    // manifest.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module that Glide discovers is skipped.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
