package androidx.transition

/**
 * Open ChangeImageTransform of the app's own, the base of CustomChangeImageTransform, so that
 * subclasses can capture more values and listen to the matrix animation.
 */
open class DebuggableChangeImageTransform : ChangeImageTransform()
