// Stand-in for PRDownloader's DownloadRequestBuilder (com.downloader, not served).
package com.downloader;

public class DownloadRequestBuilder {

    final String url;
    final String dirPath;
    final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * PRDownloader's builder also sets headers, tags and timeouts; this one only builds.
     */
    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
