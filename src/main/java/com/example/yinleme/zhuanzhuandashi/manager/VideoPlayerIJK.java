/*
 * A FrameLayout that owns one IjkMediaPlayer at a time and hosts the surface it draws on. Callers
 * set the listener, then the path and surface, then call load. load replaces any player with a new
 * one and prepares it asynchronously; the prepared callback starts playback before the listener
 * hears of it. Without a player the controls do nothing and the getters return 0 or false.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.example.yinleme.zhuanzhuandashi.widget.VideoPlayerListener;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** Plays one file with ijkplayer on the SurfaceView it holds; playback starts once the file is prepared. */
public class VideoPlayerIJK extends FrameLayout {
    private IjkMediaPlayer mediaPlayer;
    private String path = "";
    private SurfaceView surfaceView;
    private VideoPlayerListener listener;

    public VideoPlayerIJK(Context context) {
        super(context);
    }

    public VideoPlayerIJK(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the path to play and shows the SurfaceView inside this view. */
    public void setVideoPath(String path, SurfaceView surfaceView) {
        this.path = path;
        // Removing the previous surface keeps a single surface in the frame when the path is set
        // again.
        if (this.surfaceView != null) {
            removeView(this.surfaceView);
        }
        this.surfaceView = surfaceView;
        addView(surfaceView);
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    /** Creates a new player for the path, wires the listener to it and prepares it. */
    public void load() {
        // Releasing first keeps at most one native player alive; every load plays the file from
        // its start.
        release();
        mediaPlayer = new IjkMediaPlayer();
        // The callback captures this local rather than the field, so it starts the player it was
        // made for even after a later load replaces the field.
        IjkMediaPlayer player = mediaPlayer;
        player.setOnPreparedListener(mp -> {
            player.start();
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
        // Listeners are attached only here, so a listener set after load gets no events until the
        // next load.
        if (listener != null) {
            player.setOnCompletionListener(listener);
            player.setOnErrorListener(listener);
            player.setOnInfoListener(listener);
            player.setOnBufferingUpdateListener(listener);
            player.setOnSeekCompleteListener(listener);
            player.setOnVideoSizeChangedListener(listener);
        }
        try {
            player.setDataSource(path);
            if (surfaceView != null) {
                player.setDisplay(surfaceView.getHolder());
            }
            player.prepareAsync();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(player, 1, 0);
            }
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field makes the getters return 0 or false and the controls do nothing
            // until the next load.
            mediaPlayer = null;
        }
    }

    /** In milliseconds. */
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    /** In milliseconds. */
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    /** True while playing. */
    public boolean getStatus() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
