/*
 * Hosts the Instagram connect screen. It reuses the auth webview layout, sets the title from
 * title_instagram_connect, and places one InstagramAuthFragment in R.id.content. The up button is
 * handled as back.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityAuthWebviewBinding;
import co.ixletro.joyapp.fragments.InstagramAuthFragment;

public class InstagramAuthActivity extends BaseActivity {

    private ActivityAuthWebviewBinding mBinding;

    private InstagramAuthFragment mInstagramAuthFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth_webview);
        mBinding.tabTitleTextview.setText(R.string.title_instagram_connect);

        // The tag "#Fragment#InstagramLogin" ties this lookup to the add below. A fragment
        // restored by the fragment manager after recreation is found here and is not added twice.
        mInstagramAuthFragment = (InstagramAuthFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#InstagramLogin");
        if (mInstagramAuthFragment == null) {
            mInstagramAuthFragment = InstagramAuthFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content, mInstagramAuthFragment, "#Fragment#InstagramLogin").commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Returning true marks the up press as handled, so super.onOptionsItemSelected is skipped
        // for it.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return true;
    }

}
