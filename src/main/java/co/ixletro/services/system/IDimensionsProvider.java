/*
 * Supplies the width and height for album covers shown in lists.
 */
package co.ixletro.services.system;

public interface IDimensionsProvider {

    int getAlbumCoverWidthForLists();
    int getAlbumCoverHeightForLists();
}
