/*
 * Callback base with empty default methods, so subclasses override only the click or dismiss
 * events they need.
 */
package co.ixletro.services.tooltips;

import android.view.View;

public abstract class TooltipActionListener {

    public void onClick(String actionButtonText, View v) {

    }

    public void onDismiss() {

    }
}
