/*
 * Turns an ACTION_SHOW_NOTIFICATION broadcast into a status notification. The title and cover path
 * are read from the intent extras. On an io thread it builds a PendingIntent that opens
 * SplashActivity with the suggestion extras, loads the cover through Glide as a 256x256 bitmap,
 * and posts the notification with that bitmap, or without one if loading fails. The outcome is
 * logged on the main thread. Other actions are ignored.
 */
package co.ixletro.joyapp.suggestions.schedulers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.utils.SchedulingUtils;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Base broadcast receiver responsible for handling generic suggestions computation actions /
 * events.
 */
public class SuggestionsBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SuggestionsBroadcastReceiver";

    // Actions
    /**
     * Used to draw notification suggestions
     */
    public static final String ACTION_SHOW_NOTIFICATION = "ACTION_SHOW_NOTIFICATION";

    // Params

    /**
     * Album name - used in case of suggestion notification builder
     */
    public static final String PARAM_SUGGESTION_TITLE = "PARAM_SUGGESTION_TITLE";
    /**
     * Cover path - used in case of suggestion notification builder
     */
    public static final String PARAM_SUGGESTION_COVER = "PARAM_SUGGESTION_COVER";

    @Override
    public void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        // getAction() is used without a null check, so the intent is expected to carry an action.
        if (action.equals(ACTION_SHOW_NOTIFICATION)) {
            final String albumTitle = intent.getStringExtra(PARAM_SUGGESTION_TITLE);
            final String coverPath = intent.getStringExtra(PARAM_SUGGESTION_COVER);
            Log.d(TAG, "Rendering suggestions notification:  " + albumTitle);

            Observable.fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    boolean coverLoaded = false;
                    Intent openSuggestionsCardsActivityIntent = new Intent(context, SplashActivity.class);
                    openSuggestionsCardsActivityIntent.putExtra("request", "LAUNCH_ALBUM_SUGGESTIONS_FLOW");
                    openSuggestionsCardsActivityIntent.putExtra("EXTRA_SUGGESTION_TITLE", albumTitle);
                    openSuggestionsCardsActivityIntent.putExtra("EXTRA_SUGGESTION_COVER", coverPath);
                    // NEW_TASK is needed because the activity is started from a receiver context
                    // rather than from an activity, and CLEAR_TOP clears any activities above an
                    // existing SplashActivity in that task.
                    openSuggestionsCardsActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 0 together with FLAG_UPDATE_CURRENT means every suggestion
                    // notification shares one PendingIntent, so a newer broadcast replaces the
                    // title and cover extras seen by earlier notifications.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            0,
                            openSuggestionsCardsActivityIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    try {
                        // get() blocks until Glide finishes decoding, which is why this whole
                        // callable runs on the io scheduler.
                        Bitmap cover = Glide.with(context)
                                .asBitmap()
                                .load(coverPath)
                                .submit(256, 256)
                                .get();
                        // The flag is set once a bitmap has been obtained, so the fallback below
                        // is skipped even though the notification call comes after it.
                        coverLoaded = true;
                        SchedulingUtils.makeStatusNotification(albumTitle, context, pendingIntent, cover);
                    } catch (ExecutionException | InterruptedException e) {
                        // cover could not be loaded, the notification is shown without it below
                    }

                    // This is reached when Glide fails or the wait is interrupted; the
                    // notification is then posted with a null cover.
                    if (!coverLoaded) {
                        SchedulingUtils.makeStatusNotification(albumTitle, context, pendingIntent, null);
                    }

                    // The emitted value only reports whether the cover was used; a failure to post
                    // the notification ends up in the error handler instead.
                    return coverLoaded;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(coverLoaded -> {
                                Log.d(TAG, "Notification successfully displayed. coverLoaded=" + coverLoaded);
                            },
                            throwable -> {
                                // Exceptions not caught above, such as runtime errors from Glide
                                // or from makeStatusNotification, arrive here. Without this
                                // handler, RxJava would pass them to its global error handler.
                                Log.e(TAG, "Notification display failed", throwable);
                            });
        }
    }
}
