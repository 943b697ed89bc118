package co.ixletro.utils;

import co.ixletro.services.mediaproviders.Provider;

public class MediaValidationUtils {

    public static boolean isAllowedExtension(String extension) {
        for (String ext : Provider.RESTRICTED_EXTENSIONS) {
            // The extension is lowercased before the suffix test. The null check sits inside the
            // loop, so null is rejected only when the restricted list has entries.
            if (extension == null || extension.toLowerCase().endsWith(ext))
                return false;
        }
        return true;
    }
}
