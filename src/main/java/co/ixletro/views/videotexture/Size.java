/*
 * An immutable pair of ints set once in the constructor; ScaleManager treats a zero width or
 * height as empty and returns no matrix for it.
 */
package co.ixletro.views.videotexture;

/**
 * A width and height in pixels, of a view or of a video frame.
 */
public class Size
{
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height)
    {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth()
    {
        return mWidth;
    }

    public int getHeight()
    {
        return mHeight;
    }
}
