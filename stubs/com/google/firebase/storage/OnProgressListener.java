// Stand-in for com.google.firebase.storage.OnProgressListener: told as an upload advances.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
