/*
 * Gates starting the suggestions service on AlbumListFragment behind both the coarse and fine
 * location permissions. startSuggestionsServiceWithPermissionCheck takes one of three paths: it
 * starts the service at once, hands the fragment a rationale request, or asks the system for the
 * permissions. The fragment must pass its permission result to onRequestPermissionsResult, which
 * matches it by request code and calls the start, never-ask-again or denied callback. The nested
 * request holds the fragment weakly, so a rationale prompt that outlives the fragment does
 * nothing.
 */
package co.ixletro.joyapp.fragments;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AlbumListFragmentPermissionsDispatcher {
    /**
     * hasSelfPermissions and verifyPermissions pass only when both location permissions are
     * granted.
     */
    private static final String[] PERMISSION_STARTSUGGESTIONSSERVICE = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * The direct request and the rationale's proceed path both use this code, so both results land
     * in the same switch case.
     */
    private static final int REQUEST_STARTSUGGESTIONSSERVICE = 2;

    private AlbumListFragmentPermissionsDispatcher() {
    }

    static void startSuggestionsServiceWithPermissionCheck(AlbumListFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTSUGGESTIONSSERVICE)) {
            target.startSuggestionsService();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSUGGESTIONSSERVICE)) {
            target.locationOnShowRationale(new AlbumListFragmentStartSuggestionsServicePermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_STARTSUGGESTIONSSERVICE, REQUEST_STARTSUGGESTIONSSERVICE);
        }
    }

    static void onRequestPermissionsResult(AlbumListFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTSUGGESTIONSSERVICE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startSuggestionsService();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSUGGESTIONSSERVICE)) {
                    target.locationOnNeverAskAgain();
                } else {
                    target.locationOnPermissionDenied();
                }
                break;
            // Results for any other request code are ignored.
            default:
                break;
        }
    }

    private static final class AlbumListFragmentStartSuggestionsServicePermissionRequest implements PermissionRequest {

        private final WeakReference<AlbumListFragment> weakTarget;

        private AlbumListFragmentStartSuggestionsServicePermissionRequest(AlbumListFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AlbumListFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTSUGGESTIONSSERVICE, REQUEST_STARTSUGGESTIONSSERVICE);
        }

        @Override
        public void cancel() {
            AlbumListFragment target = weakTarget.get();
            if (target == null) return;
            target.locationOnPermissionDenied();
        }
    }
}
