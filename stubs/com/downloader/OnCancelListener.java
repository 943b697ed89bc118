// Stand-in for PRDownloader's OnCancelListener (com.downloader, not served).
package com.downloader;

public interface OnCancelListener {

    void onCancel();
}
