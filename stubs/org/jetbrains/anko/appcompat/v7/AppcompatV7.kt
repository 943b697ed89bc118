/*
 * Stand-in for Anko's appcompat.v7 views (org.jetbrains.anko, not served): tintedImageButton
 * builds an AppCompatImageButton (which tints its image with the theme).
 */
package org.jetbrains.anko.appcompat.v7

import android.view.ViewManager
import androidx.appcompat.widget.AppCompatImageButton
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.tintedImageButton(init: AppCompatImageButton.() -> Unit): AppCompatImageButton =
    ankoView({ AppCompatImageButton(it) }, theme = 0, init = init)

inline fun ViewManager.tintedImageButton(imageResource: Int, init: AppCompatImageButton.() -> Unit): AppCompatImageButton =
    ankoView({ AppCompatImageButton(it) }, theme = 0) {
        // Runs before init here, so an image set in init wins; Anko sets it after init.
        setImageResource(imageResource)
        init()
    }
