/*
 * Builds a feed row in code: a round avatar on the left and a message to its right, in a white
 * RelativeLayout. Child views are created once from the constructor. Callers then set the public
 * fields and call postBindSetup, which starts an asynchronous text layout for the description and
 * a Glide load of the avatar. setLayoutParams adds fixed vertical margins to any params the parent
 * assigns.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import android.content.Context
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel
import co.ixletro.views.JoyTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class UserAddedFeedEntry(ctx: Context): RelativeLayout(ctx) {

    /**
     * Both views are assigned in buildViewHierarchy, which is called from init, so they exist
     * before any other method runs.
     */
    private lateinit var loggedInUserAvatar: CircleImageView
    private lateinit var descriptionTextView: JoyTextView

    // Bound properties
    @JvmField var feedEntry : FeedViewModel.FeedEntryModel? = null
    @JvmField var description : Spannable? = null
    @JvmField var authorProfileUri: Any = ""

    init {
        buildViewHierarchy(ctx)
    }

    /**
     * Initialised after init, since initialisers and init blocks run in declaration order, so
     * buildViewHierarchy must not use this field.
     */
    private val glideRequestManager: RequestManager = Glide.with(ctx)

    /**
     * The Anko delegate adds each ankoView child straight to this layout, and the returned View is
     * not used.
     */
    private fun buildViewHierarchy(ctx: Context) : View = AnkoContext.createDelegate(this).apply {
        gravity = Gravity.CENTER
        backgroundColorResource = R.color.white
        // Avatar of logged in user and author of the story
        loggedInUserAvatar = ankoView({ CircleImageView(it) }, theme = 0) {
            id = R.id.logged_in_user_avatar
            background = null
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = RelativeLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                topMargin = dip(16)
                bottomMargin = dip(16)
            }
        }

        descriptionTextView = ankoView({ JoyTextView(it, null, R.style.FeedNotificationMessage) }, theme = 0) {
            id = 2131296591
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            textColor = resources.getColor(R.color.grey9)
            backgroundResource = R.color.white
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_header_small).toFloat())
            isAllCaps = false
            setLineSpacing(5f,1f)
            // The width and height given here are replaced below by match_parent and wrap_content,
            // so only the margins and rules survive.
            layoutParams = RelativeLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                addRule(RelativeLayout.RIGHT_OF, R.id.logged_in_user_avatar)
                // Aligning top and bottom to the avatar gives the text the avatar's height, and
                // the centre-vertical gravity keeps the text level with the avatar.
                addRule(RelativeLayout.ALIGN_BOTTOM, R.id.logged_in_user_avatar)
                addRule(RelativeLayout.ALIGN_TOP, R.id.logged_in_user_avatar)
                width = matchParent
                height = wrapContent
            }
        }
    }.view

    fun postBindSetup() {

        // description must be set first, as the cast fails on null. The metrics come from the text
        // view so the precomputed layout matches its style.
        descriptionTextView.setTextFuture(PrecomputedTextCompat.getTextFuture(description as CharSequence,
            TextViewCompat.getTextMetricsParams(descriptionTextView), null))

        glideRequestManager.load(authorProfileUri)
            .centerCrop()
            .into(loggedInUserAvatar)

    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params != null) {
            val marginParams = params as ViewGroup.MarginLayoutParams
            // Top and bottom become 10dp each whatever the parent chose, and the passed params are
            // changed in place. Params that are not margin params make the cast throw.
            marginParams.topMargin = context.dip(10)
            marginParams.bottomMargin = context.dip(10)
        }
        super.setLayoutParams(params)
    }

}
