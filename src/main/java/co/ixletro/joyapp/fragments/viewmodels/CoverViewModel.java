/*
 * Exposes an album's cover image, title, creation date, description and ownership flag to
 * data-binding layouts, and loads the cover into an ImageView. The constructor fills the injected
 * fields from the application component. It then reads the logged-in user from the sticky
 * LoggedInState event, so ownership can only be known if that event was posted before
 * construction. setAlbum rebinds every property, but only when the name or description differs.
 * The static binding adapter waits for the view's first pre-draw, then loads a resized cover URL,
 * the plain cover URL or a placeholder. A failed resized load falls back to the plain URL, and a
 * failed plain load falls back to the placeholder.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.model.Album;
import co.ixletro.model.Media;
import co.ixletro.model.User;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.utils.AlbumPermissionsUtils;
import co.ixletro.utils.ResizedImageUrlBuilder;
import co.ixletro.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class CoverViewModel extends BaseObservable {

    @Inject
    Context mContext;
    @Inject
    AlbumsService mAlbumsService;
    @Inject
    UserService mUsersService;
    @Inject
    EventBus mEventBus;

    private Album mAlbum;
    private User mLoggedInUser;
    private boolean mDescriptionExpanded;

    public CoverViewModel(Album album) {
        // Injection must run first, because the next lines read mEventBus and the field is still
        // null until the component fills it.
        JoyApplication.getInstance().getApplicationComponent().inject(this);

        this.mAlbum = album;
        // When no LoggedInState was posted, this returns null and mLoggedInUser stays null, so
        // isOwnedByLoggedInUser is asked about a null user.
        LoggedInState loggedInState = mEventBus.getStickyEvent(LoggedInState.class);
        if (loggedInState != null)
            mLoggedInUser = loggedInState.getUser();
    }

    @Bindable
    public String getCoverUrl() {
        Media coverMedia = getCoverMedia();
        //prefer the thumbnail URI of the cover media
        if (coverMedia != null && coverMedia.getThumbnailUri() != null)
            return coverMedia.getThumbnailUri();

        //fallback to local Uri which may be on the device storage
        if (mAlbum != null) {
            // Reached when there is no cover media or it has no thumbnail; the local URI itself
            // may also be null.
            return mAlbum.getLocalCoverUri();
        }
        return null;
    }

    @Bindable
    public String getTitle() {
        if (mAlbum != null)
            return mAlbum.getName();
        return null;
    }

    @Bindable
    public String getCreatedAt() {
        if (mAlbum != null) {
            // Uses the localized long date style, which typically spells out the month name,
            // rather than a fixed pattern.
            return mAlbum
                    .getCreatedAt()
                    .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG));
        }
        return null;
    }

    @Bindable
    public String getDescription() {
        if (mAlbum != null)
            return mAlbum.getDescription();
        return null;
    }

    @Bindable
    public boolean isOwnedByLoggedInUser() {
        // Ownership is decided once per call from the user captured at construction; a later login
        // or logout is not seen.
        return AlbumPermissionsUtils.isAlbumOwner(mAlbum, mLoggedInUser);
    }

    @Bindable
    public Album getAlbum() {
        return mAlbum;
    }

    public void setAlbum(Album album) {
        // The change must be computed before the assignment, because albumChanged compares the
        // incoming album against the current mAlbum.
        boolean albumChanged = albumChanged(album);
        this.mAlbum = album;
        // notifyChange rebinds every bindable property. Since only name and description are
        // compared, a new cover or date alone does not refresh bound views.
        if (albumChanged)
            notifyChange();
    }

    public Media getCoverMedia() {
        return mAlbum != null ? mAlbum.getCoverMedia() : null;
    }

    /**
     * Requires a non-null album; unlike the other accessors it has no null check.
     */
    public String getAlbumId() {
        return mAlbum.getId();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof AlbumViewModel &&
                ((AlbumViewModel) obj).getAlbumId().equalsIgnoreCase(getAlbumId()))
            return true;
        else
            return false;
    }

    /**
     * Any null-versus-non-null pair counts as a change, and two nulls count as no change.
     * Otherwise, name "Trip" against "Trip 2" sets changed to true even if the descriptions match.
     * The |= accumulates, so either field differing is enough.
     */
    private boolean albumChanged(Album albumToCompareTo) {
        boolean changed = false;
        if ((mAlbum == null && albumToCompareTo != null) ||
                (mAlbum != null && albumToCompareTo == null))
            return true;
        if (mAlbum == null && albumToCompareTo == null)
            return false;

        changed |= StringUtils.safeCompareStrings(mAlbum.getName(), albumToCompareTo.getName()) != true;
        changed |= StringUtils.safeCompareStrings(mAlbum.getDescription(), albumToCompareTo.getDescription()) != true;

        return changed;
    }


    /**
     * Waits for a pre-draw pass so that getWidth and getHeight return the measured size, which the
     * loaders pass to Glide's override and to the resized-URL builder.
     */
    @BindingAdapter("app:coverViewModel")
    public static void setImageUrl(ImageView imagePhoto, CoverViewModel coverViewModel) {
        Context context = imagePhoto.getContext();
        imagePhoto.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // A non-empty thumbnail URI selects the resized path. A null or empty
                        // thumbnail with a local cover URI selects the plain URL path, and neither
                        // selects the placeholder.
                        if (coverViewModel.getCoverMedia() != null && !StringUtils.isEmpty(coverViewModel.getCoverMedia().getThumbnailUri())) {
                            loadImageFromCoverViewModel(context, imagePhoto, coverViewModel);
                        } else if (coverViewModel.getCoverUrl() != null) {
                            loadImageFromCoverUrl(context, imagePhoto, coverViewModel.getCoverUrl());
                        } else {
                            loadPlaceholder(context, imagePhoto);
                        }

                        // The listener removes itself after its first run, so each binding call
                        // triggers one load. Returning true lets the pending draw go ahead.
                        imagePhoto.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
    }

    /**
     * Posting on a Handler bound to the calling thread's looper defers the placeholder to the next
     * message. This lets it run after a failing Glide callback has returned.
     */
    private static void loadPlaceholder(Context context, ImageView imagePhoto) {
        new Handler().post(() -> {
            imagePhoto.setScaleType(ImageView.ScaleType.CENTER);
            imagePhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cover_placeholder));
            imagePhoto.setBackgroundColor(ContextCompat.getColor(context, R.color.grey1));
        });
    }

    private static void loadImageFromCoverUrl(Context context, ImageView imagePhoto, String coverUrl) {
        // Clears any grey background left by an earlier placeholder before the image loads.
        imagePhoto.setBackground(null);
        imagePhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // DiskCacheStrategy.ALL keeps both the source and the resized, center-cropped result on
        // disk.
        Glide.with(context)
                .load(coverUrl)
                .centerCrop()
                .override(imagePhoto.getWidth(), imagePhoto.getHeight())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadPlaceholder(context, imagePhoto);
                        // Returning false lets Glide also apply its own failure handling to the
                        // target, while the posted placeholder sets the final image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imagePhoto);
    }

    /**
     * Requests a server-resized image sized from the media's own dimensions and the measured view
     * size, decoded as a bitmap.
     */
    private static void loadImageFromCoverViewModel(Context context, ImageView imagePhoto, CoverViewModel coverViewModel) {
        imagePhoto.setBackground(null);
        imagePhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Glide.with(context)
                .asBitmap()
                .load(ResizedImageUrlBuilder.getCoverUri(coverViewModel.getCoverMedia(), coverViewModel.getCoverMedia().getWidth(),
                        coverViewModel.getCoverMedia().getHeight(), imagePhoto.getWidth(), imagePhoto.getHeight()))
                .centerCrop()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        /* If the resized image can't be loaded, fall back to the cover URL */
                        new Handler().post(() -> loadImageFromCoverUrl(context, imagePhoto, coverViewModel.getCoverUrl()));
                        // Returning true stops Glide from handling the failure itself. The
                        // fallback uses getCoverUrl, which here is the same thumbnail URI because
                        // this path requires it non-empty, so the unresized thumbnail is tried
                        // next.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .override(imagePhoto.getWidth(), imagePhoto.getHeight())
                .into(imagePhoto);
    }

    /**
     * A plain flag for the view to remember; setDescriptionExpanded notifies no bindings.
     */
    public boolean isDescriptionExpanded() {
        return mDescriptionExpanded;
    }

    public void setDescriptionExpanded(boolean descriptionExpanded) {
        mDescriptionExpanded = descriptionExpanded;
    }
}
