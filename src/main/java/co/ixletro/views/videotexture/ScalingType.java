package co.ixletro.views.videotexture;

/**
 * Provides various scaling options for videos and images. Each option is
 * nailed to slightly different algorithm
 */
public enum ScalingType
{
    NONE, /** Image is scaled to fit View width and height; aspect ratio might not be preserved */
    FIT_XY, /** Scales the image so that both dimensions
     of the image will be equal to or less than the
     corresponding dimension of the view
     (minus padding). The image is then centered in
     the view. */
    FIT_CENTER, /** Center the content in the view, but not larger than the view */
    CENTER, /** Center the content in the view, scaling the image as needed so both view dimensions
     are filled; image aspect ratio is preserved */
    CENTER_CROP, /** Center the content in the view, scaling the image as needed so both view dimensions
     are filled; image aspect is preserved, so part of the image might be out of bounds */
    CENTER_INSIDE,
}
