/*
 * Always-SUCCESS event that carries the latest version string and whether an update is required;
 * both values are set only in the constructor.
 */
package co.ixletro.joyapp.services.events.system;

import co.ixletro.services.events.BaseEvent;

public class GetLatestAppVersionEvent extends BaseEvent {

    private String mNewVersion;
    private final boolean mUpdateRequired;

    public GetLatestAppVersionEvent(String newVersion, boolean updateRequired) {
        super(Type.SUCCESS);
        mNewVersion = newVersion;
        mUpdateRequired = updateRequired;
    }

    public boolean isUpdateRequired() {
        return mUpdateRequired;
    }

    public String getNewVersion() {
        return mNewVersion;
    }
}
