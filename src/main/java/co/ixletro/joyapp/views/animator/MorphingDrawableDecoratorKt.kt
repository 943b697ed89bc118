@file:JvmName("MorphingDrawableDecoratorKt")

package co.ixletro.joyapp.views.animator

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import org.joor.Reflect

// Compares the platform drawable wrapped by the compat drawable
internal fun AnimatedVectorDrawableCompat?.delegateEquals(drawable: Drawable): Boolean {
    // Reads the private field by name; false when that field holds null.
    return Reflect.on(this)
            .get<Drawable?>("mDelegateDrawable")?.equals(drawable) ?: false
}
