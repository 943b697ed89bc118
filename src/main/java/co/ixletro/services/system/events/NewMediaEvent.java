/*
 * Content event tagged ContentType.Media that carries the new Media items. The given list is
 * stored and returned as the same reference, not copied.
 */
package co.ixletro.services.system.events;

import co.ixletro.model.Media;

import java.util.List;

public class NewMediaEvent extends NewContentAvailableEvent {

    private List<Media> media;

    public NewMediaEvent(List<Media> media) {
        super(ContentType.Media);
        this.media = media;
    }

    public List<Media> getMedia() {
        return media;
    }
}
