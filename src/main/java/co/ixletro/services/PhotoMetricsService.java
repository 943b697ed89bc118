/*
 * Works out and caches two image sizes in pixels: a square size for album list items, taken from a
 * dimension resource, and a full-screen media size, measured from a reference layout. init must be
 * called first with an Activity. It stores the resource ids, computes both sizes and marks the
 * service ready. After that the public getters return the cached points without needing a context.
 * The full-screen size is also saved through the preferences service, so later runs reuse it
 * instead of measuring again.
 */
package co.ixletro.services;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import co.ixletro.di.CommonsComponent;

import javax.inject.Inject;

public class PhotoMetricsService {

    private static final String TAG = PhotoMetricsService.class.getSimpleName();

    public static final String METRICS_INITIALIZED_KEY = "pm-initialized";

    @Inject
    PreferencesService mPreferencesService;

    /**
     * Resource ids set by init; they are read only while a size is still uncached.
     */
    private int mReferenceLayoutId;
    private int mFullscreenViewId;
    private int mAlbumListSizeDimensionId;
    private Point albumsListImageSize = null;
    private Point fullScreenMediaImageSize = null;

    /**
     * Set only after both sizes have been computed in init; the public getters throw while it is
     * false.
     */
    private boolean initialized = false;

    public PhotoMetricsService(CommonsComponent appComponent){
        appComponent.inject(this);
    }

    /**
     * Calling init again stores the new ids but does not recompute, because both sizes are already
     * cached and the null checks skip the work.
     */
    public void init(Activity activity, int referenceLayoutId, int fullscreenViewId, int albumListSizeDimensionId){
        this.mReferenceLayoutId = referenceLayoutId;
        this.mFullscreenViewId = fullscreenViewId;
        this.mAlbumListSizeDimensionId = albumListSizeDimensionId;
        getAlbumListImageSize(activity);
        getFullScreenMediaImageSize(activity);
        initialized = true;
    }

    public Point getAlbumsListImageSize(){
        Point result;
        if( !initialized ){
            throw new RuntimeException("PhotoMetricsService must be initialized via init(Activity activity) before calling getAlbumListImageSize()");
        } else {
            // Passing null works because init has already filled the cache, so the context is
            // never read.
            result = getAlbumListImageSize(null);
        }
        return result;
    }

    public Point getFullScreenMediaImageSize(){
        Point result;
        if( !initialized ){
            throw new RuntimeException("PhotoMetricsService must be initialized via init(Activity activity) before calling getFullScreenMediaImageSize()");
        } else {
            // As above, the cached size from init means the null activity is never used.
            result = getFullScreenMediaImageSize(null);
        }
        return result;
    }

    private Point getAlbumListImageSize(Context context){
        if( albumsListImageSize == null ){
            Resources resources = context.getResources();
            // getDimensionPixelSize converts the dimension to whole pixels, and the same value is
            // used for both sides; a size of 120 gives a 120 x 120 point.
            int size = resources.getDimensionPixelSize(mAlbumListSizeDimensionId);
            albumsListImageSize = new Point(size, size);
            Log.d(TAG, "getAlbumListImageSize() got image size of " + albumsListImageSize.x + " x " + albumsListImageSize.y);
        }
        return albumsListImageSize;
    }

    private Point getFullScreenMediaImageSize(Activity activity){
        if( fullScreenMediaImageSize == null ){
            // See if we already have a full screen media image size that we can use
            Point cachedFullScreenMediaImageSize =
                    mPreferencesService.getPoint("fullScreenMediaImageSize", null);
            // The layout is measured only when no size was saved; the result is then saved, so the
            // measurement is reused until that saved entry is gone.
            if( cachedFullScreenMediaImageSize == null ){
                fullScreenMediaImageSize = computeFullScreenMediaImageSize(activity);
                mPreferencesService.setPoint("fullScreenMediaImageSize", fullScreenMediaImageSize);
            } else {
                fullScreenMediaImageSize = cachedFullScreenMediaImageSize;
                Log.d(TAG, "getFullScreenMediaImageSize() returning cached image size of " + fullScreenMediaImageSize.x + " x " + fullScreenMediaImageSize.y);
            }
        }
        return fullScreenMediaImageSize;
    }

    private Point computeFullScreenMediaImageSize(Activity activity){
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the view is never attached to the window; it exists here
        // only to be measured.
        View view = layoutInflater.inflate(mReferenceLayoutId, null);
        // The reference layout is measured at exactly the content view's size, so the content view
        // must already be laid out. Before layout its size is 0 x 0, and that is what would be
        // measured against and cached.
        View mainContentView = activity.findViewById(android.R.id.content);
        view.measure(
                View.MeasureSpec.makeMeasureSpec(mainContentView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mainContentView.getHeight(), View.MeasureSpec.EXACTLY)
        );
        // The view with mFullscreenViewId must exist in the reference layout, otherwise
        // findViewById returns null here.
        View image = view.findViewById(mFullscreenViewId);
        Log.d(TAG, "computeFullScreenMediaImageSize() got full screen image size of " + image.getMeasuredWidth() + " x " + image.getMeasuredHeight());
        return new Point(image.getMeasuredWidth(), image.getMeasuredHeight());
    }

    public boolean isInitialized() {
        return initialized;
    }
}
