/*
 * Configures a ProgressDialog as a spinner with no progress value, and after onCreate sets the
 * typeface of its message view.
 */
package co.ixletro.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import co.ixletro.utils.FontHelper;

/**
 * A spinner dialog with a message, shown while a request runs. The message is set in the app
 * font once the dialog has built its views.
 */
public class JoyIndeterminateProgressDialog extends ProgressDialog {

    public JoyIndeterminateProgressDialog(Context context) {
        super(context);
        // Indeterminate mode keeps the spinner turning with no progress numbers to report.
        setIndeterminate(true);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message view exists only after super.onCreate builds the dialog, and the null check
        // covers a layout without android.R.id.message.
        TextView message = findViewById(android.R.id.message);
        if (message != null) {
            message.setTypeface(FontHelper.selectTypeface(getContext(), "ginger", Typeface.NORMAL));
        }
    }
}
