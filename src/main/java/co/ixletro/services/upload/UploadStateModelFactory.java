/*
 * Builds UploadStateModel snapshots from Upload records. The state comes from the upload's own
 * state, network connectivity and the metered-upload policy. The injected services are filled by
 * the component passed to the constructor, so injection completes before create can be called.
 */
package co.ixletro.services.upload;

import co.ixletro.di.CommonsComponent;
import co.ixletro.model.Upload;
import co.ixletro.services.network.INetworkService;

import javax.inject.Inject;

public class UploadStateModelFactory {
    @Inject
    INetworkService mNetworkService;
    @Inject
    MediaUploaderHelper mMediaUploaderHelper;
    private IMediaUploadPolicy mMediaUploadPolicy;

    public UploadStateModelFactory(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
        mMediaUploadPolicy = new MediaUploadMeteredPolicy(commonsComponent);
    }

    public UploadStateModel create(Upload upload) {
        UploadStateModel updateStateModel = new UploadStateModel();
        updateStateModel.setUpload(upload);
        updateStateModel.setState(computeUploadState(upload));
        return updateStateModel;
    }

    public UploadStateModel createCanceled(Upload upload) {
        UploadStateModel updateStateModel = new UploadStateModel();
        updateStateModel.setUpload(upload);
        // Cancellation skips every check: the result is DELETED whatever the upload's own state.
        updateStateModel.setState(UploadStateModel.State.DELETED);
        return updateStateModel;
    }

    private UploadStateModel.State computeUploadState(Upload upload) {
        // A completed upload returns COMPLETED before the network checks, so losing connectivity
        // never downgrades it.
        if (upload.getUploadState() == Upload.UploadState.COMPLETED) {
            return UploadStateModel.State.COMPLETED;
        }

        // Upload states the switch does not handle keep this default. A null upload state makes
        // the switch throw NullPointerException.
        UploadStateModel.State uploadState = UploadStateModel.State.WAITING_FOR_UPLOAD;

        switch (upload.getUploadState()) {
            case READY_FOR_UPLOAD: // Intentionally bypass
            case PENDING:
                // A forced retry shows as WAITING_TO_RETRY_UPLOAD; otherwise both ready and
                // pending show as WAITING_FOR_UPLOAD.
                if (upload.isForceRetry()) uploadState = UploadStateModel.State.WAITING_TO_RETRY_UPLOAD;
                else uploadState = UploadStateModel.State.WAITING_FOR_UPLOAD;
                break;

            case IN_PROGRESS:
                uploadState = UploadStateModel.State.IN_PROGRESS;
                break;

            case FAILED:
                uploadState = UploadStateModel.State.FAILED;
                break;

            case COMPLETED:
                uploadState = UploadStateModel.State.COMPLETED;
                break;

            case UNSUPPORTED:
                uploadState = UploadStateModel.State.UNSUPPORTED;
                break;
        }

        // Only UNSUPPORTED is exempt from the overrides, and being offline wins over the policy
        // check. For example, a FAILED upload with no connection becomes WAITING_FOR_CONNECTION. A
        // connected IN_PROGRESS upload that the policy refuses becomes WAITING_FOR_WIFI.
        if (uploadState != UploadStateModel.State.UNSUPPORTED) {
            if (!mNetworkService.isConnected()) {
                uploadState = UploadStateModel.State.WAITING_FOR_CONNECTION;
            } else if (!mMediaUploadPolicy.canUpload(upload)) {
                uploadState = UploadStateModel.State.WAITING_FOR_WIFI;
            }
        }

        return uploadState;
    }
}
