/*
 * Shows the app's custom AlertDialogs in three kinds: an error message with one button, a
 * confirmation with positive and negative buttons, and an info message with one button and
 * optional side icons. The public overloads for each kind delegate down to one full method. That
 * method inflates a data-binding layout, fills a DialogModel or DialogInfoModel, hands the model
 * to the binding and applies it at once, then creates the dialog, wires the button clicks and
 * shows it. The models keep resource IDs and resolve default texts, colours and drawables through
 * the context they hold. Listener adapters have default bodies, so callers override only the
 * callbacks they need.
 */
package co.ixletro.joyapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.DialogConfirmationLayoutBinding;
import co.ixletro.joyapp.databinding.DialogInfoLayoutBinding;
import co.ixletro.services.events.SuccessBaseEvent;
import co.ixletro.utils.StringUtils;

public class JoyAppDialogHelper {

    private JoyAppDialogHelper() {

    }

    /**
     * Delegates with no button text and no listener, so the button reads R.string.ok and a tap
     * only dismisses.
     */
    public static Dialog showErrorMessage(Context context, int title, String message) {
        return showErrorMessage(context, title, message, null, null);
    }

    public static Dialog showErrorMessage(Context context, int title, String message, String buttonPositive) {
        return showErrorMessage(context, title, message, buttonPositive, null);
    }

    public static Dialog showErrorMessage(Context context, int title, String message, DialogInterface.OnClickListener onClickListener) {
        return showErrorMessage(context, title, message, null, onClickListener);
    }

    /**
     * title is a string resource ID looked up with getString. buttonPositive falls back to
     * R.string.ok when null or empty, and the dialog shows no negative button.
     */
    public static Dialog showErrorMessage(Context context, int title, String message, String buttonPositive, final DialogInterface.OnClickListener onClickListener) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and not attached, because setView on the builder takes the root
        // view.
        final DialogConfirmationLayoutBinding viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_confirmation_layout, null, false);
        // Lets a message longer than its TextView be scrolled within it.
        viewBinding.joyAlertMessage.setMovementMethod(new ScrollingMovementMethod());
        final DialogModel dialogModel = new DialogModel(context);
        dialogModel.setTitle(context.getString(title));
        dialogModel.setMessage(message);
        // Marks the negative button hidden, so negativeButtonVisibility reports GONE.
        dialogModel.setNegativeButtonVisible(false);
        dialogModel.setButtonPositiveText(StringUtils.isEmpty(buttonPositive) ? context.getString(R.string.ok) : buttonPositive);

        viewBinding.setModel(dialogModel);
        // Applies the model now rather than on the next frame, so the view is filled before the
        // dialog shows it.
        viewBinding.executePendingBindings();
        alertDialogBuilder.setView(viewBinding.getRoot());

        // The dialog is created before the click listener so the lambda can capture it and dismiss
        // it.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        viewBinding.joyAlertButtonPositive.setOnClickListener(v -> {
            if (null != onClickListener) {
                // The listener gets a null dialog and which = 0, not
                // DialogInterface.BUTTON_POSITIVE, so it should not rely on either argument. The
                // dialog is dismissed after the listener returns.
                onClickListener.onClick(null, 0);
            }
            alertDialog.dismiss();
        });

        alertDialog.show();
        // Returned so the caller can dismiss or track the dialog.
        return alertDialog;
    }

    /**
     * Keeps the model's default button texts and applies the given style.
     */
    private static void showConfirmationDialog(Context context, int title, String message, ButtonStyle buttonStyle, DialogConfirmationListenerAdapter dialogConfirmationListenerAdapter) {
        showConfirmationDialog(context, title, message, null, null, buttonStyle, dialogConfirmationListenerAdapter);
    }

    public static void showConfirmationDialog(Context context,
                                              int title,
                                              String message,
                                              DialogConfirmationListenerAdapter dialogConfirmationListenerAdapter) {

        showConfirmationDialog(context, title, message, null, null, ButtonStyle.DEFAULT, dialogConfirmationListenerAdapter);

    }

    public static void showConfirmationDialog(Context context,
                                              int title,
                                              String message,
                                              String buttonNegative,
                                              String buttonPositive,
                                              DialogConfirmationListenerAdapter dialogConfirmationListenerAdapter) {

        showConfirmationDialog(context, title, message, buttonNegative, buttonPositive, ButtonStyle.DEFAULT, dialogConfirmationListenerAdapter);

    }

    /**
     * Null or empty button texts keep the model defaults, R.string.dialog_button_ok and
     * R.string.cancel_label. The style is applied after the texts are set, and nothing is
     * returned, so callers cannot dismiss this dialog themselves.
     */
    private static void showConfirmationDialog(Context context,
                                               int title,
                                               String message,
                                               String buttonNegative,
                                               String buttonPositive,
                                               ButtonStyle buttonStyle,
                                               DialogConfirmationListenerAdapter dialogConfirmationListenerAdapter) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final DialogConfirmationLayoutBinding viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_confirmation_layout, null, false);
        viewBinding.joyAlertMessage.setMovementMethod(new ScrollingMovementMethod());
        final DialogModel dialogModel = new DialogModel(context);
        dialogModel.setTitle(context.getString(title));
        dialogModel.setMessage(message);
        if (!TextUtils.isEmpty(buttonPositive)) {
            dialogModel.setButtonPositiveText(buttonPositive);
        }

        if (!TextUtils.isEmpty(buttonNegative)) {
            dialogModel.setButtonNegativeText(buttonNegative);
        }

        customizeButtonStyle(dialogModel, buttonStyle);

        viewBinding.setModel(dialogModel);
        viewBinding.executePendingBindings();
        alertDialogBuilder.setView(viewBinding.getRoot());

        final AlertDialog alertDialog = alertDialogBuilder.create();
        // Each button runs its adapter callback, if there is an adapter, and then dismisses. No
        // cancel listener is set, so closing with Back or a tap outside calls neither callback.
        viewBinding.joyAlertButtonPositive.setOnClickListener(v -> {
            if (null != dialogConfirmationListenerAdapter) {
                dialogConfirmationListenerAdapter.onPositiveConfirmation();
            }
            alertDialog.dismiss();
        });

        viewBinding.joyAlertButtonNegative.setOnClickListener(v -> {
            if (null != dialogConfirmationListenerAdapter) {
                dialogConfirmationListenerAdapter.onNegativeConfirmation();
            }
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * RED leaves the model's starting colours in place. DEFAULT sets joyBlue and white, the same
     * values DialogModel starts with, so with the current defaults the two styles look alike. A
     * null buttonStyle throws NullPointerException at the switch.
     */
    private static void customizeButtonStyle(DialogModel dialogModel, ButtonStyle buttonStyle) {
        switch (buttonStyle) {
            case RED:
                break;
            case DEFAULT:
                dialogModel.setButtonPositiveBackgroundResId(R.color.joyBlue);
                dialogModel.setButtonPositiveTextColorResId(R.color.white);
                break;
        }
    }

    /**
     * Defaults to a left icon, the model's button text and no listener, so a tap just dismisses.
     */
    public static Dialog showInfoMessage(Context context, int title, String message) {
        return showInfoMessage(context, title, message, null, ButtonIconDecoration.LEFT, null);
    }

    public static Dialog showInfoMessage(Context context, int title, String message, String buttonText) {
        return showInfoMessage(context, title, message, buttonText, ButtonIconDecoration.LEFT, null);
    }

    public static Dialog showInfoMessage(Context context, int title, String message, String buttonText, final DialogInfoListenerAdapter dialogInfoListenerAdapter) {
        return showInfoMessage(context, title, message, buttonText, ButtonIconDecoration.LEFT, dialogInfoListenerAdapter);
    }

    public static Dialog showInfoMessage(Context context, int title, String message, String buttonText, ButtonIconDecoration buttonIconDecoration, final DialogInfoListenerAdapter dialogInfoListenerAdapter) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final DialogInfoLayoutBinding viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_info_layout, null, false);
        viewBinding.joyAlertMessage.setMovementMethod(new ScrollingMovementMethod());

        // Icons use INVISIBLE, not GONE, so a hidden icon keeps its space. For example, RIGHT
        // shows only the right icon with the left slot still reserved, and NONE hides both.
        viewBinding.leftIcon.setVisibility((ButtonIconDecoration.LEFT == buttonIconDecoration || ButtonIconDecoration.BOTH == buttonIconDecoration) ? View.VISIBLE : View.INVISIBLE);
        viewBinding.rightIcon.setVisibility((ButtonIconDecoration.RIGHT == buttonIconDecoration || ButtonIconDecoration.BOTH == buttonIconDecoration) ? View.VISIBLE : View.INVISIBLE);

        final DialogInfoModel dialogModel = new DialogInfoModel(context);
        // A title of 0 or less skips the resource lookup and leaves the title null.
        dialogModel.setTitle(title > 0 ? context.getString(title) : null);
        dialogModel.setMessage(message);
        if (!TextUtils.isEmpty(buttonText)) {
            dialogModel.setButtonText(buttonText);
        }

        viewBinding.setModel(dialogModel);
        viewBinding.executePendingBindings();
        builder.setView(viewBinding.getRoot());

        final AlertDialog dialog = builder.create();
        viewBinding.joyAlertButtonPositive.setOnClickListener(v -> {
                // With a listener, dismissing is the listener's job. DialogInfoListenerAdapter's
                // default does it, but an override that neither calls super nor dismisses leaves
                // the dialog open.
                if (null != dialogInfoListenerAdapter) {
                    dialogInfoListenerAdapter.onPositiveConfirmation(dialog);
                } else {
                    dialog.dismiss();
                }});


        dialog.show();

        return dialog;
    }


    public static void showApiError(Context context, String errorMessage) {
    }

    public static void showApiError(Context context, SuccessBaseEvent successBaseEvent) {

    }

    /**
     * Holds the state bound to the confirmation layout. It stores color resource IDs and resolves
     * them with ContextCompat.getColor on each getter call, so the setters must receive color
     * resources. Text and visibility fields are plain values set before the binding runs.
     */
    public final static class DialogModel {
        /**
         * Holds a color resource despite its name, since the positive background is resolved with
         * getColor.
         */
        public static final int DEFAULT_BUTTON_DRAWABLE = R.color.joyBlue;
        public static final int DEFAULT_BUTTON_TEXT_COLOR = R.color.white;

        public static final int DEFAULT_NEGATIVE_BUTTON_DRAWABLE = R.color.grey5;

        /**
         * Used to resolve the default strings once and the colours on every read; the model holds
         * this reference for as long as it lives.
         */
        private final Context mContext;

        private String mTitle;
        private String mMessage;

        private String mButtonPositiveText;
        private String mButtonNegativeText;

        @ColorRes
        private int mButtonPositiveBackgroundResId;
        @ColorRes
        private int mButtonPositiveTextColorResId;

        @ColorRes
        private int mButtonNegativeBackgroundResId;
        @ColorRes
        private int mButtonNegativeTextColorResId;

        private boolean mPositiveButtonVisible;
        private boolean mNegativeButtonVisible;

        public DialogModel(Context context) {
            mContext = context;
            initDefaults();
        }

        /**
         * Starting state before any setter runs: both buttons visible, OK and cancel texts, a
         * joyBlue positive button and a grey5 negative button, both with white text.
         */
        private void initDefaults() {
            mButtonPositiveText = mContext.getString(R.string.dialog_button_ok);
            mButtonNegativeText = mContext.getString(R.string.cancel_label);

            mPositiveButtonVisible = true;
            mNegativeButtonVisible = true;

            mButtonPositiveBackgroundResId = DEFAULT_BUTTON_DRAWABLE;
            mButtonNegativeBackgroundResId = DEFAULT_NEGATIVE_BUTTON_DRAWABLE;

            mButtonPositiveTextColorResId = DEFAULT_BUTTON_TEXT_COLOR;
            mButtonNegativeTextColorResId = R.color.white;
        }

        /**
         * @return title
         */
        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String message) {
            mMessage = message;
        }

        public String getButtonPositiveText() {
            return mButtonPositiveText;
        }

        public void setButtonPositiveText(String buttonPositiveText) {
            mButtonPositiveText = buttonPositiveText;
        }

        public String getButtonNegativeText() {
            return mButtonNegativeText;
        }

        public void setButtonNegativeText(String buttonNegativeText) {
            mButtonNegativeText = buttonNegativeText;
        }

        /**
         * Returns a resolved colour value, not the resource ID that was set.
         */
        public int getButtonPositiveBackground() {
            return ContextCompat.getColor(mContext, mButtonPositiveBackgroundResId);
        }

        /**
         * Set color resource for positive button background
         */
        public void setButtonPositiveBackgroundResId(@ColorRes int resId) {
            mButtonPositiveBackgroundResId = resId;
        }

        public int getButtonNegativeBackground() {
            return ContextCompat.getColor(mContext, mButtonNegativeBackgroundResId);
        }

        /**
         * Set color resource for negative button background
         */

        public void setButtonNegativeBackgroundResId(@ColorRes int resId) {
            mButtonNegativeBackgroundResId = resId;
        }

        /**
         * GONE rather than INVISIBLE, so a hidden button takes no layout space.
         */
        public int positiveButtonVisibility() {
            return mPositiveButtonVisible ? View.VISIBLE : View.GONE;
        }

        public void setPositiveButtonVisible(boolean visible) {
            mPositiveButtonVisible = visible;
        }

        public int negativeButtonVisibility() {
            return mNegativeButtonVisible ? View.VISIBLE : View.GONE;
        }

        public void setNegativeButtonVisible(boolean visible) {
            mNegativeButtonVisible = visible;
        }

        @ColorInt
        public int getButtonPositiveTextColor() {
            return ContextCompat.getColor(mContext, mButtonPositiveTextColorResId);
        }

        public void setButtonPositiveTextColorResId(@ColorRes int colorId) {
            mButtonPositiveTextColorResId = colorId;
        }

        @ColorInt
        public int getButtonNegativeTextColor() {
            return ContextCompat.getColor(mContext, mButtonNegativeTextColorResId);
        }

        public void setButtonNegativeTextColorResId(@ColorRes int colorId) {
            mButtonNegativeTextColorResId = colorId;
        }
    }

    /**
     * Holds the state bound to the info layout. Unlike DialogModel, its button background is a
     * drawable resource resolved with ContextCompat.getDrawable, while its text colour is a color
     * resource resolved with getColor.
     */
    public final static class DialogInfoModel {
        public static final int DEFAULT_BUTTON_DRAWABLE = R.drawable.tooltip_button_background;
        public static final int DEFAULT_BUTTON_TEXT_COLOR = R.color.white;

        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mButtonText;
        @DrawableRes
        private int mButtonBackgroundResId;
        @ColorRes
        private int mButtonTextColorResId;

        public DialogInfoModel(Context context) {
            mContext = context;
            initDefaults();
        }

        private void initDefaults() {
            // Defaults to the OK text, white text and the tooltip button background.
            mButtonText = mContext.getString(R.string.dialog_button_ok);
            mButtonTextColorResId = DEFAULT_BUTTON_TEXT_COLOR;
            mButtonBackgroundResId = DEFAULT_BUTTON_DRAWABLE;
        }

        /**
         * @return title
         */
        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String message) {
            mMessage = message;
        }

        public String getButtonText() {
            return mButtonText;
        }

        public void setButtonText(String buttonText) {
            mButtonText = buttonText;
        }

        public Drawable getButtonBackground() {
            return ContextCompat.getDrawable(mContext, mButtonBackgroundResId);
        }

        public void setButtonBackgroundResId(@DrawableRes int resId) {
            mButtonBackgroundResId = resId;
        }

        @ColorInt
        public int getButtonTextColor() {
            return ContextCompat.getColor(mContext, mButtonTextColorResId);
        }

        public void setButtonTextColorResId(@ColorRes int colorId) {
            mButtonTextColorResId = colorId;
        }
    }

    /**
     * Abstract but with no abstract methods: both callbacks are empty, so a subclass overrides
     * only the one it needs.
     */
    public static abstract class DialogConfirmationListenerAdapter {
        /**
         * Method to handle positive confirmation
         */
        public void onPositiveConfirmation() {
        }

        /**
         * Method to handle negative confirmation
         */
        public void onNegativeConfirmation() {
        }
    }

    /**
     * The default dismisses the dialog. An override replaces that behaviour, so it must dismiss
     * the dialog itself if the dialog should close.
     */
    public static abstract class DialogInfoListenerAdapter {
        /**
         * Method to handle positive confirmation
         */
        public void onPositiveConfirmation(Dialog dialog) {
           dialog.dismiss();
        }
    }

    /**
     * Read only by customizeButtonStyle.
     */
    public enum ButtonStyle {

        RED(),
        DEFAULT();

    }

    /**
     * Chooses which of the info dialog's two side icons are visible; NONE makes both invisible.
     */
    public enum ButtonIconDecoration {

        NONE,
        LEFT,
        RIGHT,
        BOTH;
    }
}
