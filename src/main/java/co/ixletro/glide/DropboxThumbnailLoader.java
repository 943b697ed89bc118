/*
 * Plugs Dropbox thumbnails into Glide. A DropboxModel names a remote path and a thumbnail size,
 * and the Factory builds a loader from a Context. buildLoadData pairs a cache key taken from the
 * model's string form with a fetcher that asks the injected DropboxProvider for a JPEG thumbnail
 * stream. The constructor must inject mDropboxProvider before any fetch runs, because loadData
 * reads that field directly. The fetcher keeps the stream it opened so that cleanup can close it
 * once Glide is done with it.
 */
package co.ixletro.glide;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import co.ixletro.di.DependencyInjectionHelper;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.utils.StringUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.files.ThumbnailFormat;
import com.dropbox.core.v2.files.ThumbnailSize;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public class DropboxThumbnailLoader implements ModelLoader<DropboxThumbnailLoader.DropboxModel, InputStream> {

  private static final String TAG = DropboxThumbnailLoader.class.getSimpleName();

  /**
   * Identity of one thumbnail request. equals and hashCode both go through toString, which joins
   * the path with the size's string form, so two models with the same path and size produce the
   * same Glide key.
   */
  public static class DropboxModel {
    private String mPath;
    private ThumbnailSize mThumbSize;

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DropboxModel)) return false;
      DropboxModel that = (DropboxModel) o;
      // Compares the joined strings, so a null path or size takes part as the text "null" instead
      // of throwing.
      return StringUtils.safeCompareStrings(toString(), that.toString());
    }

    @Override public int hashCode() {
      return toString().hashCode();
    }

    @Override public String toString() {
      return mPath + mThumbSize;
    }

    public DropboxModel(String path, ThumbnailSize thumbnailSize) {
      mPath = path;
      mThumbSize = thumbnailSize;
    }

    public String getPath() {
      return mPath;
    }

    public ThumbnailSize getThumbSize() {
      return mThumbSize;
    }
  }

  /**
   * Inner (non-static) class, so it reads the enclosing loader's injected mDropboxProvider.
   */
  private class DropboxDataFetcher implements DataFetcher<InputStream> {

    DropboxModel mModel;
    InputStream mInputStream;

    public DropboxDataFetcher(DropboxModel model) {
      mModel = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
      try {
        // The stream is stored in mInputStream before it is handed to Glide, so cleanup can close
        // it later. Only DbxException is caught here, and it is passed on through onLoadFailed.
        InputStream inputStream = mDropboxProvider.getThumbnailStream(mModel.getPath(),
            mModel.getThumbSize(), ThumbnailFormat.JPEG).getInputStream();
        mInputStream = inputStream;
        callback.onDataReady(inputStream);
      } catch (DbxException e) {
        Log.e(TAG, "Exception while fetching stream from remote: ", e);
        callback.onLoadFailed(e);
      }
    }

    @Override public void cleanup() {
      if (mInputStream != null) {
        try {
          mInputStream.close();
        } catch (IOException e) {
          Log.e(TAG, "Exception while closing stream: ", e);
        }
        // Clearing the field makes a second cleanup call do nothing.
        mInputStream = null;
      }
    }

    /**
     * Nothing to interrupt: a fetch that has started runs until loadData returns.
     */
    @Override public void cancel() {

    }

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
      // REMOTE tells Glide the bytes came over the network, which it takes into account when
      // choosing what to keep in its disk cache.
      return DataSource.REMOTE;
    }
  }

  public static class Factory implements ModelLoaderFactory<DropboxModel, InputStream> {

    Context mContext;

    public Factory(Context context) {
      mContext = context;
    }

    @Override
    public ModelLoader<DropboxModel, InputStream> build(MultiModelLoaderFactory unused) {
      return new DropboxThumbnailLoader(mContext);
    }

    @Override
    public void teardown() {}
  }

  /**
   * Filled by the constructor's injection call; it is null until then.
   */
  @Inject DropboxProvider mDropboxProvider;

  private Context mContext;

  public DropboxThumbnailLoader(Context context) {
    mContext = context;
    // Takes the library component from the application and injects this loader; the application
    // context must be an Application for the cast to succeed.
    DependencyInjectionHelper.getLibraryComponent(((Application) mContext.getApplicationContext()))
        .inject(this);
  }

  @Override public LoadData<InputStream> buildLoadData(DropboxModel model, int width, int height,
      Options options) {
    // The key is the model's toString, so equal models share one key; width and height are not
    // part of it, so every requested size maps to the same entry.
    return new LoadData<>(new ObjectKey(model.toString()), new DropboxDataFetcher(model));
  }

  /**
   * Accepts every DropboxModel.
   */
  @Override public boolean handles(DropboxModel model) {
    return true;
  }
}
