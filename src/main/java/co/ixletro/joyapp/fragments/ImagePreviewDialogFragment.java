/*
 * Shows a single photo in a dimmed, full-width dialog. newInstance packs the URI, target size and
 * source type into arguments, and onCreate reads them back, rejecting missing arguments or a null
 * URI. onCreateView loads the image with Glide, routing Dropbox photos through a thumbnail model
 * instead of the raw URI. onStart then styles the dialog window, which exists only once the dialog
 * is built.
 */
package co.ixletro.joyapp.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import co.ixletro.glide.DropboxThumbnailLoader;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.mediaproviders.DropboxProvider;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class ImagePreviewDialogFragment extends AppCompatDialogFragment {

    private static final String ARG_PHOTO_WIDTH = "ARG_PHOTO_WIDTH";
    private static final String ARG_PHOTO_HEIGHT = "ARG_PHOTO_HEIGHT";
    private static final String ARG_PHOTO_SOURCE_TYPE = "ARG_PHOTO_SOURCE_TYPE";
    public static final String ARG_PHOTO_URI = "ARG_PHOTO_URI";

    private String mPhotoUri;
    private int mPhotoWidth;
    private int mPhotoHeight;
    private PhotoSource.SourceType mSourceType;

    @Inject
    Glide mGlide;

    public static ImagePreviewDialogFragment newInstance(String uri, int width,
                                                         int height, PhotoSource.SourceType sourceType) {

        Bundle args = new Bundle();
        args.putString(ARG_PHOTO_URI, uri);
        args.putInt(ARG_PHOTO_WIDTH, width);
        args.putInt(ARG_PHOTO_HEIGHT, height);
        // The enum is stored by ordinal and decoded in onCreate with values()[ordinal], so the
        // order of SourceType constants must not change while saved arguments may still be
        // restored; for example, ordinal 2 always maps back to the third constant.
        args.putInt(ARG_PHOTO_SOURCE_TYPE, sourceType.ordinal());

        ImagePreviewDialogFragment fragment = new ImagePreviewDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public ImagePreviewDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            throw new RuntimeException("getArguments cannot be null");
        }

        // A missing width or height reads as 0.
        mPhotoWidth = getArguments().getInt(ARG_PHOTO_WIDTH);
        mPhotoHeight = getArguments().getInt(ARG_PHOTO_HEIGHT);
        mPhotoUri = getArguments().getString(ARG_PHOTO_URI, null);
        // A missing source type reads as 0 and decodes to the first SourceType constant.
        mSourceType = PhotoSource.SourceType.values()[getArguments().getInt(ARG_PHOTO_SOURCE_TYPE)];
        if (mPhotoUri == null) {
            throw new RuntimeException("photoUri cannot be null");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((JoyApplication)getActivity().getApplication()).getApplicationComponent().inject(this);

        View view = inflater.inflate(R.layout.image_preview, container, false);

        ImageView imageView = view.findViewById(R.id.image_photo);
        // Dropbox photos load through DropboxModel at LARGE_THUMB_SIZE, and any other source loads
        // the URI string directly. override decodes the image to the size passed to newInstance.
        Glide.with(getContext())
                .load(mSourceType == PhotoSource.SourceType.DROPBOX ?
                        new DropboxThumbnailLoader.DropboxModel(mPhotoUri,
                                DropboxProvider.LARGE_THUMB_SIZE) : mPhotoUri)
                .override(mPhotoWidth, mPhotoHeight)
                .fitCenter()
                .dontTransform()
                .into(imageView);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The attributes object is changed and written back with setAttributes so that the new dim
        // amount is applied.
        WindowManager.LayoutParams params = window.getAttributes();
        // On the window's 0-to-1 dim scale, 0.6 darkens the content behind the dialog partway.
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        // The dialog takes the full width and its height from the content; the transparent
        // background removes the default dialog frame around the image.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public int getTheme() {
        return R.style.ImagePreviewTransition;
    }
}
