/*
 * Pairs a media item with an integer position for it.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.model.Media;

public interface IMediaPositionHolder {

    Media getMedia();
    int getPosition();

}
