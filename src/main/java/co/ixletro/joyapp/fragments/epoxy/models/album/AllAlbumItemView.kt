/*
 * Shows one album row: a rounded cover image next to a title. The layout is built in code through
 * Anko when the view is constructed. Callers set coverUri and title, then call postBindSetup. That
 * method prepares the title layout ahead of measuring and loads the cover through Glide. The Glide
 * request manager is created once per view after the children exist, so each later bind reuses it.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album

import android.content.Context
import android.graphics.Shader
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel
import co.ixletro.views.JoyButton
import co.ixletro.views.JoyTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.makeramen.roundedimageview.RoundedImageView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class AllAlbumItemView : FrameLayout {
    @JvmField
    var coverUri: String? = null
    /**
     * Must be assigned before postBindSetup, or reading the unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: Spannable
    lateinit var albumViewModel: AllGroupAlbumViewModel.AllFolderModel


    private lateinit var coverImage: RoundedImageView
    private lateinit var titleTextView: JoyTextView
    private var deleteButton: JoyButton? = null
    /**
     * Declared without an initializer, so the constructor has to assign it; it is bound to the
     * view's context.
     */
    private var glideRequestManager: RequestManager

    constructor(context: Context) : super(context) {
        buildViewHierarchy(context)
        glideRequestManager = Glide.with(context)
    }

    /**
     * The children are added straight into this FrameLayout through the Anko delegate, and
     * coverImage and titleTextView are assigned here, so both exist before any bind.
     */
    private fun buildViewHierarchy(context: Context): View = AnkoContext.createDelegate(this).apply {
        this@AllAlbumItemView.id = 2131296857
        this@AllAlbumItemView.backgroundResource = R.color.transparent

        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            val params = FrameLayout.LayoutParams(matchParent, wrapContent)
            params.gravity = Gravity.CENTER


            coverImage = ankoView({ RoundedImageView(it) }, theme = 0) {
                id = R.id.image_cover

                // The cover is square because both sides use the same dimension; the left margin
                // uses margin_big and the other three sides use activity_horizontal_margin.
                val imageParams = LinearLayout.LayoutParams(dimen(R.dimen.albums_list_image_size), dimen(R.dimen.albums_list_image_size))
                imageParams.topMargin = dimen(R.dimen.activity_horizontal_margin)
                imageParams.rightMargin = dimen(R.dimen.activity_horizontal_margin)
                imageParams.leftMargin = dimen(R.dimen.margin_big)
                imageParams.bottomMargin = dimen(R.dimen.activity_horizontal_margin)

                layoutParams = imageParams
                scaleType =
                        ImageView.ScaleType.CENTER_CROP
                setBorderWidth(0f)
                // Five dp converted to pixels, for example 10px at density 2.0.
                cornerRadius = dip(5).toFloat()
                mutateBackground(true)
                isOval = false
                tileModeX = Shader.TileMode.CLAMP
                tileModeY = Shader.TileMode.CLAMP

            }


            titleTextView = ankoView({ JoyTextView(it) }, theme = 0) {
                backgroundResource = R.color.transparent
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                id = R.id.text_title
                textColor = resources.getColor(R.color.grey1)

                // The dimension is already resolved to pixels, so the PX unit avoids scaling it a
                // second time as SP would.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_album_title).toFloat())
                // line spacing multiplier
                setLineSpacing(0F, 1.4F)

                // Keeps the existing left, top and bottom padding and adds right padding, so
                // wrapped text stops short of the row edge.
                setPadding(paddingLeft, paddingTop, dimen(R.dimen.activity_horizontal_margin), paddingBottom)
            }.lparams(matchParent, wrapContent)

        }
    }.view

    fun clickItemListener(listener: View.OnClickListener?) {
        // Wraps the caller's listener; with a null listener the row still becomes clickable but a
        // tap does nothing.
        setOnClickListener(View.OnClickListener { v->
            listener?.onClick(v)
        })
    }

    fun postBindSetup() {

        // The text is precomputed with the view's current metrics and applied at the next measure,
        // so the title's size and style must not change in between.
        titleTextView.setTextFuture(
                PrecomputedTextCompat.getTextFuture(title,
                        TextViewCompat.getTextMetricsParams(titleTextView),
                        null))

        // centerCrop matches the view's CENTER_CROP scale type, and the placeholder drawable
        // appears when the load fails.
        val requestBuilder = glideRequestManager
                .load(coverUri)
                .centerCrop()
                .error(
                        ContextCompat.getDrawable(context, R.drawable.media_thumb_placeholder)
                )

        // Binding into the view replaces any earlier Glide request on it, so a recycled row does
        // not show a stale cover.
        requestBuilder.into(coverImage)
    }
}
