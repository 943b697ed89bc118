package co.ixletro.views.videotexture;

/**
 * Provides position of the scaled content from TextureView's coordinate system
 */
public enum PivotPoint
{
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
