/*
 * Keeps one shared instance that owns at most one MediaPlayer at a time, in mediaPlayer. player
 * replaces any current playback, prepares asynchronously and starts once ready. end releases the
 * player and notifies the caller on completion, on error or on a setup failure, while stopPlay
 * releases without notifying.
 */
package com.example.qlibrary.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 播放网络或本地音频，同一时间只放一段。
 */
public class MediaPlayerUtil {

    private static MediaPlayerUtil instance;
    private MediaPlayer mediaPlayer;

    public static synchronized MediaPlayerUtil getMediaPlayer() {
        if (instance == null) {
            instance = new MediaPlayerUtil();
        }
        return instance;
    }

    /**
     * 停掉正在放的，开始播放 url；放完或出错时回调 listener。
     */
    public void player(String url, OnPlayEndListener listener) {
        stopPlay();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> end(mp, listener));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and end runs once.
        player.setOnErrorListener((mp, what, extra) -> {
            end(mp, listener);
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            end(player, listener);
        }
    }

    public void stopPlay() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            try {
                // stop throws IllegalStateException in states where stopping is not allowed;
                // release runs either way.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
        }
    }

    private void end(MediaPlayer player, OnPlayEndListener listener) {
        // The field is cleared only if it still points at this player, so a callback from an
        // earlier player cannot drop a newer one.
        if (mediaPlayer == player) {
            mediaPlayer = null;
        }
        player.release();
        if (listener != null) {
            listener.onPlayEnd();
        }
    }

    public interface OnPlayEndListener {
        void onPlayEnd();
    }
}
