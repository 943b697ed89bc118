/*
 * Progress event for one ThirdPartyAlbum that can also carry a list of non-blocking error strings;
 * the list is handed to SuccessBaseEvent rather than kept in this class.
 */
package co.ixletro.services.events.album.bulk;

import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.events.SuccessBaseEvent;

import java.util.List;

public class ThirdPartyAlbumCreationProgressEvent extends SuccessBaseEvent {
    private final ThirdPartyAlbum mThirdPartyAlbum;

    public ThirdPartyAlbumCreationProgressEvent(ThirdPartyAlbum thirdPartyAlbum) {
        // Passes null as the non-blocking error list to the two-argument constructor.
        this(thirdPartyAlbum, null);
    }

    public ThirdPartyAlbumCreationProgressEvent(ThirdPartyAlbum thirdPartyAlbum, List<String> nonBlockingErrors) {
        super(nonBlockingErrors);
        mThirdPartyAlbum = thirdPartyAlbum;
    }

    public ThirdPartyAlbum getThirdPartyAlbum() {
        return mThirdPartyAlbum;
    }
}
