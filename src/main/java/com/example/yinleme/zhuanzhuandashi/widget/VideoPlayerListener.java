package com.example.yinleme.zhuanzhuandashi.widget;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** All the player events a screen of VideoPlayerIJK follows, in one listener. */
public abstract class VideoPlayerListener implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnVideoSizeChangedListener {
}
