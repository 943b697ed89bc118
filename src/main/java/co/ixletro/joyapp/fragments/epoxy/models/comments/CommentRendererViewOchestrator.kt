/*
 * Keeps the set of comment renderers whose controls are showing, so that only one is open at a
 * time. When one opens, the orchestrator closes every other open renderer and turns off clipping
 * on the opening renderer's parent. When the last one hides, clipping is turned back on. Edit,
 * play and stop do nothing here.
 */
package co.ixletro.joyapp.fragments.epoxy.models.comments

import android.view.ViewGroup

import co.ixletro.joyapp.views.CommentRenderView
import co.ixletro.viewmodels.CommentModel

class CommentRendererViewOchestrator : CommentRenderView.Listener {

    val openCommentRenderers = mutableSetOf<CommentRenderView>()

    override fun onDeleteClicked(view: CommentRenderView, comment: CommentModel?) {
        // Deleting closes that renderer's drawer.
        view.closeDrawer(0.0f, true)
    }

    override fun onControlsShow(view: CommentRenderView) {
        if (!openCommentRenderers.contains(view)) {
            openCommentRenderers.forEach { item ->
                item.closeDrawer(0f, true)
            }
            ((view.parent as ViewGroup)).clipChildren = false
            openCommentRenderers.add(view)
        }
    }

    /**
     * Clipping comes back only when the set is empty, so an open renderer is never cut off by its
     * parent.
     */
    override fun onControlsHide(view: CommentRenderView) {
        openCommentRenderers.remove(view)
        if (openCommentRenderers.isEmpty()) {
            ((view.parent as ViewGroup)).clipChildren = true
        }
    }

    override fun onEditClicked(view: CommentRenderView, comment: CommentModel?) {
        
    }

    override fun onPlayClicked(view: CommentRenderView, comment: CommentModel?) {
        
    }

    override fun onStopClicked(view: CommentRenderView, comment: CommentModel?) {
        
    }

    /**
     * Closes every open drawer, passing false rather than true.
     */
    fun resetState() {
        openCommentRenderers.forEach{item ->
            item.closeDrawer(0f, false)
        }
    }

}
