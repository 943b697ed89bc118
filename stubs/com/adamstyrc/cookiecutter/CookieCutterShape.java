/*
 * Only HOLE exists.
 */
package com.adamstyrc.cookiecutter;

/*
 * Stand-in for cookiecutter's CookieCutterShape (com.adamstyrc.cookiecutter, not served): HOLE
 * darkens the image around the round cut-out.
 */
public enum CookieCutterShape {
    HOLE
}
