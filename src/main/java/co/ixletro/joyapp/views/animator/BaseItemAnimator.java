/*
 * Collects the animate* calls RecyclerView makes during a layout into four pending lists, giving
 * each view its starting state at once, and starts them all in runPendingAnimations. A started
 * animation moves its holder into a running list; its end listener runs the cleanup hook, drops
 * the holder and reports it finished. endAnimation and endAnimations jump pending work to its end
 * and cancel running work, whose listeners then finish it. Every exit path calls
 * dispatchFinishedWhenDone, which reports the whole batch finished once all eight lists are empty.
 */
package co.ixletro.joyapp.views.animator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * An item animator whose add, remove and change animations are left to subclasses through hooks:
 * each hook prepares a holder, returns the animation to run, or cleans up after it (also when it
 * is cancelled). Moves are slides done here. Pending animations run together: removals first,
 * then moves and changes, then additions.
 *
 * @param <T> the subclass
 */
public abstract class BaseItemAnimator<T extends BaseItemAnimator<T>> extends SimpleItemAnimator {

    /**
     * The old and new holders of a changed item and where the item moves from and to.
     */
    public static class ChangeInfo {
        /**
         * The fields stay mutable because endPendingChange sets a holder to null once its half of
         * the change is ended; the entry is dropped when both are null.
         */
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                   int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    private static class MoveInfo {
        final RecyclerView.ViewHolder holder;
        final int fromX;
        final int fromY;
        final int toX;
        final int toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Filled by the animate* calls and emptied by runPendingAnimations or endAnimation.
     */
    private final List<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    private final List<MoveInfo> mPendingMoves = new ArrayList<>();
    private final List<ChangeInfo> mPendingChanges = new ArrayList<>();

    /**
     * Holders whose animation has started and not yet ended; isRunning reads these together with
     * the pending lists.
     */
    private final List<RecyclerView.ViewHolder> mRunningRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunningAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunningMoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunningChanges = new ArrayList<>();

    // ----- hooks

    /** Sets the holder's view to where its add animation starts. */
    public abstract void addAnimationPrepare(RecyclerView.ViewHolder holder);

    /** The animation that brings an added item in. */
    public abstract ViewPropertyAnimatorCompat addAnimation(RecyclerView.ViewHolder holder);

    /** Puts the view back to normal after its add animation ended or was cancelled. */
    public abstract void addAnimationCleanup(RecyclerView.ViewHolder holder);

    /** The animation that takes a removed item out. */
    public abstract ViewPropertyAnimatorCompat removeAnimation(RecyclerView.ViewHolder holder);

    /** Puts the view back to normal after its remove animation, so it can be reused. */
    public abstract void removeAnimationCleanup(RecyclerView.ViewHolder holder);

    /** Reads the value of the old view that the new view starts from. */
    public abstract float changeAnimationPrepare1(RecyclerView.ViewHolder holder);

    /** Gives the old view the value read by changeAnimationPrepare1 back after the change reset. */
    public abstract void changeAnimationPrepare2(RecyclerView.ViewHolder holder, float prevValue);

    /** Sets the new view to where its change animation starts. */
    public abstract void changeAnimationPrepare3(RecyclerView.ViewHolder holder);

    /** The animation that takes the old view of a changed item out. */
    public abstract ViewPropertyAnimatorCompat changeOldAnimation(RecyclerView.ViewHolder holder, ChangeInfo changeInfo);

    /** The animation that brings the new view of a changed item in. */
    public abstract ViewPropertyAnimatorCompat changeNewAnimation(RecyclerView.ViewHolder holder);

    /** Puts a view back to normal after its change animation. */
    public abstract void changeAnimationCleanup(RecyclerView.ViewHolder holder);

    // ----- SimpleItemAnimator

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Any animation still on this holder is ended first, so two never run on one view.
        endAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Prepared now, so the view shows its start state during the frame before the animation
        // runs.
        addAnimationPrepare(holder);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // fromX and fromY are layout positions; adding the current translation starts the move
        // from where the view is drawn. A view drawn 20 px right of a left of 100 that moves to
        // 160 slides 40 px, not 60.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // There is nothing to animate: the move is reported finished at once, and false tells
        // RecyclerView that no pending run is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view is laid out at its new place already: start it where it was.
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        mPendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            // The same view rebinds in place: only its position can change.
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        View oldView = oldHolder.itemView;
        // Read before endAnimation, which can zero them, so the old view keeps its place on
        // screen.
        float prevTranslationX = oldView.getTranslationX();
        float prevTranslationY = oldView.getTranslationY();
        // Also read before endAnimation resets it; changeAnimationPrepare2 puts the value back
        // afterwards.
        float prevValue = changeAnimationPrepare1(oldHolder);
        endAnimation(oldHolder);
        // The distance from where the old view is drawn to the new layout place: going from 0 to
        // 100 with a translation of 30 gives 70, and the new view starts 70 back, exactly where
        // the old one is drawn.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        oldView.setTranslationX(prevTranslationX);
        oldView.setTranslationY(prevTranslationY);
        changeAnimationPrepare2(oldHolder, prevValue);
        // A change may have no new holder; then only the old view is animated.
        if (newHolder != null) {
            endAnimation(newHolder);
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            changeAnimationPrepare3(newHolder);
        }
        mPendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Returns early when nothing is queued, so no listeners are set and nothing is dispatched.
        if (mPendingRemovals.isEmpty() && mPendingMoves.isEmpty()
                && mPendingChanges.isEmpty() && mPendingAdditions.isEmpty()) {
            return;
        }
        // All four kinds start in this one call, and no start delay is set here; any staggering
        // comes from the animations the hooks return.
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            runRemove(holder);
        }
        mPendingRemovals.clear();
        for (MoveInfo move : mPendingMoves) {
            runMove(move);
        }
        mPendingMoves.clear();
        for (ChangeInfo change : mPendingChanges) {
            runChange(change);
        }
        mPendingChanges.clear();
        for (RecyclerView.ViewHolder holder : mPendingAdditions) {
            runAdd(holder);
        }
        mPendingAdditions.clear();
    }

    private void runRemove(final RecyclerView.ViewHolder holder) {
        mRunningRemovals.add(holder);
        dispatchRemoveStarting(holder);
        final ViewPropertyAnimatorCompat animation = removeAnimation(holder);
        // There is no cancel handler: a cancelled removal still reaches onAnimationEnd, which
        // cleans up and reports it.
        animation.setListener(new Listener() {
            @Override
            public void onAnimationEnd(View view) {
                // The listener is cleared first so it does not fire again for later animations on
                // the same view.
                animation.setListener(null);
                removeAnimationCleanup(holder);
                mRunningRemovals.remove(holder);
                dispatchRemoveFinished(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    private void runAdd(final RecyclerView.ViewHolder holder) {
        mRunningAdditions.add(holder);
        dispatchAddStarting(holder);
        final ViewPropertyAnimatorCompat animation = addAnimation(holder);
        animation.setListener(new Listener() {
            @Override
            public void onAnimationCancel(View view) {
                // Cleanup runs here and again in onAnimationEnd, which follows a cancel, so the
                // hook must bear being called twice.
                addAnimationCleanup(holder);
            }

            @Override
            public void onAnimationEnd(View view) {
                animation.setListener(null);
                addAnimationCleanup(holder);
                mRunningAdditions.remove(holder);
                dispatchAddFinished(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    private void runMove(final MoveInfo move) {
        final RecyclerView.ViewHolder holder = move.holder;
        mRunningMoves.add(holder);
        dispatchMoveStarting(holder);
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView)
                .setDuration(getMoveDuration()).translationX(0).translationY(0);
        animation.setListener(new Listener() {
            @Override
            public void onAnimationCancel(View view) {
                // On cancel the view jumps to its final place; onAnimationEnd still reports the
                // move finished.
                view.setTranslationX(0);
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationEnd(View view) {
                animation.setListener(null);
                mRunningMoves.remove(holder);
                dispatchMoveFinished(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    private void runChange(final ChangeInfo change) {
        final RecyclerView.ViewHolder oldHolder = change.oldHolder;
        final RecyclerView.ViewHolder newHolder = change.newHolder;
        if (oldHolder != null) {
            mRunningChanges.add(oldHolder);
            dispatchChangeStarting(oldHolder, true);
            final ViewPropertyAnimatorCompat oldAnimation = changeOldAnimation(oldHolder, change)
                    .translationX(change.toX - change.fromX).translationY(change.toY - change.fromY);
            oldAnimation.setListener(new Listener() {
                @Override
                public void onAnimationEnd(View view) {
                    oldAnimation.setListener(null);
                    changeAnimationCleanup(oldHolder);
                    // Translation is reset after cleanup so a recycled view comes back at rest.
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    mRunningChanges.remove(oldHolder);
                    dispatchChangeFinished(oldHolder, true);
                    dispatchFinishedWhenDone();
                }
            }).start();
        }
        if (newHolder != null) {
            mRunningChanges.add(newHolder);
            dispatchChangeStarting(newHolder, false);
            // The new view animates from the negative delta set in animateChange back to 0.
            final ViewPropertyAnimatorCompat newAnimation = changeNewAnimation(newHolder).translationX(0).translationY(0);
            newAnimation.setListener(new Listener() {
                @Override
                public void onAnimationEnd(View view) {
                    newAnimation.setListener(null);
                    changeAnimationCleanup(newHolder);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    mRunningChanges.remove(newHolder);
                    dispatchChangeFinished(newHolder, false);
                    dispatchFinishedWhenDone();
                }
            }).start();
        }
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Cancelling a running animation lets its listener finish the holder.
        ViewCompat.animate(view).cancel();

        // Walked backwards so that remove(i) does not skip the next entry.
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            if (mPendingMoves.get(i).holder == holder) {
                view.setTranslationX(0);
                view.setTranslationY(0);
                mPendingMoves.remove(i);
                dispatchMoveFinished(holder);
            }
        }
        for (int i = mPendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = mPendingChanges.get(i);
            if (change.oldHolder == holder || change.newHolder == holder) {
                endPendingChange(change, holder);
                // A change entry is dropped only once both of its halves are ended or absent.
                if (change.oldHolder == null && change.newHolder == null) {
                    mPendingChanges.remove(i);
                }
            }
        }
        // A removal or addition that never started is cleaned up and reported here, since it has
        // no listener to do so.
        if (mPendingRemovals.remove(holder)) {
            removeAnimationCleanup(holder);
            dispatchRemoveFinished(holder);
        }
        if (mPendingAdditions.remove(holder)) {
            addAnimationCleanup(holder);
            dispatchAddFinished(holder);
        }
        // Can report the batch finished when this was the last pending or running work.
        dispatchFinishedWhenDone();
    }

    /**
     * Ends one half of a pending change: the holder's slot is cleared, its view is reset, and it
     * is reported finished, with oldItem telling RecyclerView which half it was.
     */
    private void endPendingChange(ChangeInfo change, RecyclerView.ViewHolder holder) {
        boolean oldItem = change.oldHolder == holder;
        if (oldItem) {
            change.oldHolder = null;
        } else {
            change.newHolder = null;
        }
        changeAnimationCleanup(holder);
        holder.itemView.setTranslationX(0);
        holder.itemView.setTranslationY(0);
        dispatchChangeFinished(holder, oldItem);
    }

    @Override
    public boolean isRunning() {
        return !mPendingAdditions.isEmpty() || !mPendingChanges.isEmpty()
                || !mPendingMoves.isEmpty() || !mPendingRemovals.isEmpty()
                || !mRunningAdditions.isEmpty() || !mRunningChanges.isEmpty()
                || !mRunningMoves.isEmpty() || !mRunningRemovals.isEmpty();
    }

    @Override
    public void endAnimations() {
        // Copies are used because endAnimation removes from these lists while they are being
        // walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            endAnimation(holder);
        }
        for (MoveInfo move : new ArrayList<>(mPendingMoves)) {
            endAnimation(move.holder);
        }
        for (ChangeInfo change : new ArrayList<>(mPendingChanges)) {
            if (change.oldHolder != null) {
                endAnimation(change.oldHolder);
            }
            if (change.newHolder != null) {
                endAnimation(change.newHolder);
            }
        }
        mPendingChanges.clear();
        // Collected into one copy because each cancel runs an end listener that removes the holder
        // from its running list.
        List<RecyclerView.ViewHolder> running = new ArrayList<>();
        running.addAll(mRunningRemovals);
        running.addAll(mRunningAdditions);
        running.addAll(mRunningMoves);
        running.addAll(mRunningChanges);
        for (RecyclerView.ViewHolder holder : running) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        // Reports the batch finished if every listener has already emptied its list.
        dispatchFinishedWhenDone();
    }

    private void dispatchFinishedWhenDone() {
        // RecyclerView hears that the whole batch is finished only once nothing is pending or
        // running.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * An empty ViewPropertyAnimatorListener, so each use overrides only the callbacks it needs.
     */
    private static class Listener implements ViewPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
