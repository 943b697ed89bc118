/*
 * Static helpers shared by the Firestore mappers: unwrapping a Boolean with null read as false,
 * mapping an album's cover media, and building a media item's playable stream list. The private
 * constructor prevents instances.
 */
package co.ixletro.model.mappers;

import android.graphics.Color;

import co.ixletro.model.Media;
import co.ixletro.model.Video;
import co.ixletro.model.mappers.v3.firestore.MediaMapper;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.MediaFirestore;
import co.ixletro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MappingUtils {
    private MappingUtils() {

    }

    /**
     * null becomes false, and TRUE and FALSE pass through unchanged.
     */
    public static boolean getSafeBoolean(Boolean booleanValue) {
        if (booleanValue != null) {
            return booleanValue;
        }
        return false;
    }

    private static int colorAsInt(Integer alfaVal, Integer redVal, Integer greenVal, Integer blueVal) {
        return Color.rgb(redVal, greenVal, blueVal);
    }

    public static Media mapCover(AlbumFirestore source) {
        // Passes the album's own id as the second argument of the media mapping. An album without
        // a cover yields null.
        if (source.getCover() != null) {
            return MediaMapper.Companion.getINSTANCE().map(source.getCover(), source.getId());
        }
        return null;
    }

    public static List<Video> generateStreamsForMedia(MediaFirestore source) {
        // The result is never null. It is empty when StringUtils.isEmpty reports no manifest.
        // Otherwise it holds one Video whose content type and type are the MPEG-DASH MIME type and
        // whose URI is getMpd().
        ArrayList<Video> target = new ArrayList<>();
        if (!StringUtils.isEmpty(source.getMpd())) {
            Video mediaVideo = new Video();
            mediaVideo.setContentType("application/dash+xml");
            mediaVideo.setVideoUri(source.getMpd());
            mediaVideo.setType("application/dash+xml");
            target.add(mediaVideo);
        }
        return target;
    }
}
