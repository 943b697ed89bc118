/*
 * Defines a service that receives its dependencies from the application component during
 * construction and offers one entry point taking an image view and a list of users.
 */
package co.ixletro.joyapp.services.composer

import android.widget.ImageView
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.model.User

class GroupsAvatarService (
    applicationComponent : ApplicationComponent
) {

    init {
        applicationComponent.inject(this)
    }

    fun loadAvatarForImageView(imageView: ImageView, users: List<User>) {
    }
}
