/*
 * Implements IMediaDownloadManager on DBFlow. Writes go through the model's own save, and reads
 * are SQLite select queries on the MediaDownload table.
 */
package co.ixletro.database.managers;

import co.ixletro.model.MediaDownload;
import co.ixletro.model.MediaDownload_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class MediaDownloadManager implements IMediaDownloadManager{

  @Override
  public void createEntry(MediaDownload item) {
    // DBFlow's save inserts or updates depending on whether the row already exists, so createEntry
    // and updateEntry behave the same.
    item.save();
  }

  @Override
  public MediaDownload getEntry(String mediaId) {

    return SQLite.select()
            .from(MediaDownload.class)
            .where(MediaDownload_Table.id.is(mediaId))
            .querySingle();
  }

  @Override
  public void updateEntry(MediaDownload item) {
    item.save();
  }

  @Override
  public List<MediaDownload> getPendingSyncs() {
    // Selects every row whose downloaded flag is false.
    return SQLite.select()
            .from(MediaDownload.class)
            .where(MediaDownload_Table.downloaded.is(false))
            .queryList();
  }
}
