/*
 * Supports voice-note recording with a MediaRecorder preset for microphone AAC audio in an MPEG-4
 * container, a fixed output path on external storage, and a reader for a recording's duration in
 * whole seconds. It can also overwrite four bytes of a recorded file with "M4A" followed by a zero
 * byte. Each helper catches its own failures and returns null, 0 or false instead of throwing.
 */
package co.ixletro.utils;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

public class RecordingUtils {

    /**
     * Worked out once, when the class loads, from the external storage root.
     */
    public static final String RECORDING_FILE_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/voice_note.m4a";

    static final String M4A_MAGIC_BYTES = "M4A";


    public static MediaRecorder createMediaRecorder() {
        try {
            final MediaRecorder mediaRecorder = new MediaRecorder();
            // MediaRecorder needs the source, then the output format, then the encoder, in that
            // order; the caller must still set an output file and call prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(44100);
            // 131072 is 128 × 1024 bits per second.
            mediaRecorder.setAudioEncodingBitRate(131072);
            return mediaRecorder;
        } catch (Exception e) {
            Log.e("Recording", "Failed to set up audio recording:", e);
            return null;
        }
    }


    /**
     * Extracts an audio recording duration using the given Uri
     * @param audioUri audio URI of the recording
     */
    public static double getRecordingDuration(String audioUri) {
        try {
            Uri uri = Uri.parse(audioUri);
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(uri.getPath());
            // The duration metadata is in milliseconds, and the integer division truncates before
            // the value is widened, so 2999 ms gives 2.0; a missing key makes parseInt throw, and
            // the method returns 0.
            return Integer.parseInt(metaRetriever.
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception e) {
            Log.e("Recording", "Failed to set up audio recording:", e);
            return 0;
        }
    }


    /**
     * Writes "M4A" string to audio file bytes.
     * @param fileName file name of the recording
     * @return true if file was updated, false otherwise.
     */
    public static boolean setMagicBytes(String fileName) {
        try{
            // Only exceptions other than IOException reach the catch below, because the helper
            // absorbs IO errors itself and this still returns true.
            internalSetMagicBytes(fileName);
            return true;
        } catch (Exception e) {
            Log.e("Recording", "Failed to set up audio recording:", e);
            return false;
        }
    }

    private static void internalSetMagicBytes(String fileName) {
        RandomAccessFile file = null;
        try {
            // Mode "rw" creates the file if it doesn't exist, so a missing file ends up holding
            // just these bytes after eight zero bytes.
            file = new RandomAccessFile(fileName, "rw");
            byte bytes[] = M4A_MAGIC_BYTES.getBytes();
            // Writes four bytes in place at offsets 8 to 11 and leaves the rest of the file as it
            // is; a file shorter than 8 bytes is extended.
            file.seek(8);
            file.write(bytes);
            file.write(0);
        } catch (IOException e) {
            // ignored
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
