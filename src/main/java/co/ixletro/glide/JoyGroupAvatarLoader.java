/*
 * Builds one picture for a group out of up to four member pictures and serves it to Glide as a
 * loader for GroupAvatarModel. buildLoadData keys the request by the model's caching key plus the
 * requested size and returns a GroupAvatarGenerator. That generator's loadData merges the bitmaps
 * already stored in the model, using a layout chosen by their count, and returns the result as PNG
 * bytes. fetchAvatars produces bitmaps at the tile sizes those layouts expect: each layout's
 * getBitmaps asks Glide for one picture per member and waits for it. The injected Context must be
 * set before getAvatar runs.
 */
package co.ixletro.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.model.User;
import co.ixletro.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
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

import javax.inject.Inject;

public class JoyGroupAvatarLoader implements ModelLoader<GroupAvatarModel, InputStream> {

  private static final String TAG = JoyGroupAvatarLoader.class.getSimpleName();

  /**
   * Set by the component in the constructor; getAvatar uses it to start Glide requests.
   */
  @Inject Context mContext;

  public JoyGroupAvatarLoader(CommonsComponent commonsComponent) {
    commonsComponent.inject(this);
  }

  public static class Factory implements ModelLoaderFactory<GroupAvatarModel, InputStream> {

    private CommonsComponent commonsComponent;

    public Factory(CommonsComponent commonsComponent) {
      this.commonsComponent = commonsComponent;
    }

    @Override
    public ModelLoader<GroupAvatarModel, InputStream> build(MultiModelLoaderFactory unused) {
      return new JoyGroupAvatarLoader(commonsComponent);
    }

    @Override
    public void teardown() {}
  }

  @Override
  public LoadData<InputStream> buildLoadData(GroupAvatarModel model, int width, int height, Options options) {
    String baseKey = GroupAvatarModel.getCachingKeyForModel(model);
    // The size is appended so the same group at different sizes gets separate entries; e.g. a
    // 100×100 request turns key "group-…" into "group-…100-100".
    ObjectKey key = new ObjectKey(baseKey + width + "-" + height);
    return new LoadData<>(key, new GroupAvatarGenerator(model, width, height));
  }

  @Override public boolean handles(GroupAvatarModel model) {
    return true;
  }

  /**
   * Also implements Key, but its disk-key digest uses only the model's caching key, without width
   * or height.
   */
  class GroupAvatarGenerator implements DataFetcher<InputStream>, Key {

    GroupAvatarModel model;
    int width;
    int height;

    public GroupAvatarGenerator(GroupAvatarModel model, int width, int height) {
      this.model = model;
      this.width = width;
      this.height = height;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
      // A null result means the model had no bitmaps or held a null one; that is reported as a
      // failure instead of an empty stream.
      Bitmap canvasGroupPicture = generateAvatar(model, width, height);
      if (canvasGroupPicture == null) {
        callback.onLoadFailed(new IOException("No member bitmaps to draw the group picture"));
        return;
      }
      // Encoded as lossless PNG and wrapped in an in-memory stream, which is why cleanup has
      // nothing to close.
      byte[] byteArray = saveBitmapToStream(canvasGroupPicture);
      InputStream is = new ByteArrayInputStream(byteArray);
      callback.onDataReady(is);
    }

    @Override public void cleanup() {}

    @Override public void cancel() {}

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
      String key = GroupAvatarModel.getCachingKeyForModel(model);

      // CHARSET is the charset constant inherited from Glide's Key interface.
      messageDigest.update(key.getBytes(CHARSET));
    }
  }

  /**
   * Chooses a layout by the number of selected members, which the selection keeps at four or
   * fewer. The layout then fetches one bitmap per member at its tile size. With no members the
   * result is an empty list. The layouts are built with null items because only getBitmaps is
   * called on them here.
   */
  public List<Bitmap> fetchAvatars(GroupAvatarModel model, int width, int height) {
    List<User> members = model.selectUsersForGroupAvatar();
    int memberCount = members.size();

    AvatarLayout layout = null;

    switch (memberCount) {
      case 0:
        break;
      case 1:
        layout = new AvatarLayoutOne(width, height, null);
        break;
      case 2:
        layout = new AvatarLayoutTwo(width, height, null);
        break;
      case 3:
        layout = new AvatarLayoutThree(width, height, null);
        break;
      case 4:
        layout = new AvatarLayoutFour(width, height, null);
        break;
      default:
        layout = new AvatarLayoutOne(width, height, null);
        break;
    }

    if (layout != null) {
      return layout.getBitmaps(members);
    }
    return new ArrayList<>();
  }

  /**
   * Chooses a layout by the number of stored bitmaps; more than four falls back to
   * AvatarLayoutOne, which shows only the first bitmap.
   */
  private Bitmap generateAvatar(GroupAvatarModel model, int width, int height) {
    List<Bitmap> bitmaps = model.getAvatarBitmaps();
    AvatarLayout layout = null;

    int memberCount = bitmaps.size();
    switch (memberCount) {
      case 0:
        break;
      case 1:
        layout = new AvatarLayoutOne(width, height, bitmaps);
        break;
      case 2:
        layout = new AvatarLayoutTwo(width, height, bitmaps);
        break;
      case 3:
        layout = new AvatarLayoutThree(width, height, bitmaps);
        break;
      case 4:
        layout = new AvatarLayoutFour(width, height, bitmaps);
        break;
      default:
        layout = new AvatarLayoutOne(width, height, bitmaps);
        break;
    }
    // A null entry is the bitmap of a member whose getAvatar call returned null; in that case no
    // picture is merged.
    if (layout == null || bitmaps.contains(null)) {
      return null;
    }
    return layout.getMergedAvatar();
  }

  /**
   * Waits on Glide's future, so the calling thread blocks until the load finishes. A member
   * without an avatar URI is passed to Glide as the User object itself. Any failure returns null.
   */
  private Bitmap getAvatar(User member, int width, int height) {
    Bitmap bitmap = null;
    final String avatarUri = member.getAvatarUri();

    try {
      if (StringUtils.isEmpty(avatarUri)) {
        FutureTarget<Bitmap> target = Glide.with(mContext)
                .asBitmap()
                .load(member)
                .centerCrop()
                .submit(width, height);
        bitmap = target.get();
      } else {

        FutureTarget<Bitmap> target = Glide.with(mContext)
                .asBitmap()
                .load(member.getAvatarUri())
                .centerCrop()
                .submit(width, height);
        bitmap = target.get();
      }
    } catch (InterruptedException e) {
      // Restores the interrupt flag so code further up can still see the interruption.
      Thread.currentThread().interrupt();
      Log.e(TAG, "Exception: ", e);
    } catch (ExecutionException e) {
      Log.e(TAG, "Exception: ", e);
    }
    return bitmap;
  }

  public byte[] saveBitmapToStream(Bitmap bitmap) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      // Failures are only printed; the method then returns whatever bytes were written, possibly
      // none.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns the
        // bytes.
        baos.close();
      } catch (IOException e) {
        Log.e(TAG, "Exception while saving bitmap: ", e);
      }
    }
    return baos.toByteArray();
  }

  /**
   * A tile arrangement. mItems is null when the layout is built for getBitmaps, and it holds the
   * fetched bitmaps when the layout is built for getMergedAvatar.
   */
  public abstract class AvatarLayout {

    /**
     * Pixel gap between tiles; in the tile sizes below, BORDER_SIZE / 2 is integer division and
     * equals 1.
     */
    public static final int BORDER_SIZE = 3;
    final int mWidth;
    final int mHeight;
    final List<Bitmap> mItems;

    public AvatarLayout(int width, int height, List<Bitmap> items) {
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
    public abstract List<Bitmap> getBitmaps(List<User> members);
  }

  public class AvatarLayoutOne extends AvatarLayout {

    public AvatarLayoutOne(int width, int height, List<Bitmap> items) {
      super(width, height, items);
    }

    public Bitmap getMergedAvatar() {
      // Returns the single bitmap at its own size, without redrawing it to mWidth × mHeight.
      return mItems.get(0);
    }

    @Override
    public List<Bitmap> getBitmaps(List<User> members) {
      List<Bitmap> bitmaps = new ArrayList<>(1);
      bitmaps.add(getAvatar(members.get(0), mWidth, mHeight));
      return bitmaps;
    }
  }

  public class AvatarLayoutTwo extends AvatarLayout {

    public AvatarLayoutTwo(int width, int height, List<Bitmap> items) {
      super(width, height, items);
    }

    public Bitmap getMergedAvatar() {
      // Two tiles side by side; e.g. 100×100 fetches two 49×100 tiles, and the second is drawn at
      // x = 49 + 3 = 52.
      Bitmap finalBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(finalBitmap);

      canvas.drawBitmap(mItems.get(0), 0, 0, null);
      canvas.drawBitmap(mItems.get(1), (mItems.get(0)).getWidth() + BORDER_SIZE, 0, null);

      return finalBitmap;
    }

    @Override
    public List<Bitmap> getBitmaps(List<User> members) {
      List<Bitmap> bitmaps = new ArrayList<>();
      bitmaps.add(getAvatar(members.get(0), mWidth / 2 - BORDER_SIZE / 2, mHeight));
      bitmaps.add(getAvatar(members.get(1), mWidth / 2 - BORDER_SIZE / 2, mHeight));
      return bitmaps;
    }

  }

  public class AvatarLayoutThree extends AvatarLayout {

      public AvatarLayoutThree(int width, int height, List<Bitmap> items) {
        super(width, height, items);
      }

    public Bitmap getMergedAvatar() {
      Bitmap finalBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(finalBitmap);

      // Two tiles stacked in the left column and one full-height tile on the right; e.g. 100×100
      // gives 49×49 tiles at (0,0) and (0,52) and a 49×100 tile at (52,0).
      canvas.drawBitmap(mItems.get(0), 0, 0, null);
      canvas.drawBitmap(mItems.get(1), 0, mItems.get(0).getHeight() + BORDER_SIZE, null);
      canvas.drawBitmap(mItems.get(2), (mItems.get(0)).getWidth() + BORDER_SIZE, 0, null);

      return finalBitmap;
    }

      @Override
      public List<Bitmap> getBitmaps(List<User> members) {
        List<Bitmap> bitmaps = new ArrayList<>(members.size());
        bitmaps.add(getAvatar(members.get(0), mWidth / 2 - BORDER_SIZE / 2, mHeight / 2 - BORDER_SIZE / 2));
        bitmaps.add(getAvatar(members.get(1), mWidth / 2 - BORDER_SIZE / 2, mHeight / 2 - BORDER_SIZE / 2));
        bitmaps.add(getAvatar(members.get(2), mWidth / 2 - BORDER_SIZE / 2, mHeight));
        return bitmaps;
      }
  }

  public class AvatarLayoutFour extends AvatarLayout {

    public AvatarLayoutFour(int width, int height, List<Bitmap> items) {
      super(width, height, items);
    }

    public Bitmap getMergedAvatar() {
      Bitmap finalBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(finalBitmap);

      // Quadrant offsets are taken from the first bitmap's actual size plus the border, not from
      // mWidth; e.g. 49 + 3 = 52 on both axes. The order is top-left, bottom-left, top-right,
      // bottom-right.
      canvas.drawBitmap(mItems.get(0), 0, 0, null);
      canvas.drawBitmap(mItems.get(1), 0, mItems.get(0).getHeight() + BORDER_SIZE, null);
      canvas.drawBitmap(mItems.get(2), mItems.get(0).getWidth() + BORDER_SIZE, 0, null);
      canvas.drawBitmap(mItems.get(3), mItems.get(0).getWidth() + BORDER_SIZE, mItems.get(0).getHeight() + BORDER_SIZE, null);

      return finalBitmap;
    }
    @Override
    public List<Bitmap> getBitmaps(List<User> members) {
      List<Bitmap> bitmaps = new ArrayList<>(members.size());
      bitmaps.add(getAvatar(members.get(0), mWidth / 2 - BORDER_SIZE / 2, mHeight / 2 - BORDER_SIZE / 2));
      bitmaps.add(getAvatar(members.get(1), mWidth / 2 - BORDER_SIZE / 2, mHeight / 2 - BORDER_SIZE / 2));
      bitmaps.add(getAvatar(members.get(2), mWidth / 2 - BORDER_SIZE / 2, mHeight / 2 - BORDER_SIZE / 2));
      bitmaps.add(getAvatar(members.get(3), mWidth / 2 - BORDER_SIZE / 2, mHeight / 2 - BORDER_SIZE / 2));
      return bitmaps;
    }
  }
}
