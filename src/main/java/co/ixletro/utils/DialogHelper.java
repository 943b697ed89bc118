/*
 * Builds and shows AlertDialogs for errors, yes/no confirmations and information, each with a
 * title from a string resource id and a plain message. Empty or null button text falls back to the
 * platform ok, yes or no string resources, and every dialog is shown at once. The shorter error
 * overloads pass null button text and listener down to the five-argument one, and confirmation
 * results arrive through DialogConfirmationListenerAdapter.
 */
package co.ixletro.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {

    private DialogHelper() {
    }

    public static void showErrorMessage(Context context, int title, String message) {
        showErrorMessage(context, title, message, null);
    }

    public static void showErrorMessage(Context context, int title, String message, DialogInterface.OnClickListener onClickListener) {
        showErrorMessage(context, title, message, /* positiveButtonText */ null, onClickListener);
    }

    public static void showErrorMessage(Context context, int title, String message, String positiveButtonText, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getResources().getString(title));
        builder.setMessage(message);

        // TextUtils.isEmpty covers both null and ""; a null click listener leaves a button that
        // only dismisses the dialog.
        if (TextUtils.isEmpty(positiveButtonText)) {
            positiveButtonText = context.getResources().getString(android.R.string.ok);
        }

        builder.setPositiveButton(positiveButtonText, onClickListener);
        builder.create().show();
    }

    public static void showConfirmationDialog(Context context, int title, String message,
                                              DialogConfirmationListenerAdapter onConfirmationListener) {
        showConfirmationDialog(context, title, message, null, null, onConfirmationListener);
    }

    public static void showConfirmationDialog(Context context, int title, String message, String negativeButtonText,
                                              String positiveButtonText, DialogConfirmationListenerAdapter onConfirmationListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getResources().getString(title));
        builder.setMessage(message);

        if (TextUtils.isEmpty(positiveButtonText)) {
            positiveButtonText = context.getResources().getString(android.R.string.yes);
        }

        // Both handlers check for a null listener; dismissing by back press or outside touch calls
        // neither callback because no cancel listener is set.
        builder.setPositiveButton(positiveButtonText, (dialog, id) -> {
            if (onConfirmationListener != null) {
                onConfirmationListener.onPositiveConfirmation();
            }
        });

        if (TextUtils.isEmpty(negativeButtonText)) {
            negativeButtonText = context.getResources().getString(android.R.string.no);
        }

        builder.setNegativeButton(negativeButtonText, (dialog, id) -> {
            if (onConfirmationListener != null) {
                onConfirmationListener.onNegativeConfirmation();
            }
        });
        builder.create().show();
    }



    public static void showInfoMessage(Context context, int title, String message, String buttonText,
                                       DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getResources().getString(title));
        builder.setMessage(message);

        if (TextUtils.isEmpty(buttonText)) {
            buttonText = context.getResources().getString(android.R.string.ok);
        }

        // The button has no click listener; the caller's listener runs from the dismiss listener
        // instead, so it fires with which 0 on any dismissal, including back press or outside
        // touch.
        builder.setPositiveButton(buttonText, null);
        builder.setOnDismissListener(dialog -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, 0);
            }
        });
        builder.create().show();
    }

    /**
     * Empty default bodies let callers override only the callback they need.
     */
    public static abstract class DialogConfirmationListenerAdapter {

        public void onNegativeConfirmation() {

        }

        public void onPositiveConfirmation() {

        }
    }
}
