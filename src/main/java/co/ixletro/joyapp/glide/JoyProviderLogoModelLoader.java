/*
 * Renders provider logos for Glide by compositing two drawable resources instead of loading an
 * image file. The background drawable fills the requested size, and the icon drawable is painted
 * over its central half. buildLoadData keys on both resource ids plus the size and wraps them in
 * an inner fetcher. When Glide calls loadData, the fetcher draws the bitmap with this loader's
 * application context, compresses it to PNG and delivers the bytes as an InputStream. The Factory
 * builds each loader with the application context, and handles accepts every model.
 */
package co.ixletro.joyapp.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import co.ixletro.joyapp.JoyApplication;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

class JoyProviderLogoModelLoader implements ModelLoader<ProviderLogoModel, InputStream> {

    private static final String TAG = JoyProviderLogoModelLoader.class.getSimpleName();
    private Context mContext;

    public JoyProviderLogoModelLoader(Context context) {
        mContext = context;
    }

    private Bitmap generateLogo(ProviderLogoModel model, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Context.getDrawable needs API 21 or later, and it throws Resources.NotFoundException for
        // an id that does not resolve.
        final Drawable backgroundImage = mContext.getDrawable(model.getBackgroundResource());
        final Drawable iconImage = mContext.getDrawable(model.getIconResource());
        backgroundImage.setBounds(0, 0, width, height);
        Rect iconBounds = new Rect(backgroundImage.getBounds());
        // Insetting by a quarter on each side leaves half of each dimension. For example, 200x100
        // gives the rect (50,25)-(150,75), which is 100x50.
        iconBounds.inset(width / 4, height / 4); // icon fills the central half of the background
        iconImage.setBounds(iconBounds);

        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        // The background is drawn first, so the icon is painted over it.
        backgroundImage.draw(canvas);
        iconImage.draw(canvas);
        return bitmap;
    }

    /**
     * PNG ignores the quality argument. On a compress failure, the trace is printed and the bytes
     * written so far are returned. Closing a ByteArrayOutputStream has no effect on toByteArray.
     */
    public byte[] saveBitmapToStream(Bitmap bitmap) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                Log.e(TAG, "Exception while saving bitmap: ", e);
            }
        }
        return bos.toByteArray();
    }

    @Override
    public LoadData<InputStream> buildLoadData(ProviderLogoModel model, int width, int height, Options options) {
        // The icon id and width are joined with no separator. For example, background 10, icon 20
        // at 64x64 gives "10-2064-64".
        Key key = new ObjectKey(model.getBackgroundResource() + "-" + model.getIconResource() + width + "-" + height);
        return new LoadData<>(key, new LogoGenerator(model, width, height));
    }

    @Override
    public boolean handles(ProviderLogoModel model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<ProviderLogoModel, InputStream> {

        @Override
        public ModelLoader<ProviderLogoModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The application context from the singleton is used, so no Activity context is
            // retained.
            return new JoyProviderLogoModelLoader(JoyApplication.getInstance().getApplicationContext());
        }

        @Override
        public void teardown() {
            // Do nothing
        }
    }

    /**
     * This non-static inner class calls the outer loader's generateLogo and saveBitmapToStream,
     * and it doubles as a Key.
     */
    class LogoGenerator implements DataFetcher<InputStream>, Key {

        ProviderLogoModel model;
        int width;
        int height;

        public LogoGenerator(ProviderLogoModel model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {

            Bitmap videoThumbnail = generateLogo(model, width, height);
            byte[] b = saveBitmapToStream(videoThumbnail);

            InputStream is = new ByteArrayInputStream(b);
            // The data is delivered synchronously on the calling thread. A missing resource throws
            // out of loadData instead of calling onLoadFailed.
            callback.onDataReady(is);
        }

        @Override
        public void cleanup() {
            // Unimplemented
        }

        @Override
        public void cancel() {
            // Unimplemented
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest digest) {
            // The disk cache digest uses the same string as the in-memory ObjectKey, encoded with
            // Key's UTF-8 CHARSET.
            digest.update((model.getBackgroundResource() + "-" + model.getIconResource() + width + "-" + height).getBytes(CHARSET));
        }
    }

}
