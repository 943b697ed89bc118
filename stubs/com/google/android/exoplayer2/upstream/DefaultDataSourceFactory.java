package com.google.android.exoplayer2.upstream;

/*
 * Stand-in for ExoPlayer 2.11's DefaultDataSourceFactory (the library is not served at 2.11): only the members the app calls.
 */
import android.content.Context;

/**
 * Describes where media data comes from (user agent, transfer listener). The stand-in player reads
 * no media data, so nothing is opened through it.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final String userAgent;
    private final TransferListener listener;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this(context, userAgent, null);
    }

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
