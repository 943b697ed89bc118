/*
 * One stored row per group: two offset strings and a nullable Boolean flag.
 */
package co.ixletro.model.sync;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class KioskGroupSyncState extends BaseModel {
    public String groupId;
    public String lastFetchedOffset;
    public String lastDownloadedMediaOffset;

    public Boolean syncronized;

}
