/*
 * Robolectric tests of AudioPlayer. They record each listener callback as a string and move the
 * paused main looper's clock by hand, so every poll and callback runs at a known simulated time.
 * The first test gives the player a tiny cache file and registers a 2000 ms duration for it with
 * ShadowMediaMetadataRetriever, so the player prepares without real media. It then steps the clock
 * to 1 s and 3 s, checking the position and the exact order of events. The second test plays a
 * file that does not exist and expects exactly one error.
 */
package co.ixletro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Voice note playback: the AudioPlayer the comment screens use plays a local recording to its end,
 * reporting readiness with the duration, progress every 500 ms while playing, and completion.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    @Test
    public void voiceNotePlaysToItsEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File note = new File(context.getCacheDir(), "voice_note.m4a");
        try (FileOutputStream out = new FileOutputStream(note)) {
            // Eight header bytes are enough here, because the duration comes from the metadata
            // registered below, not from the file.
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        Uri uri = Uri.fromFile(note);
        // The metadata is keyed by the DataSource made from this uri, the same uri string handed
        // to play below.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");

        List<String> events = new ArrayList<>();
        AudioPlayer player = new AudioPlayer(context);
        player.setListener(new AudioPlayer.EventListener() {
            @Override
            public void onPlaybackReady(long duration) {
                events.add("ready " + duration);
            }

            @Override
            public void onPlaybackComplete() {
                events.add("complete");
            }

            @Override
            public void onPlayerError(String errorMessage) {
                events.add("error " + errorMessage);
            }

            @Override
            public void onProgressUpdate(long duration, long position) {
                events.add("progress " + position);
            }
        });

        player.play(uri.toString());
        // idle runs everything due now without moving the clock. Preparation finishes and playback
        // starts at position 0, which is why the list opens with "progress 0" and then "ready
        // 2000".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isReady());
        assertTrue(player.isPlaying());

        // Advancing 1 s runs the polls due at 500 and 1000 ms, so the position reads 1000.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1000, player.getCurrentPosition());

        // Another 2 s reaches 3000 ms, past the 2000 ms end. The 1500 ms poll and the completion
        // run, and the position stays at 2000. Nothing follows the 2000 ms report, so polling
        // stops after completion.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(player.isReady());
        assertEquals(2000, player.getCurrentPosition());
        // The poll already queued for 2000 ms still reports once after completion.
        assertEquals(List.of("progress 0", "ready 2000", "progress 500", "progress 1000",
                "progress 1500", "complete", "progress 2000"), events);
        player.release();
    }

    @Test
    public void missingVoiceNoteReportsAnError() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> errors = new ArrayList<>();
        AudioPlayer player = new AudioPlayer(context);
        player.setListener(new AudioPlayer.EventListener() {
            @Override
            public void onPlaybackReady(long duration) {
            }

            @Override
            public void onPlaybackComplete() {
            }

            @Override
            public void onPlayerError(String errorMessage) {
                errors.add(errorMessage);
            }

            @Override
            public void onProgressUpdate(long duration, long position) {
            }
        });

        File missing = new File(context.getCacheDir(), "missing.m4a");
        player.play(Uri.fromFile(missing).toString());
        // Playing the missing file fails while the looper runs. The assertion checks only that the
        // message names the file, not its wording.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(player.isReady());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("missing.m4a"));
        player.release();
    }
}
