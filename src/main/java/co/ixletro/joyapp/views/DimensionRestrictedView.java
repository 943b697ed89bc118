/*
 * Contract for views that switch dimension restrictions on or off.
 */
package co.ixletro.joyapp.views;

public interface DimensionRestrictedView {
    void applyDimensionsRestrictions (boolean dimensionRestricted);
}
