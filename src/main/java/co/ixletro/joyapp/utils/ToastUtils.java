/*
 * Shows notifications at the top of the screen through CookieBar, all using the same custom
 * layout, slide-in and fade-out animations and a 5000 ms display time. The error variant uses a
 * red background and an error icon, while the success variants use green and a checkmark. Each
 * method builds and shows the bar at once and returns it.
 */
package co.ixletro.joyapp.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import co.ixletro.joyapp.R;

import org.aviran.cookiebar2.CookieBar;

/**
 * Provide reusable Toasts dialogs for displaying error and success messages
 */
public class ToastUtils {
    /**
     * Reports a failure to the user; the message text goes into the custom layout.
     */
    public static final CookieBar showErrorToast(final Activity activity, final String message) {
        return CookieBar.build(activity)
                .setCustomView(R.layout.toast_custom_layout)
                .setLayoutGravity(Gravity.TOP)
                .setIcon(R.drawable.ic_error_white)
                .setBackgroundColor(R.color.joyRed)
                .setAnimationIn(R.anim.slide_in_from_top, R.anim.slide_in_from_bottom)
                .setAnimationOut(R.anim.toast_fade_out, R.anim.toast_fade_out)
                .setDuration(5000)
                .setMessage(message)
                .show();
    }

    /**
     * This success variant is not clickable; the overload below adds a tap handler.
     */
    public static final CookieBar showSuccessToast(final Activity activity, final String message) {
        return CookieBar.build(activity)
                .setCustomView(R.layout.toast_custom_layout)
                .setLayoutGravity(Gravity.TOP)
                .setIcon(R.drawable.ic_checkmark_light)
                .setBackgroundColor(R.color.joyGreen)
                .setAnimationIn(R.anim.slide_in_from_top, R.anim.slide_in_from_bottom)
                .setAnimationOut(R.anim.toast_fade_out, R.anim.toast_fade_out)
                .setDuration(5000)
                .setMessage(message)
                .show();
    }

    /**
     * Once the custom layout is inflated, the listener is attached to its message container, so
     * tapping the message runs it; the layout must contain a view with that id.
     */
    public static final CookieBar showSuccessToast(final Activity activity, final String message, final View.OnClickListener listener) {
        return CookieBar.build(activity)
                .setCustomView(R.layout.toast_custom_layout)
                .setCustomViewInitializer(view ->
                                view.findViewById(R.id.message_container).setOnClickListener(listener)
                )
                .setLayoutGravity(Gravity.TOP)
                .setIcon(R.drawable.ic_checkmark_light)
                .setBackgroundColor(R.color.joyGreen)
                .setAnimationIn(R.anim.slide_in_from_top, R.anim.slide_in_from_bottom)
                .setAnimationOut(R.anim.toast_fade_out, R.anim.toast_fade_out)
                .setDuration(5000)
                .setMessage(message)
                .show();
    }
}
