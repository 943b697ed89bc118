/*
 * Hosts a SearchFragment and forwards each change in the search input to it as the user types. The
 * clear button behaves like back. Both listeners are attached in onResume and removed in onPause,
 * so they only act while the screen is in the foreground. The fragment is reused by tag across
 * recreation.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivitySearchBinding;
import co.ixletro.joyapp.fragments.SearchFragment;

public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding mBinding;
    private SearchFragment mSearchFragment;
    private TextWatcher mSearchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mJoyAnalytics.trackEnterScreenEvent("Search",  null);

        // Looking up the tag first keeps a restored fragment from being added again.
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Search");
        if (null == mSearchFragment) {
            mSearchFragment = SearchFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content, mSearchFragment, "#Fragment#Search").commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing zero for both animations suppresses the window transition that is starting as
        // the activity pauses.
        overridePendingTransition(0,0);
        unregisterListeners();
    }

    private void registerListeners() {
        mBinding.buttonClear.setOnClickListener((v) -> onBackPressed());
        // The watcher is kept in a field because removeTextChangedListener needs the same
        // instance. A new one is made on every resume, so the removal in onPause is what keeps
        // only one attached; otherwise each text change would reach the fragment once per resume.
        mBinding.tabInputSearch.addTextChangedListener(mSearchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The commit at creation is asynchronous, so early keystrokes, or ones after the
                // fragment is detached, are dropped instead of reaching a fragment that is not
                // added.
                if (mSearchFragment != null && mSearchFragment.isAdded()) {
                    mSearchFragment.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void unregisterListeners() {
        mBinding.buttonClear.setOnClickListener(null);
        mBinding.tabInputSearch.removeTextChangedListener(mSearchWatcher);
    }
}
