/*
 * Declares a source that emits, as an RxJava Observable, the list of suggested media for an album
 * id.
 */
package co.ixletro.photopicker.sources;

import co.ixletro.photopicker.model.GalleryItemMedia;

import io.reactivex.Observable;

import java.util.List;

public interface ISuggestionsStore
{
	Observable<List<GalleryItemMedia>> loadAlbumSuggestionMedia(final String albumId);
}
