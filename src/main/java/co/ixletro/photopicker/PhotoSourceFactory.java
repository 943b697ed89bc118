/*
 * Creates the PhotoSource for a requested SourceType and has the given component inject its
 * dependencies before returning it. Each call builds a new instance, and nothing is cached between
 * calls, so callers that need one shared source must keep the result themselves.
 */
package co.ixletro.photopicker;

import android.content.Context;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.sources.CameraRollPhotoSource;
import co.ixletro.photopicker.sources.DropboxPhotoSource;
import co.ixletro.photopicker.sources.FacebookPhotoSource;
import co.ixletro.photopicker.sources.GooglePhotoSource;
import co.ixletro.photopicker.sources.InstagramPhotoSource;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.photopicker.sources.SuggestionsPhotoSource;

public class PhotoSourceFactory {

    public static PhotoSource getSource(PhotoSource.SourceType type, Context context, CommonsComponent joyApplicationComponent) {
        switch (type) {
            case CAMERA_ROLL: {

                // Sources receive only the application context, so they never keep a reference to
                // the context passed in, such as a short-lived Activity.
                CameraRollPhotoSource cameraRollPhotoSource = new CameraRollPhotoSource(context.getApplicationContext());
                joyApplicationComponent.inject(cameraRollPhotoSource);
                return cameraRollPhotoSource;
            }
            case GOOGLE_PHOTOS: {
                GooglePhotoSource googleFilePhotoSource = new GooglePhotoSource(context.getApplicationContext());
                joyApplicationComponent.inject(googleFilePhotoSource);
                return googleFilePhotoSource;
            }
            case DROPBOX: {
                DropboxPhotoSource dropboxPhotoSource = new DropboxPhotoSource(context.getApplicationContext());
                joyApplicationComponent.inject(dropboxPhotoSource);
                return dropboxPhotoSource;
            }
            case SUGGESTION: {
                // The suggestions source is built from the component itself instead of a context,
                // and it is still injected afterwards like the others.
                SuggestionsPhotoSource suggestionsPhotoSource = new SuggestionsPhotoSource(joyApplicationComponent);
                joyApplicationComponent.inject(suggestionsPhotoSource);
                return suggestionsPhotoSource;
            }
            case FACEBOOK: {
                FacebookPhotoSource facebookPhotoSource = new FacebookPhotoSource(context.getApplicationContext());
                joyApplicationComponent.inject(facebookPhotoSource);
                return facebookPhotoSource;
            }
            case INSTAGRAM: {
                InstagramPhotoSource instagramPhotoSource = new InstagramPhotoSource(context.getApplicationContext());
                joyApplicationComponent.inject(instagramPhotoSource);
                return instagramPhotoSource;
            }
            default: {
                // This branch is reached for any SourceType without a case above, including
                // constants added to the enum later; a null type throws NullPointerException at
                // the switch instead.
                throw new RuntimeException("Photo source not implemented: " + type);
            }

        }
    }
}
