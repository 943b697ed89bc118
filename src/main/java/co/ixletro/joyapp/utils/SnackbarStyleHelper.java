package co.ixletro.joyapp.utils;

import android.widget.TextView;

import co.ixletro.joyapp.R;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarStyleHelper {

    private SnackbarStyleHelper() {

    }

    /**
     * Applies the branding styling to the snackbar and returns the styled snackbar
     * @param snackbar the snackbar to style
     * @return the same snackbar, styled
     */
    public static Snackbar applyStyle(Snackbar snackbar) {
        // Colors are read from the snackbar view's own context. The same instance is returned, so
        // calls can be chained.
        snackbar.setActionTextColor(snackbar.getView().getContext().getResources().getColor(R.color.balloonYellow));

        // Looks up the Material snackbar's built-in message view by its library id.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(snackbar.getView().getContext().getResources().getColor(R.color.activity_background));

        return snackbar;
    }

}
