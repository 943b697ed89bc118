/*
 * Shows a grid of photos divided by full-width section headers, built from a PhotoViewerViewModel
 * passed in through the fragment arguments. newInstance wraps the model with Parceler, and
 * onCreate unwraps it, failing fast when it is absent. onCreateView builds a three-column grid
 * whose span lookup asks the adapter for each item's view type, so a header fills a whole row
 * while a photo takes one cell. The adapter shares the mData list, so adding to that list and then
 * calling notifyDataSetChanged is what updates the screen. Listener registration is paired with
 * onResume and onPause.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.PhotoViewerAdapter;
import co.ixletro.joyapp.databinding.FragmentPhotoViewerBinding;
import co.ixletro.joyapp.fragments.viewmodels.PhotoViewerViewModel;
import co.ixletro.joyapp.views.decorators.PhotoViewerItemDecorator;
import co.ixletro.model.Media;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/*
  Description: Instagram like Photo Viewer with section titles (HEADER VIEW TYPES)
*/

public class PhotoViewerFragment extends BaseFragment {

  /**
   * Bundle key shared by newInstance and onCreate; both must use it for the model to round-trip.
   */
  public static final String ARG_EXTRA_PHOTO_VIEWER_MODEL = "ARG_EXTRA_PHOTO_VIEWER_MODEL";

  private PhotoViewerViewModel mPhotoViewerViewModel;
  private FragmentPhotoViewerBinding mBinding;
  private PhotoViewerAdapter mAdapter;
  private static final int COLUMN_COUNT = 3;
  private GridLayoutManager mLayoutManager;
  private List<PhotoViewerAdapter.GalleryItem> mData;


  /**
   * The view model is wrapped with Parceler so it can be stored as a Parcelable in the arguments
   * bundle, which Android keeps when it recreates the fragment.
   */
  public static PhotoViewerFragment newInstance(PhotoViewerViewModel viewModel) {

    PhotoViewerFragment fragment = new PhotoViewerFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_EXTRA_PHOTO_VIEWER_MODEL, Parcels.wrap(viewModel));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both checks throw. Missing arguments mean newInstance was bypassed, and a null unwrap means
    // the key held no model.
    if (getArguments() == null) {
      throw new RuntimeException("You must provide a valid PhotoViewerViewModel.");
    }

    mPhotoViewerViewModel = Parcels.unwrap(getArguments().getParcelable(ARG_EXTRA_PHOTO_VIEWER_MODEL));

    if (mPhotoViewerViewModel == null) {
      throw new RuntimeException("You must provide a valid PhotoViewerViewModel.");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_viewer, container, false);

    mLayoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
    mBinding.recyclerView.setLayoutManager(mLayoutManager);
    mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

    int spanSpacing = getResources().getDimensionPixelSize(R.dimen.photo_picker_column_spacing);
    mBinding.recyclerView.addItemDecoration(new PhotoViewerItemDecorator(COLUMN_COUNT, spanSpacing));

    // mAdapter is captured here but only assigned further down. The lookup is queried during
    // layout, after setAdapter, so this order works. The view type is used as an index into
    // GalleryItemType.values(), so it must equal the enum ordinal.
    mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {

        PhotoViewerAdapter.GalleryItemType galleryType = PhotoViewerAdapter.GalleryItemType.values()[mAdapter.getItemViewType(position)];
        switch (galleryType) {
          // Example: a header followed by ten photos lays out as one full row of 3 spans, then
          // photo rows of 3, 3, 3 and 1.
          case PHOTO:
            return 1;
          case SECTION:
            return COLUMN_COUNT;
          default:
            return -1;
        }
      }
    });

    // The adapter receives this same list object, so later adds to mData reach it without copying.
    // The cast holds because the list is created as an ArrayList here.
    mData = new ArrayList<>(10);
    mAdapter = new PhotoViewerAdapter((ArrayList<PhotoViewerAdapter.GalleryItem>) mData);
    mBinding.recyclerView.setAdapter(mAdapter);

    generateTestData();
    return mBinding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    registerListeners();
  }

  @Override
  public void onPause() {
    super.onPause();
    unregisterListeners();
  }

  /**
   * Adds three sections holding 10, 2 and 7 photos, 22 items in all, each photo sized 300 by 300.
   * It notifies the adapter once for the whole batch.
   */
  private void generateTestData() {

    mData.add(new PhotoViewerAdapter.GallerySection("SUNDAY - JANUARY 3, 2017"));

    for (int x = 0; x < 10; x++) {
      Media media = new Media();
      media.setThumbnailUri("http://placekitten.com/401/400");
      media.setWidth(300);
      media.setHeight(300);
      mData.add(new PhotoViewerAdapter.GalleryPhoto(media));
    }


    mData.add(new PhotoViewerAdapter.GallerySection("THURSDAY - NOVEMBER 28, 2016"));


    for (int x = 0; x < 2; x++) {
      Media media = new Media();
      media.setThumbnailUri("http://placekitten.com/401/400");
      media.setWidth(300);
      media.setHeight(300);
      mData.add(new PhotoViewerAdapter.GalleryPhoto(media));
    }


    mData.add(new PhotoViewerAdapter.GallerySection("WEDNESDAY - AUGUST 19, 2016"));

    for (int x = 0; x < 7; x++) {
      Media media = new Media();
      media.setThumbnailUri("http://placekitten.com/401/400");
      media.setWidth(300);
      media.setHeight(300);
      mData.add(new PhotoViewerAdapter.GalleryPhoto(media));
    }

    mAdapter.notifyDataSetChanged();
  }


  /**
   * Runs on every onResume, and unregisterListeners runs on every onPause, so the two stay paired
   * across the resumed period.
   */
  public void registerListeners() {


  }

  public void unregisterListeners() {

  }
}
