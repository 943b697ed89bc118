/*
 * Builds placeholder avatars for User models on demand for Glide instead of loading an image file.
 * The avatar is a grey square, with the user's first name character drawn in white, upper-cased
 * and centred, but only when that character is an ASCII letter or digit. buildLoadData picks a
 * cache key and wraps the user and target size in an inner fetcher. When Glide calls loadData, the
 * fetcher draws the bitmap using this loader's context, encodes it as PNG bytes and hands them
 * back as an InputStream.
 */
package co.ixletro.joyapp.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.model.User;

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

class JoyDefaultAvatarModelLoader implements ModelLoader<User, InputStream> {

    private static final String TAG = JoyDefaultAvatarModelLoader.class.getSimpleName();
    private Context mContext;

    public JoyDefaultAvatarModelLoader(Context context) {
        mContext = context;
    }

    private Bitmap generateAvatar(User user, int width, int height) {

        Bitmap bitmap;
        Canvas canvas;
        final Paint paint;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // An empty name makes charAt(0) throw StringIndexOutOfBoundsException, so every User
        // passed here needs a name of at least one character.
        char firstName = user.getName().charAt(0);
        char[] imageString = new char[1];
        Rect bounds = new Rect();

        canvas = new Canvas();
        canvas.setBitmap(bitmap);
        paint = new Paint();

        paint.setColor(mContext.getResources().getColor(R.color.grey8));
        // The background is filled over the whole bitmap first, so the text is drawn on top of it.
        canvas.drawRect(new Rect(0, 0, width, height), paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        // Any other first character, such as an accented letter, a symbol or another script,
        // leaves the avatar as a plain grey square.
        if (isEnglishLetterOrDigit(firstName)) {
            imageString[0] = Character.toUpperCase(firstName);
            paint.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.avatar_letter_fontsize));
            // The glyph's measured bounds supply its height, which is used below to centre it
            // vertically.
            paint.getTextBounds(imageString, 0, 1, bounds);

            int startOffsetX = 0;
            int startOffsetY = 0;
            // Align.CENTER centres the text horizontally on x; y is the baseline, pushed down by
            // half the glyph height. For example, with height 100 and bounds top -36, bottom 0,
            // the baseline is 50 + 18 = 68, so the glyph spans 32 to 68.
            canvas.drawText(imageString,
                    0,
                    1,
                    width / 2 + startOffsetX,
                    height / 2 + startOffsetY + (bounds.bottom - bounds.top) / 2,
                    paint);
        }
        return bitmap;
    }

    /**
     * Only ASCII ranges are checked, so characters such as 'é' or Arabic-Indic digits return false
     * even though Character.isLetterOrDigit accepts them.
     */
    private static boolean isEnglishLetterOrDigit(char character) {
        boolean isEnglishLetter = 'A' <= character && character <= 'Z' || 'a' <= character && character <= 'z';

        boolean isEnglishDigit = '0' <= character && character <= '9';

        return isEnglishLetter || isEnglishDigit;
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. If compress throws, the trace is
     * printed and whatever bytes were already written, possibly none, are returned. Closing a
     * ByteArrayOutputStream does nothing, so toByteArray still works afterwards.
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
    public LoadData<InputStream> buildLoadData(User user, int width, int height, Options options) {
        // The avatar URI is the key when present; otherwise the key combines id and size, so user
        // 7 at 96x96 gives "7-96-96".
        Key key = new ObjectKey(user.getAvatarUri() != null? user.getAvatarUri():
                user.getId() + "-" + width + "-" + height);
        return new LoadData<>(key, new UserAvatarGenerator(user, width, height));
    }

    @Override
    public boolean handles(User model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<User, InputStream> {

        @Override
        public ModelLoader<User, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The application context from the singleton is used, so loaders never hold an
            // Activity context.
            return new JoyDefaultAvatarModelLoader(JoyApplication.getInstance().getApplicationContext());
        }

        @Override
        public void teardown() {
            // Do nothing
        }
    }

    /**
     * This is a non-static inner class, so it can call the outer loader's generateAvatar and
     * saveBitmapToStream. It also implements Key.
     */
    class UserAvatarGenerator implements DataFetcher<InputStream>, Key {

        User model;
        int width;
        int height;

        public UserAvatarGenerator(User model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {

            Bitmap videoThumbnail = generateAvatar(model, width, height);
            byte[] b = saveBitmapToStream(videoThumbnail);

            InputStream is = new ByteArrayInputStream(b);
            // The data is delivered synchronously on the calling thread. There is no onLoadFailed
            // call, so an exception from drawing or encoding propagates out of loadData.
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
            // Only the user id feeds this digest. Width and height do not. CHARSET is the Key
            // interface's UTF-8 charset.
            digest.update(model.getId().toString().getBytes(CHARSET));
        }
    }

}
