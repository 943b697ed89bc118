/*
 * Configures Glide's app-wide caches and adds this app's custom model loaders on top of those
 * registered by JoyGlideModule. Glide calls applyOptions with its builder to replace the default
 * memory cache, bitmap pool and disk cache. It then calls registerComponents, where the parent's
 * registrations run first and the loaders for Dropbox thumbnails, user avatars, contact and group
 * avatars and provider logos are prepended.
 */
package co.ixletro.joyapp.glide;

import android.content.Context;
import android.util.Log;

import co.ixletro.glide.DropboxThumbnailLoader;
import co.ixletro.glide.GroupAvatarModel;
import co.ixletro.glide.JoyGlideModule;
import co.ixletro.glide.JoyGroupAvatarLoader;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.GroupItem;
import co.ixletro.model.User;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import java.io.InputStream;

/**
 * Extension for {@link JoyGlideModule} which primarily exists to set custom caching configuration.
 * We make the various memory caches 20% larger and use a 250MB disk cache.
 */
public class JoyGlideCachingModule extends JoyGlideModule {

    private static final String TAG = JoyGlideCachingModule.class.getSimpleName();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The calculator derives default sizes from the device's memory class and screen size.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(
                context.getApplicationContext()).build();

        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // The cast truncates any fraction. For example, a 40MB default of 41,943,040 bytes becomes
        // 50,331,648 bytes, which is 48MB.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        // This is 262,144,000 bytes, well within int range.
        int customDiskCacheSize = 250 * 1024 * 1024; // 250MB

        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
        // The disk cache lives in the app's internal cache directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, customDiskCacheSize));

        // Integer division rounds these down to whole MB, so a size under 1MB logs as 0MB.
        Log.d(TAG, "defaultMemoryCacheSize=" + defaultMemoryCacheSize / (1024 * 1024) + "MB");
        Log.d(TAG, "defaultBitmapPoolSize=" + defaultBitmapPoolSize / (1024 * 1024) + "MB");
        Log.d(TAG, "customMemoryCacheSize=" + customMemoryCacheSize / (1024 * 1024) + "MB");
        Log.d(TAG, "customBitmapPoolSize=" + customBitmapPoolSize / (1024 * 1024) + "MB");
        Log.d(TAG, "diskCacheSize=" + customDiskCacheSize / (1024 * 1024) + "MB");
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The parent registers first, and prepend then places each loader ahead of any already
        // registered for the same model and data class, so these are tried first.
        super.registerComponents(context, glide, registry);
        registry.prepend(DropboxThumbnailLoader.DropboxModel.class, InputStream.class,
                new DropboxThumbnailLoader.Factory(context));
        registry.prepend(User.class, InputStream.class, new JoyDefaultAvatarModelLoader.Factory());
        registry.prepend(GroupItem.class, InputStream.class, new JoyContactGroupAvatarLoader.Factory());
        registry.prepend(GroupAvatarModel.class, InputStream.class,
                new JoyGroupAvatarLoader.Factory(JoyApplication.getInstance().getApplicationComponent()));
        registry.prepend(ProviderLogoModel.class, InputStream.class, new JoyProviderLogoModelLoader.Factory());
    }
}
