/*
 * Supplies Anko-style DSL builders that create custom and third-party views inline inside layout
 * code, plus two helpers that give any view a theme-resolved touch-feedback background. Every
 * builder follows the same steps: it takes the Context of the receiving ViewManager, wraps it with
 * the given theme only when theme is nonzero, constructs the view, runs the caller's init block on
 * it, then adds it to the receiver and returns it. A new builder for another view type should keep
 * that order.
 */
package co.ixletro.joyapp.views.extensions

import android.util.TypedValue
import android.view.View
import android.view.ViewManager

import co.ixletro.joyapp.views.BlueCommentRenderView
import co.ixletro.joyapp.views.CollageImageView
import co.ixletro.joyapp.views.CommentRenderView
import co.ixletro.joyapp.views.JoyAlbumImageView
import co.ixletro.joyapp.views.JoyAnimatedIconLikeButton
import co.ixletro.joyapp.views.MediaActionsView
import co.ixletro.views.AspectRatioImageView
import co.ixletro.views.AspectRatioTextureView
import co.ixletro.views.JoyButton
import co.ixletro.views.JoyTextView
import co.ixletro.views.audioplaybackview.CommentView
import co.ixletro.views.audioplaybackview.CompactCommentView
import co.ixletro.views.videotexture.VideoTextureView

import com.makeramen.roundedimageview.RoundedImageView

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.internals.AnkoInternals

/**
 * With the default theme 0 the parent's context is used unchanged, while a nonzero style resource
 * gives this view and its descendants a themed context, so theme attributes resolve against that
 * style rather than the parent's.
 */
fun ViewManager.aspectRatioImageView(theme: Int = 0, init: AspectRatioImageView.() -> Unit): AspectRatioImageView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = AspectRatioImageView(context)
    // The init block runs before the view is added, so properties it sets are in place when the
    // parent receives the view, but the view has no parent yet inside the block.
    view.init()
    // The receiver decides what adding means, whether a ViewGroup or another Anko ViewManager such
    // as a UI builder context.
    AnkoInternals.addView(this, view)
    return view
}

/**
 * Builds a bare View with no content of its own, sized and styled entirely by the init block.
 */
fun ViewManager.view(theme: Int = 0, init: View.() -> Unit): View {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = View(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.collageImageView(theme: Int = 0, init: CollageImageView.() -> Unit): CollageImageView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = CollageImageView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.joyAlbumImageView(theme: Int = 0, init: JoyAlbumImageView.() -> Unit): JoyAlbumImageView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = JoyAlbumImageView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * A call with only theme and init resolves to this overload, because the one below would need an
 * extra default parameter filled in.
 */
fun ViewManager.joyTextView(theme: Int = 0, init: JoyTextView.() -> Unit): JoyTextView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = JoyTextView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * Reached only when style is passed, by name or as a second positional argument.
 */
fun ViewManager.joyTextView(theme: Int = 0, style: Int = 0, init: JoyTextView.() -> Unit): JoyTextView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    // The AttributeSet is null, so nothing comes from XML, and style goes into the third
    // constructor slot, which in the standard View constructor is the default style attribute; 0
    // applies no default style.
    val view = JoyTextView(context, null, style)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.commentRenderView(theme: Int = 0, init: CommentRenderView.() -> Unit): CommentRenderView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = CommentRenderView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.blueCommentRenderView(theme: Int = 0, init: BlueCommentRenderView.() -> Unit): BlueCommentRenderView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = BlueCommentRenderView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * The builder's name differs from the type it creates, so callers write audioPlaybackView but
 * receive a CommentView.
 */
fun ViewManager.audioPlaybackView(theme: Int = 0, init: CommentView.() -> Unit): CommentView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = CommentView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.compactCommentView(theme: Int = 0, init: CompactCommentView.() -> Unit): CompactCommentView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = CompactCommentView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.mediaActionsView(theme: Int = 0, init: MediaActionsView.() -> Unit): MediaActionsView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = MediaActionsView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.circleImageView(theme: Int = 0, init: CircleImageView.() -> Unit): CircleImageView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = CircleImageView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * The builder's name differs from its type: it creates a JoyAnimatedIconLikeButton.
 */
fun ViewManager.animatedLikeBorderButton(theme: Int = 0, init: JoyAnimatedIconLikeButton.() -> Unit): JoyAnimatedIconLikeButton {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = JoyAnimatedIconLikeButton(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.videoTextureView(theme: Int = 0, init: VideoTextureView.() -> Unit): VideoTextureView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = VideoTextureView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.aspectRatioTextureView(theme: Int = 0, init: AspectRatioTextureView.() -> Unit): AspectRatioTextureView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = AspectRatioTextureView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.joyButton(theme: Int = 0, init: JoyButton.() -> Unit): JoyButton {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = JoyButton(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.roundedImageView(theme: Int = 0, init: RoundedImageView.() -> Unit): RoundedImageView {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = RoundedImageView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * resolveAttribute is called with resolveRefs true so outValue.resourceId names the drawable
 * itself, which then replaces any existing background. If the theme does not define the attribute,
 * resourceId stays 0 and the background is cleared.
 */
fun View.addRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * Uses the borderless variant, whose ripple may draw beyond the view's bounds instead of being
 * clipped to its rectangle.
 */
fun View.addCircleRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    setBackgroundResource(outValue.resourceId)
}
