/*
 * Contract for saving and updating MediaDownload entries, looking one up by media ID, and listing
 * the downloads still pending sync.
 */
package co.ixletro.database.managers;

import co.ixletro.model.MediaDownload;

import java.util.List;

public interface IMediaDownloadManager {

  void createEntry(MediaDownload item);

  MediaDownload getEntry(String mediaId);

  void updateEntry(MediaDownload item);

  List<MediaDownload> getPendingSyncs();
}
