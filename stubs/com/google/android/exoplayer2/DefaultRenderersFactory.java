package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's DefaultRenderersFactory (the library is not served at 2.11): only the members the app calls.
 */
import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;

/**
 * Builds an audio and a video renderer. The stand-in renderers only say which kind of track they
 * play: the player reports video events only when a video renderer was built.
 */
public class DefaultRenderersFactory implements RenderersFactory {

    public static final int EXTENSION_RENDERER_MODE_OFF = 0;

    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        // Only a video and an audio renderer are built; ExoPlayer's factory also adds text,
        // metadata and camera-motion renderers, so those outputs are never fed here.
        ArrayList<Renderer> renderers = new ArrayList<>();
        buildVideoRenderers(context, EXTENSION_RENDERER_MODE_OFF, MediaCodecSelector.DEFAULT, drmSessionManager,
                false, false, eventHandler, videoRendererEventListener, 5000, renderers);
        buildAudioRenderers(context, EXTENSION_RENDERER_MODE_OFF, MediaCodecSelector.DEFAULT, drmSessionManager,
                false, false, buildAudioProcessors(), eventHandler, audioRendererEventListener, renderers);
        return renderers.toArray(new Renderer[0]);
    }

    protected void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector,
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, boolean playClearSamplesWithoutKeys,
            boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener,
            long allowedVideoJoiningTimeMs, ArrayList<Renderer> out) {
        // This renderer decodes nothing and only reports its track type, where ExoPlayer builds a
        // MediaCodecVideoRenderer that decodes into the output surface.
        out.add(() -> C.TRACK_TYPE_VIDEO);
    }

    protected void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector,
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, boolean playClearSamplesWithoutKeys,
            boolean enableDecoderFallback, AudioProcessor[] audioProcessors, Handler eventHandler,
            AudioRendererEventListener eventListener, ArrayList<Renderer> out) {
        out.add(() -> C.TRACK_TYPE_AUDIO);
    }

    protected AudioProcessor[] buildAudioProcessors() {
        return new AudioProcessor[0];
    }
}
