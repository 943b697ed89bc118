/*
 * Loads a photo file passed in the arguments, shows it in a crop view with a hole-shaped mask and
 * returns the cropped result to the hosting activity. The image is decoded once the root view has
 * been laid out and scaled to fit within 1080 by 1080. It is kept in mBitmap, and the source file
 * is then deleted. A recreated view reuses mBitmap instead of loading again. onSubmit writes the
 * cropped bitmap to a new image file and finishes the activity with it as an OK result.
 */
package co.ixletro.joyapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentEditAvatarBinding;
import co.ixletro.utils.FileUtils;

import com.adamstyrc.cookiecutter.CookieCutterShape;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class EditAvatarFragment extends BaseFragment {


    private static final String ARG_FILE = "ARG_FILE";
    private static final String TAG = "EditAvatarFragment";

    @Inject
    Glide mGlide;
    FragmentEditAvatarBinding mBinding;
    /**
     * Outlives view recreation while this fragment instance lives. Non-null means the photo is
     * loaded and its file already deleted.
     */
    private Bitmap mBitmap;
    File mPhotoFile;


    public EditAvatarFragment(){

    }

    /**
     * File is Serializable, so it can travel in the arguments bundle and is read back in onCreate.
     */
    public static EditAvatarFragment newInstance(File photoFile) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILE, photoFile);
        EditAvatarFragment fragment = new EditAvatarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the bundle and the file are required, and either one missing throws before any view
        // is built.
        if(getArguments() == null) {
            throw new RuntimeException("getArguments is null. You have to pass ARG_FILE");
        }
        mPhotoFile = (File)getArguments().getSerializable(ARG_FILE);
        if(mPhotoFile == null) {
            throw new RuntimeException("You have to pass ARG_FILE");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_avatar, container,false);
        mBinding.imageAvatar.getParams().setShape(CookieCutterShape.HOLE);
        mBinding.imageAvatar.getParams().setMinImageSize(300);

        // Loading only when mBitmap is null matters because the photo file is deleted after the
        // first load, so a second attempt would have nothing to read.
        if(mBitmap == null) {
            //wait until view measured
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first makes the load run once, on the first
                            // layout pass, rather than after every layout.
                            mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // fitCenter with a 1080 by 1080 override keeps the aspect ratio inside
                            // that box; for example, a 4000 by 3000 photo is decoded at 1080 by
                            // 810.
                            mGlide.with(getContext())
                                    .asBitmap()
                                    .load(Uri.fromFile(mPhotoFile))
                                    .fitCenter()
                                    .override(1080, 1080)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            mBitmap = resource;
                                            mBinding.imageAvatar.setImageBitmap(resource);
                                            // Once the source file is deleted, the image exists
                                            // only in mBitmap.
                                            mPhotoFile.delete();
                                        }
                                    });

                        }
                    }
            );

            return mBinding.getRoot();
        } else {
            mBinding.imageAvatar.setImageBitmap(mBitmap);
        }


        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /* ---------------------------- *
     |  Public Methods              |
     * ---------------------------- */

    public void onSubmit() {
        // Does nothing until the image has loaded.
        if(mBitmap == null) {
            return;
        }

        File file = null;
        try {
            // If creating the file throws, file stays null and the method ends without saving or
            // closing the activity.
            file = FileUtils.createImageFile(getContext(), "cropped-avatar");
        } catch (IOException io) { }

        if(file != null) {
            FileUtils.saveBitmap(file, mBinding.imageAvatar.getCroppedBitmap());
            Intent intent = new Intent();
            // The saved File goes back as a Serializable extra under EXTRA_PHOTO_FILE, with
            // RESULT_OK, before the activity finishes.
            intent.putExtra("EXTRA_PHOTO_FILE", file);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

}
