/*
 * Stores an AlbumSubscriber.Status as its constant name and looks it up again by that name. Both
 * null text and names that match no constant read back as null.
 */
package co.ixletro.database.converters;

import co.ixletro.model.AlbumSubscriber;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class SubscriberStatusEnumConverter extends TypeConverter<String, AlbumSubscriber.Status> {

    @Override
    public String getDBValue(AlbumSubscriber.Status status) {
        // status must be non-null, since name() is called on it directly.
        return status.name();
    }

    @Override
    public AlbumSubscriber.Status getModelValue(String data) {
        if(data == null) {
            return null;
        }

        try {
            return AlbumSubscriber.Status.valueOf(data);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
