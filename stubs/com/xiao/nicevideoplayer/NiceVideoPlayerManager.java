// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager (not served): the last started player.
package com.xiao.nicevideoplayer;

/**
 * Has no onBackPressd, which the library offers so that an activity's Back can first leave full
 * screen or a tiny window.
 */
public final class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
