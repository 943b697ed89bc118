package androidx.transition

/**
 * Open ChangeBounds of the app's own, the base of JoyChangeBounds, so that subclasses can look at
 * the captured values before the bounds animation is built.
 */
open class DebuggableChangeBounds : ChangeBounds()
