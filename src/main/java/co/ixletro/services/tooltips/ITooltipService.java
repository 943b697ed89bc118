/*
 * Shows tooltips through a FragmentManager and records, for each screen, which tooltip ids were
 * already shown.
 */
package co.ixletro.services.tooltips;

import androidx.fragment.app.FragmentManager;

import co.ixletro.services.tooltips.model.TooltipModel;

public interface ITooltipService {

    /**
     * Variant with no listener for button clicks or dismissal.
     */
    void displayTip(String screenName, FragmentManager fragmentManager, TooltipModel model);

    void displayTip(String screenName, FragmentManager fragmentManager, TooltipModel model,
                    TooltipActionListener listener);

    void markTooltipAsDisplayed(String screenName, String tooltipId);

    boolean wasDisplayed(String screenName, String tooltipId);
}
