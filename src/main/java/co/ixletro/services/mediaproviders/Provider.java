package co.ixletro.services.mediaproviders;

import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderDataRequest;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.bulk.ProviderResponse;
import co.ixletro.photopicker.sources.PhotoSource;

/**
 * Common contract for media sources. getFolderContents pages with the cursor that each
 * ProviderResponse returns, and clearCache discards whatever state the source keeps between calls.
 */
public interface Provider {
    /*
     *Extensions for files that should be restricted from uploading,
     * must contain . before the name, ie .pdf
     */
    String[] RESTRICTED_EXTENSIONS = new String[]{".heic"};

    ProviderResponse getFolderContents(ProviderDataRequest dataRequest) throws ProviderException, ProviderAuthException;

    PhotoSource.SourceType getSourceType();

    String getAccessToken();

    void clearCache();

    void setPageSize(int count);

    int getPageSize();
}
