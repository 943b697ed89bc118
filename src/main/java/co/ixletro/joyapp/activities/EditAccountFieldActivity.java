/*
 * Hosts a fragment that edits one field of a user account, chosen by a field-type extra. The
 * activity sets the heading and logs the screen for that field, unwraps the user from the intent
 * with Parceler, and passes both to the fragment. Its action button then asks the fragment to
 * submit.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityEditAccountFieldBinding;
import co.ixletro.joyapp.fragments.EditAccountFieldFragment;
import co.ixletro.model.User;

import org.parceler.Parcels;

public class EditAccountFieldActivity extends BaseActivity {
  private ActivityEditAccountFieldBinding mBinding;
  private EditAccountFieldFragment mEditAccountFieldFragment;

  public static final String EXTRA_FIELD_TYPE = "EXTRA_FIELD_TYPE";
  public static final String EXTRA_USER = "EXTRA_USER";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_account_field);

    if (getIntent() == null)
      throw new RuntimeException("intent cannot be null");

    EditAccountFieldFragment.FieldName fieldName = (EditAccountFieldFragment.FieldName) getIntent().getSerializableExtra(EXTRA_FIELD_TYPE);
    // Only NAME and PHONE_NUMBER set a heading and log an event; any other value leaves the
    // heading as laid out and logs nothing.
    switch (fieldName) {
      case NAME:
        mBinding.tabTitleTextview.setText(getString(R.string.action_edit_name));
        mJoyAnalytics.trackEnterScreenEvent("Edit name", null);
        break;
      case PHONE_NUMBER:
        mBinding.tabTitleTextview.setText(getString(R.string.action_edit_phone));
        mJoyAnalytics.trackEnterScreenEvent("Edit phone", null);
        break;
    }

    User user = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_USER));

    // Reused by tag after recreation, so the user and field type from the intent reach only a
    // newly made fragment.
    mEditAccountFieldFragment = (EditAccountFieldFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Account#EditField");
    if (mEditAccountFieldFragment == null) {
      mEditAccountFieldFragment = EditAccountFieldFragment.newInstance(user, fieldName);
      getSupportFragmentManager().beginTransaction()
              .add(R.id.content, mEditAccountFieldFragment, "#Fragment#Account#EditField")
              .commit();
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Runs after onCreate and replaces the up arrow with a close icon for this screen.
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black);
  }

  @Override
  protected void onResume() {
    super.onResume();
    registerListeners();
  }

  @Override
  protected void onPause() {
    super.onPause();
    unregisterListeners();
  }

  private void registerListeners() {
    // Set in onResume and cleared in onPause, so taps reach the fragment's submit only while the
    // screen is in the foreground.
    mBinding.btnTabAction.setOnClickListener((view) -> {
      if (mEditAccountFieldFragment != null)
        mEditAccountFieldFragment.submit();
    });
  }

  private void unregisterListeners() {
    mBinding.btnTabAction.setOnClickListener(null);
  }

  @Override
  protected boolean getDisplayHomeAsUpEnabled() {
    return true;
  }
}
