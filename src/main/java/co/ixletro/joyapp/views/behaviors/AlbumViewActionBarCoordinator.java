/*
 * Fades the floating album action bar's background from transparent to opaque white as the
 * RecyclerView scrolls past the cover image. A scroll listener adds up the vertical scroll deltas
 * in mOffset and turns that total into a background alpha. setEnabled, onPause and onResume add or
 * remove the listener. onViewsDestroyed drops both views, after which badge and add-button updates
 * no longer reach the bar.
 */
package co.ixletro.joyapp.views.behaviors;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyAlbumActionBar;
import co.ixletro.joyapp.views.JoyAlbumGridLayoutManager;

public class AlbumViewActionBarCoordinator {
    private static final String TAG = "AlbumViewActionBarCoordinator";

    private int mDarkColor;
    private boolean mEnabled;
    private int mSubscribersCount = 0;
    private int mWhiteColor;
    private int mOffset = 0;
    RecyclerView mRecycler;
    JoyAlbumActionBar mFloatingActionbar;
    private ArgbEvaluator mArgbEvaluator;
    private int mCoverHeight;

    public AlbumViewActionBarCoordinator(RecyclerView recyclerView, JoyAlbumActionBar actionBar) {
        mRecycler = recyclerView;
        mFloatingActionbar = actionBar;
        mArgbEvaluator = new ArgbEvaluator();
        mCoverHeight = mFloatingActionbar.getContext().getResources().getDimensionPixelSize(R.dimen.cover_image_height);
        mWhiteColor = ContextCompat.getColor(mFloatingActionbar.getContext(), R.color.white);
        mDarkColor = ContextCompat.getColor(mFloatingActionbar.getContext(), R.color.badge_text_color);

        if (mRecycler == null) {
            throw new RuntimeException("Coordinator must be attached AFTER you bind the RecyclerView");
        }
    }

    /**
     * With mEnabled false no listener from this class is attached, so there is nothing to remove.
     */
    public void onPause() {
        if (!mEnabled) {
            return;
        }
        unregisterListeners();
    }

    private void unregisterListeners() {
        mRecycler.setOnScrollListener(null);
    }

    public void onResume() {
        if (!mEnabled) {
            return;
        }
        registerListeners();
    }

    private void registerListeners() {
        // setOnScrollListener replaces the previous listener, so registering from both
        // setEnabled(true) and onResume still leaves only one.
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mOffset is a running sum of dy rather than a position read from the layout; the
                // reset below re-anchors it at the top of the list.
                mOffset += dy;
                int[] completlyVisiblePosition = ((JoyAlbumGridLayoutManager) mRecycler.getLayoutManager()).findFirstCompletelyVisibleItemPositions(null);
                if (completlyVisiblePosition != null) {
                    // Item 0 being fully visible means the list is at its top, so the bar turns
                    // transparent again. The cast requires the layout manager to be a
                    // JoyAlbumGridLayoutManager.
                    if (completlyVisiblePosition[0] == 0) {
                        mOffset = 0;
                    }
                }
                setToolbarBackgroundAlpha(mOffset);
            }
        });
    }

    public void onViewsDestroyed() {
        unregisterListeners();
        mRecycler = null;
        mFloatingActionbar = null;
    }

    /**
     * The mapping is linear: with a 300 px cover and an offset of 150, alpha is 150*255/300 = 127.
     * From 300 on the bar is solid white, which is how setEnabled(false) forces it opaque by
     * passing Integer.MAX_VALUE.
     */
    private void setToolbarBackgroundAlpha(int offset) {
        if (offset < mCoverHeight) {
            int alpha = (offset * 255) / mCoverHeight;

            Log.e(TAG, "alpha: "+alpha);
            mFloatingActionbar.setBackgroundColor(Color.argb(alpha,255,255,255));
        } else {
            Log.e(TAG, "alpha: 1.0f");
            mFloatingActionbar.setBackgroundColor(Color.WHITE);
        }
    }

    public void displayAddButton(boolean value) {
        if (mFloatingActionbar != null) {
            mFloatingActionbar.setShowAddButton(value);
        }
    }

    public void setSubscribersCount(int count) {
        mSubscribersCount = count;
        renderSubscribersCountBadge();
    }

    private void renderSubscribersCountBadge() {
        if (mFloatingActionbar != null) {
            mFloatingActionbar.setSubscribersCount(mSubscribersCount);
        }
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;

        if(mEnabled) {
            registerListeners();
        } else {
            unregisterListeners();
            setToolbarBackgroundAlpha(Integer.MAX_VALUE);
        }
    }
}
