/*
 * Pairs a row kind with its payload for the upload queue list; nothing here ties the data type T
 * to the kind, so each caller must read getData as the type its kind implies.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

public class UploadQueueItem<T> {
    public enum Type{
        SECTION_HEADER,
        ITEM,
        THIRD_PARTY_ALBUM_SECTION,
        THIRD_PARTY_ALBUM,
        THIRD_PARTY_UNSUPPORTED
    }
    Type mType;
    T mData;
    public UploadQueueItem(Type type, T data) {
        mType = type;
        mData = data;
    }

    public Type getType() {
        return mType;
    }

    public T getData() {
        return mData;
    }


}
