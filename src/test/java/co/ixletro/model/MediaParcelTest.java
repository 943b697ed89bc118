/*
 * Builds a media whose owner is also referenced by its album and its voice note. It wraps the
 * media with Parceler, writes it into an Android Parcel, rewinds and reads it back. It then checks
 * fields of each nested object and that the shared owner comes back as one instance.
 */
package co.ixletro.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZonedDateTime;

/**
 * A media travels between screens wrapped by Parceler: its album, video streams, voice notes and
 * owner (with the owner's emails) come back, and an owner shared by the media and its album stays
 * one object.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaParcelTest {

    @Test
    public void mediaComesBackWithItsAlbumStreamsAndVoiceNotes() {
        User owner = new User();
        owner.setName("Olga");
        UserEmail email = new UserEmail();
        email.setEmail("olga@example.org");
        email.setPrimary(true);
        // The emails list is set on the field directly, and the owner's emails are checked after
        // the round trip.
        owner.userEmails = Collections.singletonList(email);

        Album album = new Album();
        album.setId("album-1");
        album.setName("Summer");
        album.setOwner(owner);
        // The parsed ZonedDateTime is compared with equals after the round trip, so both instant
        // and zone must survive.
        album.setCreatedAt(ZonedDateTime.parse("2020-07-01T10:15:30Z"));

        Video stream = new Video();
        stream.setContentType("application/dash+xml");
        stream.setVideoUri("https://example.org/v.mpd");

        VoiceNote note = new VoiceNote();
        note.id = "note-1";
        note.duration = 2.5;
        note.owner = owner;

        Media media = new Media();
        media.setId("media-1");
        media.album = album;
        media.owner = owner;
        media.videos = Arrays.asList(stream);
        media.voiceNotesList = Arrays.asList(note);

        // The parcel comes from Android's pool and is recycled once the copy has been read.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(media), 0);
        // Rewinding to position 0 is needed; without it reading would start at the end of the
        // written data.
        parcel.setDataPosition(0);
        // The class loader of the generated Media$$Parcelable lets readParcelable find its
        // creator.
        Parcelable read = parcel.readParcelable(Media$$Parcelable.class.getClassLoader());
        Media copy = Parcels.unwrap(read);
        parcel.recycle();

        assertEquals("Summer", copy.album.getName());
        assertEquals(album.getCreatedAt(), copy.album.getCreatedAt());
        // With a single stream in videos, getBestVideoStream has to return that one.
        assertEquals("https://example.org/v.mpd", copy.getBestVideoStream().getVideoUri());
        assertEquals(2.5, copy.voiceNotesList.get(0).duration, 0.0);
        assertEquals("olga@example.org", copy.owner.userEmails.get(0).getEmail());
        // assertSame checks identity, not equality: the owner shared by media, album and voice
        // note is restored as one object.
        assertSame(copy.owner, copy.album.getOwner());
        assertSame(copy.owner, copy.voiceNotesList.get(0).getOwner());
    }
}
