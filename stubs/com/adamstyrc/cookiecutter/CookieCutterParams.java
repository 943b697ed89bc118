/*
 * Holder for the shape and minimum image size that CookieCutterImageView reads.
 */
package com.adamstyrc.cookiecutter;

/*
 * Stand-in for cookiecutter's CookieCutterParams (com.adamstyrc.cookiecutter, not served): the
 * cut-out's shape and the smallest image size, in image pixels, the cut-out may cover (so zooming
 * in stops there).
 */
public class CookieCutterParams {

    private CookieCutterShape shape = CookieCutterShape.HOLE;
    private int minImageSize = 1;

    public void setShape(CookieCutterShape shape) {
        this.shape = shape;
    }

    public void setMinImageSize(int minImageSize) {
        this.minImageSize = minImageSize;
    }

    CookieCutterShape getShape() {
        return shape;
    }

    int getMinImageSize() {
        return minImageSize;
    }
}
