/*
 * Builds intents that send the app into a content flow, plus helpers for view URIs and for voice
 * input. For album, group, all-media and comment targets there is a pair of methods.
 * buildIntentForX aims an intent at SplashActivity, adds a "request" extra naming the flow along
 * with the IDs, and wraps it with its parent stack in a PendingIntent. decorateIntentForX writes
 * the same extras onto an intent the caller already holds. Each pair writes the same keys and
 * values, so a change to one needs the same change to the other.
 */
package co.ixletro.joyapp.utils;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;

import co.ixletro.joyapp.activities.AlbumNewActivity;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.utils.StringUtils;

import java.util.List;
import java.util.Locale;

public class IntentUtils {

    private IntentUtils() {

    }

    /**
     * True only when action equals Intent.ACTION_VIEW exactly; a null or empty action returns
     * false before compareTo is reached.
     */
    public static boolean isViewAction(String action) {
        return !StringUtils.isEmpty(action) && action.compareTo(Intent.ACTION_VIEW) == 0;
    }

    /**
     * Get albumId from a URI whose path is /album/<albumId>
     */

    public static String getAlbumIdFromUri(Uri uri) {
        // Matches only a path of exactly two segments whose first is "album" in any case:
        // /album/42 and /Album/42 give "42", while /album and /album/42/x give null. The uri
        // itself must not be null, since getPathSegments is called on it directly.
        final List<String> pathSegments = uri.getPathSegments();

        if (null == pathSegments || 0 == pathSegments.size()) {
            return null;
        }

        if (pathSegments.get(0).compareToIgnoreCase("album") == 0 && pathSegments.size() == 2) {
            return pathSegments.get(1);
        }

        return null;
    }


    /**
     * Build the fake back stack for this intent
     */

    public static PendingIntent buildIntentForOpenAlbum(Context context, String groupId, String albumId, String title) {
        // The IDs and the "request" extra are the only record of the target.
        // addNextIntentWithParentStack prepends the parents declared for SplashActivity, so Back
        // leads through them.
        Intent joyIntent = new Intent(context, SplashActivity.class);
        joyIntent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, albumId);
        joyIntent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, groupId);
        joyIntent.putExtra("request", "LAUNCH_ALBUM_BY_ID_FLOW");

        // Every builder here uses a request code taken from its intent's contents with
        // FLAG_UPDATE_CURRENT, and all target SplashActivity. PendingIntents that differ only in
        // extras are treated as the same one, so the request code keeps each target separate.
        return TaskStackBuilder.create(context)
                // Adds the intents that comprise the Back stack.
                .addNextIntentWithParentStack(joyIntent)
                // Gets a PendingIntent containing the entire back stack.
                .getPendingIntent(joyIntent.toUri(0).hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Add the extras for opening an album to the given intent
     */

    public static void decorateIntentForOpenAlbum(Intent intent, Context context, String groupId, String albumId, String title) {
        // Writes the same three extras as buildIntentForOpenAlbum onto the caller's intent,
        // replacing any values under those keys. It sets no component or flags, so the caller
        // decides which activity receives them.
        intent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, albumId);
        intent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, groupId);
        intent.putExtra("request", "LAUNCH_ALBUM_BY_ID_FLOW");

    }

    /**
     * Build Pending intent for opening a Group
     */
    public static PendingIntent buildIntentForOpenGroup(Context context, String groupId) {
        // Its request value differs from the album builder's, so its toUri string, and with it the
        // request code, differs even for the same group ID.
        Intent makeFirstPartOfBackStackIntent = new Intent(context, SplashActivity.class);
        makeFirstPartOfBackStackIntent.putExtra("request", "LAUNCH_GROUP_FEED_BY_ID_FLOW");
        makeFirstPartOfBackStackIntent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, groupId);

        return TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(makeFirstPartOfBackStackIntent)
                .getPendingIntent(makeFirstPartOfBackStackIntent.toUri(0).hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);

    }

    public static void decorateIntentForOpenGroup(Intent intent, Context context, String groupId) {
        intent.putExtra("request", "LAUNCH_GROUP_FEED_BY_ID_FLOW");
        intent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, groupId);
    }

    /**
     * Build Pending intent for opening all media of a group
     */
    public static PendingIntent buildIntentForOpenAllMedia(Context context, String groupId, String mediaId) {
        // Reuses the album flow's request value, with the literal "noalbum" in place of an album
        // ID, and adds the media ID under the key "EXTRA_MEDIA_ID".
        Intent makeFirstPartOfBackStackIntent = new Intent(context, SplashActivity.class);
        makeFirstPartOfBackStackIntent.putExtra("request", "LAUNCH_ALBUM_BY_ID_FLOW");
        makeFirstPartOfBackStackIntent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, groupId);
        makeFirstPartOfBackStackIntent.putExtra("EXTRA_MEDIA_ID", mediaId);
        makeFirstPartOfBackStackIntent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, "noalbum");


        return TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(makeFirstPartOfBackStackIntent)
                .getPendingIntent(makeFirstPartOfBackStackIntent.toUri(0).hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Must mirror buildIntentForOpenAllMedia key for key, including the literal "noalbum" album
     * ID.
     */
    public static void decorateIntentForOpenAllMedia(Intent intent, Context context, String groupId, String mediaId) {
        intent.putExtra("request", "LAUNCH_ALBUM_BY_ID_FLOW");
        intent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, groupId);
        intent.putExtra("EXTRA_MEDIA_ID", mediaId);
        intent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, "noalbum");

    }

    /**
     * Build Pending intent for opening a comment
     */
    public static PendingIntent buildIntentForOpenComment(Context context, String groupId, String mediaId, String commentId) {
        // Keys here are the literal strings "EXTRA_COMMENT_ID", "EXTRA_MEDIA_ID" and
        // "EXTRA_GROUP_ID" rather than AlbumNewActivity constants, so the receiving side has to
        // read these same strings.
        Intent makeFirstPartOfBackStackIntent = new Intent(context, SplashActivity.class);
        makeFirstPartOfBackStackIntent.putExtra("request", "LAUNCH_COMMENT_BY_ID_FLOW");
        makeFirstPartOfBackStackIntent.putExtra("EXTRA_COMMENT_ID", commentId);
        makeFirstPartOfBackStackIntent.putExtra("EXTRA_MEDIA_ID", mediaId);
        makeFirstPartOfBackStackIntent.putExtra("EXTRA_GROUP_ID", groupId);
        // Only the comment intents add FLAG_ACTIVITY_NEW_TASK. The flag is part of the intent, so
        // it also enters the toUri string that yields the request code.
        makeFirstPartOfBackStackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        return TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(makeFirstPartOfBackStackIntent)
                .getPendingIntent(makeFirstPartOfBackStackIntent.toUri(0).hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Mirrors buildIntentForOpenComment, including the NEW_TASK flag, which addFlags ORs into any
     * flags the caller already set.
     */
    public static void decorateIntentForOpenComment(Intent intent, Context context, String groupId, String mediaId, String commentId) {
        intent.putExtra("request", "LAUNCH_COMMENT_BY_ID_FLOW");
        intent.putExtra("EXTRA_COMMENT_ID", commentId);
        intent.putExtra("EXTRA_MEDIA_ID", mediaId);
        intent.putExtra("EXTRA_GROUP_ID", groupId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Launch the "speak" button within a fragment
     */

    public static void promptSpeechInput(Fragment fragmentToReceiveResult, int voiceRecognitionRequestCode, String voiceInputHint) {

        // Asks the installed speech recognizer for free-form text in the device's default locale,
        // with voiceInputHint as the prompt. The recognised text comes back to the fragment's
        // onActivityResult under voiceRecognitionRequestCode.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, voiceInputHint);

        // When no activity handles ACTION_RECOGNIZE_SPEECH, the exception is only logged, so the
        // fragment receives no result and the caller gets no sign of the failure.
        try {
            fragmentToReceiveResult.startActivityForResult(intent, voiceRecognitionRequestCode);
        } catch (ActivityNotFoundException exception) {
            Log.e("GoogleSpeechRecognizer", "Unable to start voice input activity", exception);
        }
    }


}
