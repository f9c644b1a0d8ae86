// Stand-in for NiceVideoPlayer's NiceVideoPlayerController (not served): overlay of the player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Declares none of NiceVideoPlayerController's abstract callbacks.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer niceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        niceVideoPlayer = player;
    }
}
