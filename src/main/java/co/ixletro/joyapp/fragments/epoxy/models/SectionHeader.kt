/*
 * Builds a padded, fixed-height grey section header row with a custom typeface, whose text comes
 * from a string resource that Epoxy sets as a prop and that is applied once all props are set.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.content.Context
import android.view.Gravity

import co.ixletro.joyapp.R
import co.ixletro.utils.FontHelper
import co.ixletro.views.JoyTextView

import com.airbnb.epoxy.AfterPropsSet

import org.jetbrains.anko.textResource

class SectionHeader(ctx: Context) : JoyTextView(ctx) {
    /**
     * This must be set to a real string resource before postBindSetup runs, because the default 0
     * is not one.
     */
    @JvmField var sectionNameRes = 0

    init {
        setPadding(context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0, context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0)
        setTextColor(resources.getColor(R.color.grey8))
        setBackgroundColor(resources.getColor(R.color.joyLightGrey))
        height = context.resources.getDimensionPixelSize(R.dimen.form_field_height)
        gravity = Gravity.CENTER_VERTICAL
        typeface = FontHelper.selectTypeface(context, "ginger", 0)
    }

    @AfterPropsSet
    fun postBindSetup() {
        textResource = sectionNameRes
    }
}
