/*
 * Hosts the registration and login flow in one RegistrationFragment, which receives the intent's
 * extras as its arguments. A close button in the toolbar starts hidden and is shown only while the
 * fragment reports one of two password-collecting states. Back navigation, from either the up item
 * or the close button, asks the fragment first and finishes the activity only when the fragment
 * returns true.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityLoginBinding;
import co.ixletro.joyapp.fragments.RegistrationFragment;

public class LoginActivity extends BaseActivity {


    private ActivityLoginBinding mBinding;

    private RegistrationFragment mRegistrationFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        mRegistrationFragment = (RegistrationFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Registration");
        if (mRegistrationFragment == null) {
            mRegistrationFragment = new RegistrationFragment();
            // Arguments are set only when the fragment is new; a restored fragment keeps the
            // arguments from its first creation.
            mRegistrationFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, mRegistrationFragment, "#Fragment#Registration").commit();
        }

        mBinding.loginToolbar.close.setVisibility(View.GONE);
        mBinding.loginToolbar.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean result of handleBackPressed is ignored for clicks.
                handleBackPressed();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            return handleBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Finishes the activity and returns true only when the fragment's onBackPressed returns true.
     * On false, the activity stays open and the up press is reported as not handled, without
     * calling super.
     */
    private boolean handleBackPressed() {
        if (mRegistrationFragment.onBackPressed()) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {

        // The listener is cleared before super.onPause, so state changes that arrive while paused
        // do not touch the toolbar.
        mRegistrationFragment.setStateChangedListener(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set after super.onResume. mRegistrationFragment was assigned in onCreate, so it is not
        // null here.
        mRegistrationFragment.setStateChangedListener(new RegistrationFragment.StateChangeListener() {
            @Override
            public void onStateChanged(RegistrationFragment.RegistrationState state) {
                // CollectPasswordLogin and CollectNameAndPassword show the close button; every
                // other state hides it.
                if (state == RegistrationFragment.RegistrationState.CollectPasswordLogin || state == RegistrationFragment.RegistrationState.CollectNameAndPassword) {
                    mBinding.loginToolbar.close.setVisibility(View.VISIBLE);
                } else {
                    mBinding.loginToolbar.close.setVisibility(View.GONE);
                }
            }
        });
    }
}
