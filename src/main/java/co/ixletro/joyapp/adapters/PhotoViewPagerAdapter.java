/*
 * Pages through a list of media, choosing for each item a video player, an animated image view for
 * GIFs, or a plain photo view. Only the first fragment built after construction or after swapList
 * is told it is the first. getItemPosition keeps a page only while its media still sits at the
 * position it was created for; otherwise the pager drops the page and rebuilds it. This is what
 * lets swapList replace the list and refresh the pages.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.IMediaPositionHolder;
import co.ixletro.joyapp.fragments.ImageViewPhotoFragment;
import co.ixletro.joyapp.fragments.PhotoFragment;
import co.ixletro.joyapp.fragments.VideoPlayerFragment;
import co.ixletro.joyapp.fragments.viewmodels.MediaViewModel;
import co.ixletro.model.Media;

import java.util.List;

import javax.inject.Inject;

public class PhotoViewPagerAdapter extends FragmentStatePagerAdapter {

    public static final String ITEM_VIEW_TAG = "ITEM_VIEW_TAG";

    @Inject
    Context mContext;

    private int mTransitionImageSize;
    private List<MediaViewModel> mData;

    private int mCurrentMediaIndex;

    private boolean mFirstTime;

    public PhotoViewPagerAdapter(FragmentManager fm, ApplicationComponent component, List<MediaViewModel> data) {
        super(fm);
        component.inject(this);
        mData = data;
        mFirstTime = true;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(Object object) {

        // Page objects are cast to IMediaPositionHolder, so a page object of any other type throws
        // ClassCastException here.
        IMediaPositionHolder holder = (IMediaPositionHolder) object;

        Media m = holder.getMedia();
        int position = holder.getPosition();

        // Relies on MediaViewModel equality for a wrapped Media. For example, if an item moved
        // from position 2 to 3, indexOf returns 3 and the page built for position 2 is discarded.
        if (position != mData.indexOf(new MediaViewModel(m))) {
            return POSITION_NONE; // to remove
        }
        //item position not changed
        return position;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first page requested gets true, and it need not be position 0; later pages get
        // false until swapList sets the flag again.
        boolean isFirstPosition = mFirstTime;
        if (mFirstTime) {
            mFirstTime = false;
        }

        Media m = mData.get(position).getMedia();

        if (isVideoItem(m)) {
            return VideoPlayerFragment.newInstance(m, position, isFirstPosition);
        } else {
            // The content type is lowercased first, so "image/GIF" also selects the animated view;
            // non-video items need a non-null content type here.
            if (m.getContentType().toLowerCase().contains("gif")) {
                return ImageViewPhotoFragment.newInstance(m, position, isFirstPosition);
            }

            return PhotoFragment.newInstance(m, position, isFirstPosition);
        }
    }

    private boolean isVideoItem(Media m) {
        return m != null && m.isVideo();
    }

    public void setTransitionImageSizeAndIndex(int size, int index) {
        mTransitionImageSize = size;
        mCurrentMediaIndex = index;
    }

    public void swapList(List<MediaViewModel> items) {
        mData = items;
        mFirstTime = true;
        notifyDataSetChanged();
    }
}
