/*
 * Success event from ContentProviderExtractorJob, always of Type SUCCESS, with one UploadModel per
 * copied file in input order.
 */
package co.ixletro.joyapp.services.events.system;

import co.ixletro.services.events.BaseEvent;
import co.ixletro.services.upload.UploadModel;

import java.util.ArrayList;

public class ContentProviderExtractionSuccessEvent extends BaseEvent {

    /**
     * Holds the caller's list itself, not a copy.
     */
    private final ArrayList<UploadModel> mUploadModels;

    public ContentProviderExtractionSuccessEvent(ArrayList<UploadModel> uploadModels) {
        super(Type.SUCCESS);
        this.mUploadModels = uploadModels;
    }

    public ArrayList<UploadModel> getUploadModels() {
        return mUploadModels;
    }
}
