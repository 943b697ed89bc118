/*
 * Item animator for the album list that leaves scale to the layout manager on additions and
 * otherwise only changes opacity and horizontal scale. Added items appear at once, and removed
 * items fade while collapsing horizontally. Changed items cross-fade, the old view to 0 and the
 * new one from 0 to 1. Each cleanup puts alpha back to 1 for reuse.
 */
package co.ixletro.joyapp.instant.ui

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView

import co.ixletro.joyapp.views.animator.BaseItemAnimator
import co.ixletro.joyapp.views.animator.BaseScaleAnimator

class InstantAlbumScaleXAnimator : BaseScaleAnimator<InstantAlbumScaleXAnimator>() {

    override fun addAnimationPrepare(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
        // don't change the view's scale -- the RecyclerView's layout manager needs to manage this
    }

    override fun addAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        // Zero duration, so an added view appears at once with no property change.
        return ViewCompat.animate(holder.itemView).setDuration(0)
    }

    override fun addAnimationCleanup(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
    }

    override fun removeAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        // Collapses scaleX to 0 while fading, over the base removeDuration.
        return ViewCompat.animate(holder.itemView)
            .setDuration(removeDuration).alpha(0f).scaleX(0f)
    }

    override fun removeAnimationCleanup(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
    }

    override fun changeAnimationPrepare1(holder: RecyclerView.ViewHolder): Float {
        val preAlpha = holder.itemView.scaleX
        return preAlpha
    }

    override fun changeAnimationPrepare2(holder: RecyclerView.ViewHolder, prevValue: Float) {
        holder.itemView.alpha = prevValue
    }

    override fun changeAnimationPrepare3(holder: RecyclerView.ViewHolder) {
        // Starts the new view transparent so that changeNewAnimation fades it in from 0.
        holder.itemView.alpha = 0f
    }

    override fun changeOldAnimation(
            holder: RecyclerView.ViewHolder,
            changeInfo: BaseItemAnimator.ChangeInfo
    ): ViewPropertyAnimatorCompat {

        return ViewCompat.animate(holder.itemView).setDuration(changeDuration).alpha(0f)
    }

    override fun changeNewAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(holder.itemView).setDuration(changeDuration).alpha(1f)
    }

    override fun changeAnimationCleanup(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
    }
}
