/*
 * Stores an Upload.UploadState as its constant name and reads it back by that name.
 */
package co.ixletro.database.converters;

import co.ixletro.model.Upload;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class UploadStateConverter extends TypeConverter<String, Upload.UploadState> {

  @Override
  public String getDBValue(Upload.UploadState uploadState) {
    // uploadState must be non-null, since name() is called on it directly.
    return uploadState.name();
  }

  @Override
  public Upload.UploadState getModelValue(String data) {

    try {
      Upload.UploadState state = Upload.UploadState.valueOf(data);
      return state;
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      return Upload.UploadState.PENDING;
    }
  }
}
