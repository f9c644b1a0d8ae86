/*
 * Tests the lesson video screen that is opened with a VideoLesson extra: its clip list, which clip
 * plays and is highlighted, back-key handling in full screen, and closing when there is no lesson.
 * onlyMedia makes a single raw clip the only media ShadowMediaPlayer knows about. A player that
 * reports isPlaying therefore shows that this clip was the one loaded.
 */
package com.melrivel.piano;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.piano.activty.OssVideosActivity;
import com.melrivel.piano.entity.VideoLesson;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OssVideosActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    private void onlyMedia(int raw) {
        // Resetting first clears earlier registrations, so no other clip's media info remains.
        ShadowMediaPlayer.resetStaticState();
        Uri uri = Uri.parse("android.resource://" + ctx.getPackageName() + "/" + raw);
        // MediaInfo(1000, 0) describes a 1000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private OssVideosActivity open(VideoLesson lesson) {
        Intent intent = new Intent(ctx, OssVideosActivity.class).putExtra("lesson", lesson);
        OssVideosActivity a = Robolectric.buildActivity(OssVideosActivity.class, intent).setup().get();
        // Idling lets the player prepare and start the first clip after setup.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private void assertMarked(RecyclerView list, int row) {
        for (int i = 0; i < 4; i++) {
            // The selected row's background colour is 0xdddddddd, and every other row's is 0.
            assertEquals(i == row ? 0xdddddddd : 0, ((ColorDrawable) HomeTest.row(list, i).getBackground()).getColor());
        }
    }

    @Test
    public void listsClipsPlaysFirstThenTappedOne() {
        onlyMedia(R.raw.cj1);
        // Only cj1 is registered, so playback here means the first of this lesson's four clips was
        // loaded.
        OssVideosActivity a = open(VideoLesson.getLesson1().get(1));
        NiceVideoPlayer player = a.findViewById(R.id.video_player);
        RecyclerView list = a.findViewById(R.id.list);
        String[] titles = {"《天空之城》钢琴教学，零基础小白也能轻松学会", "花海钢琴简谱", "钢琴教学《溯》C调简版改编", "钢琴简谱教学《所念皆星河》进阶版"};
        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], HomeTest.text(HomeTest.row(list, i), R.id.tvTitle));
        }
        assertTrue(player.isPlaying());
        assertMarked(list, 0);
        // Only cj3 is registered before row 2 is tapped, so the player can be playing only if the
        // tapped clip was loaded.
        onlyMedia(R.raw.cj3);
        HomeTest.row(list, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertMarked(list, 2);
    }

    @Test
    public void backLeavesFullScreenFirst() {
        OssVideosActivity a = open(VideoLesson.getLesson2().get(0));
        NiceVideoPlayer player = a.findViewById(R.id.video_player);
        player.enterFullScreen();
        // The first back only leaves full screen, and the second finishes the activity.
        a.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noLessonCloses() {
        // Started with no lesson extra, setup alone must leave the activity finishing.
        assertTrue(Robolectric.buildActivity(OssVideosActivity.class).setup().get().isFinishing());
    }
}
