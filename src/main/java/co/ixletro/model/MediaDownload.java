/*
 * A storage row with public fields; downloaded is a boxed Boolean, so it can be null as well as
 * true or false.
 */
package co.ixletro.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Whether the kiosk has downloaded a media of a group, stored through MediaDownload_Table.
 */
public class MediaDownload extends BaseModel {

    public String id;
    public String mediaId;
    public Boolean downloaded;
    public String groupId;

    public MediaDownload() { }
}
