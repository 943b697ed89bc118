/*
 * Supplies the five onboarding pages to a ViewPager, each a WelcomeViewPagerFragment built from
 * its own welcome layout. Positions 0 through 4 map in order to welcome layouts one to five.
 */
package co.ixletro.joyapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.WelcomeViewPagerFragment;

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must match the number of cases in getItem; a count above five makes the pager ask for a
     * position that throws.
     */
    private static final int ITEM_COUNT = 5;

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return WelcomeViewPagerFragment.newInstance(R.layout.fragment_welcome1);
            case 1:
                return WelcomeViewPagerFragment.newInstance(R.layout.fragment_welcome2);
            case 2:
                return WelcomeViewPagerFragment.newInstance(R.layout.fragment_welcome3);
            case 3:
                return WelcomeViewPagerFragment.newInstance(R.layout.fragment_welcome4);
            case 4:
                return WelcomeViewPagerFragment.newInstance(R.layout.fragment_welcome5);
            default:
                throw new RuntimeException("Invalid position");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title uses the zero-based index, so the first page is titled "Page 0".
        return "Page " + position;
    }

    @Override
    public int getCount() {
        return ITEM_COUNT;
    }
}
