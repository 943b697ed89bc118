/*
 * Sets Glide's memory cache to a JoyMemoryCache sized by Glide's own calculator, and turns off the
 * manifest lookup for modules.
 */
package co.ixletro.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The Glide module of the commons library: Glide's memory cache becomes a {@link JoyMemoryCache}
 * of Glide's computed default size. An app extends it to register its own loaders and caches.
 */
public class JoyGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The calculator derives the default size from the device's memory and screen; the
        // application context is used so that no activity is held.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context.getApplicationContext()).build();
        builder.setMemoryCache(new JoyMemoryCache(calculator.getMemoryCacheSize()));
    }

    /**
     * All modules are declared in code, so the manifest is not searched for old-style modules.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
