/*
 * Glide's least-recently-used memory cache for decoded resources, with a capacity given by the
 * constructor argument and measured by each resource's reported size. Each override calls the
 * LruResourceCache method of the same name and returns its result unchanged. Eviction, lookups and
 * size accounting therefore work exactly as in the base class.
 */
package co.ixletro.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class JoyMemoryCache extends LruResourceCache {

  private static final String TAG = JoyMemoryCache.class.getSimpleName();

  public JoyMemoryCache(int size) {
    super(size);
  }

  @Override public long getCurrentSize() {
    return super.getCurrentSize();
  }

  @Override protected void onItemEvicted(Key key, Resource<?> item) {
    super.onItemEvicted(key, item);
  }

  @Override public Resource<?> put(Key key, Resource<?> item) {
    return super.put(key, item);
  }

  @Override public Resource<?> get(Key key) {
    final Resource<?> resource = super.get(key);
    return resource;
  }

  @Override public boolean contains(Key key) {
    return super.contains(key);
  }
}
