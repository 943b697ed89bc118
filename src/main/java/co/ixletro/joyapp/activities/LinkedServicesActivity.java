/*
 * Shows the list of linked services. It inflates its layout, logs a "Linked Services" screen-entry
 * event, sets the title from services_title, and hosts one LinkedServicesFragment. Up acts as
 * back, and activity results are passed on to the fragment.
 */
package co.ixletro.joyapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityLinkedServicesBinding;
import co.ixletro.joyapp.fragments.LinkedServicesFragment;

public class LinkedServicesActivity extends BaseActivity {

    private ActivityLinkedServicesBinding mBinding;

    private LinkedServicesFragment mLinkedServicesFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_linked_services);
        mJoyAnalytics.trackEnterScreenEvent("Linked Services", null);

        mBinding.tabTitleTextview.setText(getString(R.string.services_title));

        // A fragment restored after recreation is found by tag, so a second one is not added.
        // Either way, the field ends up pointing at the fragment actually in use, which
        // onActivityResult relies on.
        mLinkedServicesFragment = (LinkedServicesFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#LinkedServices");
        if (mLinkedServicesFragment == null) {
            mLinkedServicesFragment = LinkedServicesFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content, mLinkedServicesFragment, "#Fragment#LinkedServices").commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards only when the field is set and the fragment is currently added to this
        // activity; otherwise the result stops at the base class.
        if (mLinkedServicesFragment != null && mLinkedServicesFragment.isAdded()) {
            mLinkedServicesFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return true;
    }
}
