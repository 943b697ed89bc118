package com.google.android.exoplayer2.metadata;

/*
 * Stand-in for ExoPlayer 2.11's MetadataOutput (the library is not served at 2.11): only the members the app calls.
 */
public interface MetadataOutput {
}
