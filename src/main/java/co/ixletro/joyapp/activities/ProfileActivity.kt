/*
 * Hosts the profile screen: onCreate inflates the data-bound layout into binding, then places one
 * ProfileFragment into the container view under a fixed tag.
 */
package co.ixletro.joyapp.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.ActivityProfileBinding
import co.ixletro.joyapp.fragments.ProfileFragment

class ProfileActivity: BaseActivity() {

    lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)

        // After recreation the fragment manager restores the tagged fragment itself, so adding one
        // only when the tag is absent avoids stacking a second copy.
        if (supportFragmentManager.findFragmentByTag("#Fragment#Profile") == null) {
            val fragment: Fragment = ProfileFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, "#Fragment#Profile")
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

}
