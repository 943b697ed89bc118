/*
 * Contract for deciding whether an Upload may go out, and how large a file may be, from live
 * network state or from a given WorkManager NetworkType.
 */
package co.ixletro.services.upload;

import androidx.work.NetworkType;

import co.ixletro.model.Upload;

public interface IMediaUploadPolicy {
    boolean canUpload(Upload upload);

    boolean canUpload(Upload upload, NetworkType networkType);

    long getFileSizeLimit();

    long getFileSizeLimit(NetworkType networkType);
}
