/*
 * Glide ModelLoader that turns a GroupItem into a composite avatar image served as a PNG
 * InputStream. buildLoadData pairs a key, built from the members' emails and the requested size,
 * with a GroupAvatarGenerator. That generator's loadData picks a layout from the number of members
 * with a non-empty avatar, capped at three. Each layout fetches member avatars synchronously
 * through Glide, blocking the fetching thread. The single-member layout returns its one avatar as
 * is, while the others draw tiles onto one ARGB_8888 canvas with a gap between them. The result is
 * compressed to PNG bytes and passed to the callback. Factory builds the loader with the
 * application context.
 */
package co.ixletro.joyapp.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.GroupItem;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SingleItem;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Makes a JoyContact Group Avatar image which consists of up to three available avatars.
 */
class JoyContactGroupAvatarLoader implements ModelLoader<GroupItem, InputStream> {

    private static final String TAG = "JoyContactGroupAvatarLoader";

    /**
     * Used only to start the per-member Glide loads in getAvatar.
     */
    private Context mContext;

    public JoyContactGroupAvatarLoader(Context context) {
        mContext = context;
    }

    /**
     * Builds an order-independent id by summing email hash codes, with int overflow wrapping and
     * null emails adding 0. Members whose email hashes are 10 and -3 give avatar-7, and an empty
     * group gives avatar-0. All members count here, not only those with avatars.
     */
    public static String getGroupId(GroupItem model) {
        int hashSum = 0;
        for (SingleItem item : model.getItems()) {
            hashSum += item.getEmail() != null ? item.getEmail().hashCode() : 0;
        }
        return "avatar-" + hashSum;
    }

    /**
     * Returns null when no member has an avatar; one, two or three valid members select the
     * matching layout, and the default branch only ever sees three because getValidItems caps the
     * list.
     */
    private Bitmap generateAvatar(GroupItem group, int width, int height) {
        AvatarLayout avatarLayout;

        List<SingleItem> validItems = getValidItems(group);
        switch (validItems.size()) {
            case 0:
                return null;
            case 1:
                avatarLayout = new AvatarLayoutOne(width, height, validItems);
                break;
            case 2:
                avatarLayout = new AvatarLayoutTwo(width, height, validItems);
                break;
            default:
                avatarLayout = new AvatarLayoutThree(width, height, validItems);
                break;
        }

        return avatarLayout.getMergedAvatar();
    }

    /**
     * Keeps list order and takes the first three members whose avatar string is non-empty, so
     * members without avatars never take up a tile.
     */
    private List<SingleItem> getValidItems(GroupItem group) {
        return Stream.of(group.getItems())
                .filter(item -> !TextUtils.isEmpty(item.getAvatar())).limit(3)
                .collect(Collectors.toList());
    }

    /**
     * Blocks the calling thread until Glide delivers a center-cropped bitmap of the requested
     * size; an interrupt or a failed load is printed and yields null. Callers either pass that
     * null on or replace it with orBlank.
     */
    private Bitmap getAvatar(SingleItem item, int width, int height) {
        try {
            RequestBuilder<Bitmap> builder =
                    Glide.with(mContext)
                            .asBitmap()
                            .load(item.getAvatar())
                            .centerCrop()
                            .override(width, height);

            FutureTarget<Bitmap> futureTarget = builder.submit(width, height);
            return futureTarget.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the given bitmap, or a blank one of the given size when it is null.
     */
    private Bitmap orBlank(Bitmap bitmap, int width, int height) {
        // A newly created ARGB_8888 bitmap is fully transparent, so a failed member leaves an
        // empty tile while the layout's drawing and width calls still work.
        return bitmap != null ? bitmap : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Compresses to PNG, for which the quality value of 100 has no effect because PNG is lossless.
     * If compress throws, including on a null bitmap, the error is printed and whatever bytes were
     * written, possibly none, are returned; toByteArray still works after close on a
     * ByteArrayOutputStream.
     */
    public byte[] saveBitmapToStream(Bitmap bitmap) {
        ByteArrayOutputStream bitmapOutStream = new ByteArrayOutputStream();
        try {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bitmapOutStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                bitmapOutStream.close();
            } catch (IOException e) {
                Log.e(TAG, "Exception while saving bitmap: ", e);
            }
        }

        return bitmapOutStream.toByteArray();
    }

    /**
     * The key appends the size directly to the group id, so avatar-7 at 200x150 becomes
     * avatar-7200-150 and each size of the same group is cached separately.
     */
    @Override
    public LoadData<InputStream> buildLoadData(GroupItem model, int width, int height, Options options) {
        return new LoadData<>(
                new ObjectKey(getGroupId(model) + width + "-" + height),
                new GroupAvatarGenerator(model, width, height)
        );
    }

    @Override
    public boolean handles(GroupItem model) {
        // Accepts every GroupItem, including groups with no avatars, which still reach loadData.
        return true;
    }

    /**
     * Holds the size and member list shared by the layouts; BORDER_SIZE is the pixel gap left
     * between tiles.
     */
    public abstract class AvatarLayout {
        public static final int BORDER_SIZE = 3;
        final int mWidth;
        final int mHeight;
        final List<SingleItem> mItems;

        public AvatarLayout(int width, int height, List<SingleItem> items) {
            mWidth = width;
            mHeight = height;
            mItems = items;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        public abstract Bitmap getMergedAvatar();
    }

    public class AvatarLayoutOne extends AvatarLayout {
        public AvatarLayoutOne(int width, int height, List<SingleItem> items) {
            super(width, height, items);
        }

        /**
         * Returns the member's bitmap at full size without orBlank, so a failed load yields null
         * here.
         */
        @Override
        public Bitmap getMergedAvatar() {
            return getBitmaps().get(0);
        }

        public List<Bitmap> getBitmaps() {
            List<Bitmap> bitmaps = new ArrayList<>();
            bitmaps.add(getAvatar(mItems.get(0), mWidth, mHeight));
            return bitmaps;
        }
    }

    public class AvatarLayoutTwo extends AvatarLayout {
        public AvatarLayoutTwo(int width, int height, List<SingleItem> items) {
            super(width, height, items);
        }

        /**
         * Draws two half-width tiles side by side. For a 200x200 request each tile is 99x200, the
         * left one at x 0 and the right one at x 102, which is the left width plus the 3 pixel
         * border.
         */
        @Override
        public Bitmap getMergedAvatar() {
            List<Bitmap> images = getBitmaps();

            Bitmap picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas comboImage = new Canvas(picture);
            comboImage.drawBitmap(images.get(0), 0f, 0f, null);
            comboImage.drawBitmap(images.get(1), images.get(0).getWidth() + BORDER_SIZE, 0f, null);

            return picture;
        }

        /**
         * Each fetch falls back to a blank tile of the same size, so getMergedAvatar can always
         * read the first width and draw both images.
         */
        public List<Bitmap> getBitmaps() {
            List<Bitmap> bitmaps = new ArrayList<>();
            bitmaps.add(orBlank(getAvatar(mItems.get(0), mWidth / 2 - 1, mHeight), mWidth / 2 - 1, mHeight));
            bitmaps.add(orBlank(getAvatar(mItems.get(1), mWidth / 2 - 1, mHeight), mWidth / 2 - 1, mHeight));
            return bitmaps;
        }
    }

    public class AvatarLayoutThree extends AvatarLayout {
        public AvatarLayoutThree(int width, int height, List<SingleItem> items) {
            super(width, height, items);
        }

        /**
         * Stacks the first two members in the left column and puts the third at full height on the
         * right. For 200x200 the tiles are 99x99 at (0,0), 99x99 at (0,102) and 99x200 at (102,0).
         */
        @Override
        public Bitmap getMergedAvatar() {
            List<Bitmap> images = getBitmaps();

            Bitmap picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas comboImage = new Canvas(picture);
            comboImage.drawBitmap(images.get(0), 0f, 0f, null);
            comboImage.drawBitmap(images.get(1), 0f, images.get(0).getHeight() + BORDER_SIZE, null);
            comboImage.drawBitmap(images.get(2), images.get(0).getWidth() + BORDER_SIZE, 0f, null);

            return picture;
        }

        public List<Bitmap> getBitmaps() {
            List<Bitmap> bitmaps = new ArrayList<>();
            bitmaps.add(orBlank(getAvatar(mItems.get(0), mWidth / 2 - 1, mHeight / 2 - 1), mWidth / 2 - 1, mHeight / 2 - 1));
            bitmaps.add(orBlank(getAvatar(mItems.get(1), mWidth / 2 - 1, mHeight / 2 - 1), mWidth / 2 - 1, mHeight / 2 - 1));
            bitmaps.add(orBlank(getAvatar(mItems.get(2), mWidth / 2 - 1, mHeight), mWidth / 2 - 1, mHeight));
            return bitmaps;
        }
    }

    /**
     * Produces the image data for one load and also implements Key; the model and size are fixed
     * at construction.
     */
    class GroupAvatarGenerator implements DataFetcher<InputStream>, Key {

        int width;
        int height;
        GroupItem model;

        public GroupAvatarGenerator(GroupItem model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        /**
         * Does all work synchronously on the thread Glide calls it on, including the blocking
         * member fetches, then passes the PNG bytes as an in-memory stream; the callback always
         * receives a stream, which is empty if no bitmap was made.
         */
        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            Bitmap bitmap = generateAvatar(model, width, height);
            byte[] imageData = saveBitmapToStream(bitmap);
            callback.onDataReady(new ByteArrayInputStream(imageData));
        }

        /**
         * Nothing is held open: the stream wraps a byte array, and the member fetches have already
         * returned by the time data is delivered.
         */
        @Override
        public void cleanup() {
        }

        /**
         * Cancel has no effect, so a generation that has started runs to completion.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        /**
         * Reports the data as produced on the device rather than fetched from a remote source.
         */
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        /**
         * Feeds only the group id into the digest, not the size, encoded with the Key interface's
         * charset.
         */
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(getGroupId(model).getBytes(CHARSET));
        }
    }

    /**
     * Every loader built here uses the application context from JoyApplication, so the loader
     * holds no reference to an activity.
     */
    public static class Factory implements ModelLoaderFactory<GroupItem, InputStream> {

        @Override
        public ModelLoader<GroupItem, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new JoyContactGroupAvatarLoader(JoyApplication.getInstance().getApplicationContext());
        }

        @Override
        public void teardown() {
        }
    }
}
