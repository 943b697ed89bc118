/*
 * Scales RecyclerView children down as their centers move away from the middle of the parent, so
 * the item nearest the center appears largest. Each scroll along the configured orientation goes
 * to LinearLayoutManager first, and the children it leaves on screen are then rescaled. A scroll
 * along the other axis is refused by returning 0. After every layout pass, onLayoutCompleted
 * rescales through computeItemSizes, which also raises CardView children near the center.
 */
package co.ixletro.joyapp.instant.ui

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * 自定义的LinearLayoutManager
 * 离中心越远的item缩放得越小(最多缩小mShrinkAmount)
 */
class CenterZoomLayoutManager : LinearLayoutManager {
   private var mForceItemsLayout = false
   /**
    * The largest shrink: with 0.1 the farthest items end at scale 0.9.
    */
   private val mShrinkAmount = 0.1f
   /**
    * Fraction of half the parent size over which shrinking grows; beyond that distance the scale
    * stays at its minimum.
    */
   private val mShrinkDistance = 0.9f

   constructor(context: Context): super(context)
   constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

   override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
      if (this.orientation == HORIZONTAL) {
         val scrolled = super.scrollHorizontallyBy(
             dx,
             recycler,
             state
         )
         this.computeItemSizes()
         return scrolled
      } else {
         return 0
      }
   }

   override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
      if (orientation != VERTICAL) {
         return 0
      }
      val scrolled = super.scrollVerticallyBy(
            dy,
            recycler,
            state
      )
      // Same formula as computeItemSizes, but measured on the vertical axis and with no CardView
      // elevation change.
      val parentCenter = height / 2.0f
      val outerZone = parentCenter * mShrinkDistance
      val itemScaleMin = 1.0f
      val itemScaleMax = 1.0f - mShrinkAmount
      val childCount = childCount
      for (index in 0 until childCount) {
         val child = getChildAt(index)!!
         val childCenter = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.0f
         val from = min(outerZone, abs(parentCenter - childCenter))
         val to = 0.0f
         val between = 0.0f
         val distanceFraction = (from - to) / (outerZone - between).toFloat()
         val scale = (itemScaleMax - itemScaleMin) * distanceFraction + itemScaleMin
         child.scaleX = scale
         child.scaleY = scale
      }
      return scrolled
   }


   /*
       Called after each layout pass; clears the forced layout flag
       and rescales all children.
    */
   override fun onLayoutCompleted(state: RecyclerView.State) {
      super.onLayoutCompleted(state)
      mForceItemsLayout = false
      this.computeItemSizes()
   }

   /*
       Computes the scale factors for the items on screen,
       and constrain the distance at which items shrink.
   */
   fun computeItemSizes() {
      val parentCenter = width / 2.0f
      val outerZone = parentCenter * mShrinkDistance
      val itemScaleMin = 1.0f
      val itemScaleMax = 1.0f - mShrinkAmount

      val childCount = childCount
      for (index in 0 until childCount) {
         val child = getChildAt(index)!!
         val childCenter = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f
         val from = min(outerZone, abs(parentCenter - childCenter))
         val to = 0.0f
         val between = 0.0f
         // Distance is clamped to outerZone, so the fraction runs from 0 to 1. Example: width 1000
         // gives center 500 and outerZone 450; a child centered at 725 is 225 away, giving
         // fraction 0.5 and scale 1 - 0.1 × 0.5 = 0.95.
         val distanceFraction = (from - to) / (outerZone - between).toFloat()
         val scale = (itemScaleMax - itemScaleMin) * distanceFraction + itemScaleMin
         child.scaleX = scale
         child.scaleY = scale

         if (child is CardView) {
            // Cards scaled above mShrinkDistance get elevation 30, and all others get 0.
            val factor = if (scale > mShrinkDistance) 30.0f else 0.0f
            child.cardElevation = factor
         }
      }
   }

   fun forceItemsLayout() {
      mForceItemsLayout = true
   }
}
