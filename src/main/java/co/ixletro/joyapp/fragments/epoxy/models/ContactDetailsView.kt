/*
 * Builds a swipeable contact row in code: a delete button sits behind a foreground row holding a
 * circular avatar, a name-and-email label and an invite button. Construction builds the views once
 * and styles the invite button for INVITE. Later, the caller sets contactNameAndEmail,
 * contactAvatarUri and isInvited, then calls postBindSetup. That call loads the text and image and
 * restyles the button to ADDED or INVITE when isInvited differs from the current style. Swiping to
 * reveal delete is allowed only in the ADDED style. Click handlers reach the two buttons through
 * clickInviteButton and clickDeleteButton.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.content.Context
import android.text.Spannable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.ContactsViewModel
import co.ixletro.joyapp.views.extensions.addCircleRipple
import co.ixletro.utils.FontHelper
import co.ixletro.views.JoyTextView

import com.bumptech.glide.Glide
import com.daimajia.swipe.SwipeLayout

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.allCaps
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.wrapContent

class ContactDetailsView @JvmOverloads constructor(ctx: Context) : SwipeLayout(ctx) {
    private val TAG = "PhotoItemDetailsModelView"

    companion object {}

    /**
     * The two looks of the invite button; INVITE turns swiping off and ADDED turns it on.
     */
    enum class ButtonConfig {
        INVITE,
        ADDED,
    }

    /**
     * Holds the last style applied, so postBindSetup restyles only on a change.
     */
    private var buttonConfig: ButtonConfig = ButtonConfig.INVITE
    lateinit var contactItem: ContactsViewModel.ContactItem
    lateinit var contactAvatarImageView: CircleImageView
    lateinit var contactNameAndEmailTextView: JoyTextView
    /**
     * Must be assigned before postBindSetup, or reading this lateinit property throws.
     */
    lateinit var contactNameAndEmail: Spannable
    @JvmField
    var contactAvatarUri: Any = ""
    lateinit var inviteButton: Button
    private lateinit var deleteButton: Button
    @JvmField
    var isInvited = false

    init {
        this.buildViewHierarchy(ctx)
    }

    /**
     * The delete button is added before the foreground row, so the row, drawn later inside this
     * FrameLayout-based view, covers it until swiped.
     */
    private fun buildViewHierarchy(ctx: Context): View = AnkoContext.createDelegate(this).apply {
        showMode = ShowMode.PullOut
        // Delete button revealed when the row is swiped
        deleteButton = button {
            // 100dp wide and full row height, with 1dp top and bottom margins.
            layoutParams = FrameLayout.LayoutParams(dip(100), matchParent).apply {
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                topMargin = dip(1)
                bottomMargin = dip(1)
            }
            textColorResource = R.color.white
            textResource = R.string.dialog_button_delete
            backgroundColorResource = R.color.joyRed
            allCaps = false
            padding = 0
            gravity = Gravity.CENTER
            allCaps = false
            typeface = FontHelper.selectTypeface(context, "ginger", 1)
        }
        relativeLayout {
            layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            minimumHeight = context.resources.getDimensionPixelSize(R.dimen.invite_contact_row_height)

            contactAvatarImageView = ankoView({ CircleImageView(it) }, theme = 0) {
                background = null
                // The id is needed because the text view's rightOf rule refers to this view by id.
                id = R.id.image_avatar
                layoutParams = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
            contactNameAndEmailTextView = ankoView({ JoyTextView(it) }, theme = 0) {
                layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                    rightOf(contactAvatarImageView)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    leftMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                }
                typeface = FontHelper.selectTypeface(context, "ginger", 0)
            }

            inviteButton = button {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    leftMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                }
                padding = 0
                allCaps = false
                typeface = FontHelper.selectTypeface(context, "ginger", 0)
            }

            // Runs inside the builder, so every new row starts in the INVITE style with swiping
            // off.
            configureButton(buttonConfig)
        }
    }.view

    /**
     * Called after the data fields are set; calling it earlier fails on the lateinit
     * contactNameAndEmail.
     */
    fun postBindSetup() {
        // Text metrics come from the text view, so its typeface, set at construction, shapes the
        // precomputed layout; a null executor leaves the choice to PrecomputedTextCompat.
        contactNameAndEmailTextView?.setTextFuture(
            PrecomputedTextCompat.getTextFuture(contactNameAndEmail,
                TextViewCompat.getTextMetricsParams(contactNameAndEmailTextView), null))
        Glide.with(context).load(contactAvatarUri).into(contactAvatarImageView)
        val configToUse = configToUse()
        // For example, a reused row last styled ADDED whose isInvited is now false is restyled to
        // INVITE; if both are INVITE, nothing changes.
        if (configToUse != buttonConfig) {
            configureButton(configToUse)
        }
    }

    /**
     * Records the style first, so later comparisons in postBindSetup see it.
     */
    private fun configureButton(config: ButtonConfig) {
        buttonConfig = config
        when (config) {
            ButtonConfig.INVITE -> {
                // Circle ripple background for the invite look; the ADDED branch instead sets a
                // drawable background.
                inviteButton.addCircleRipple()
                inviteButton.setTextColor(resources.getColor(R.color.joyBlue))
                inviteButton.setText(R.string.invite_button_label)
                setSwipeEnabled(false)
            }
            ButtonConfig.ADDED -> {
                inviteButton.apply {
                    setBackgroundResource(R.drawable.edittext_small_corners_blue_grey)
                    setTextColor(resources.getColor(R.color.white))
                    setText(R.string.added_button_label)
                }
                setSwipeEnabled(true)
            }
        }
    }

    /**
     * true maps to ADDED, false to INVITE.
     */
    private fun configToUse(): ButtonConfig {
        if (isInvited) {
            return ButtonConfig.ADDED
        }
        return ButtonConfig.INVITE
    }

    /**
     * Passing null removes any handler set earlier.
     */
    fun clickInviteButton(listener: OnClickListener?) {
        inviteButton.setOnClickListener(listener)
    }
    fun clickDeleteButton(listener: OnClickListener?) {
        deleteButton.setOnClickListener(listener)
    }
}
