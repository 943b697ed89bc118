// Stand-in for PRDownloader's OnPauseListener (com.downloader, not served).
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
