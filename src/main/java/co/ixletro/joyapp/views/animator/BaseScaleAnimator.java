/*
 * Supplies the scale and alpha steps that BaseItemAnimator calls for each RecyclerView item. For
 * an add, the prepare step shrinks the view to zero on both axes, the animation grows it back to
 * 1, and cleanup sets scale 1 again. A remove only has an animation and a cleanup. A change works
 * on alpha alone: the old holder fades to 0 and the new holder rises from 0 to 1. Every cleanup
 * writes back full scale or full alpha, so a view that is bound again does not keep an end state.
 */
package co.ixletro.joyapp.views.animator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animations by scale: an added item grows from nothing, a removed one shrinks away, and a
 * changed item's old view fades out while the new one fades in. Subclasses change any of these.
 *
 * @param <T> the subclass
 */
public abstract class BaseScaleAnimator<T extends BaseScaleAnimator<T>> extends BaseItemAnimator<T> {

    @Override
    public void addAnimationPrepare(RecyclerView.ViewHolder holder) {
        // Both axes start at 0, so the view shows nothing until addAnimation scales it up.
        holder.itemView.setScaleX(0);
        holder.itemView.setScaleY(0);
    }

    @Override
    public ViewPropertyAnimatorCompat addAnimation(RecyclerView.ViewHolder holder) {
        // Animates from the zero scale set in addAnimationPrepare up to 1 over getAddDuration(),
        // and returns the animator so the caller can add listeners to it.
        return ViewCompat.animate(holder.itemView).setDuration(getAddDuration()).scaleX(1).scaleY(1);
    }

    @Override
    public void addAnimationCleanup(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1);
        holder.itemView.setScaleY(1);
    }

    @Override
    public ViewPropertyAnimatorCompat removeAnimation(RecyclerView.ViewHolder holder) {
        // Shrinks to 0 on both axes; removeAnimationCleanup then puts the scale back to 1, so the
        // view can be shown again later.
        return ViewCompat.animate(holder.itemView).setDuration(getRemoveDuration()).scaleX(0).scaleY(0);
    }

    @Override
    public void removeAnimationCleanup(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1);
        holder.itemView.setScaleY(1);
    }

    @Override
    public float changeAnimationPrepare1(RecyclerView.ViewHolder holder) {
        // Returns the view's current alpha without changing it, a float of the same kind
        // changeAnimationPrepare2 takes as prevValue.
        return holder.itemView.getAlpha();
    }

    @Override
    public void changeAnimationPrepare2(RecyclerView.ViewHolder holder, float prevValue) {
        holder.itemView.setAlpha(prevValue);
    }

    @Override
    public void changeAnimationPrepare3(RecyclerView.ViewHolder holder) {
        // Alpha 0 is the starting point for changeNewAnimation, which fades the view to 1.
        holder.itemView.setAlpha(0);
    }

    @Override
    public ViewPropertyAnimatorCompat changeOldAnimation(RecyclerView.ViewHolder holder, ChangeInfo changeInfo) {
        // The old view fades to 0 over getChangeDuration(); changeInfo plays no part in this
        // version.
        return ViewCompat.animate(holder.itemView).setDuration(getChangeDuration()).alpha(0);
    }

    @Override
    public ViewPropertyAnimatorCompat changeNewAnimation(RecyclerView.ViewHolder holder) {
        return ViewCompat.animate(holder.itemView).setDuration(getChangeDuration()).alpha(1);
    }

    @Override
    public void changeAnimationCleanup(RecyclerView.ViewHolder holder) {
        // Restores full opacity whichever holder it is called for, old or new.
        holder.itemView.setAlpha(1);
    }
}
