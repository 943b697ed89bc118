/*
 * Base for tab screens whose defaults declare no option button, icon or title resource, return
 * false for option clicks, and show the app bar.
 */
package co.ixletro.joyapp.fragments;

import android.view.View;

public class TabFragment extends BaseFragment {
    public boolean hasOptionButton() {
        return false;
    }

    public int getOptionButtonIconResource() {
        return 0;
    }

    public boolean onOptionButtonClicked(View v) {
        return false;
    }

    public int getTitleString() {
        return 0;
    }

    public boolean displayAppBar() {
        return true;
    }
}
