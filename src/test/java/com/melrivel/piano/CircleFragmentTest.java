/*
 * Tests the circle feed tab: which post rows it shows and in what order, how a row lays out none,
 * one, four or nine images, what happens when loading fails, and where the top-bar button leads.
 * The helpers write rows and users straight to the backend through the Bmob SDK and idle the main
 * looper so their callbacks run. feed() then builds a fresh MainActivity and switches to the
 * circle tab, so the fragment loads what was seeded. row() forces a large measure and layout so
 * RecyclerView binds every position that is read.
 */
package com.melrivel.piano;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.melrivel.piano.activty.PublishCircleActivity;
import com.melrivel.piano.activty.user.LoginActivity;
import com.melrivel.piano.fragment.CircleFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    /**
     * Runs main-looper tasks that fall due within ms of fake time. idle(0) runs only what is
     * already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static BmobObject seed(Object... kv) {
        BmobObject row = new BmobObject("post");
        // Takes alternating key/value pairs. A null value is skipped, so that field is absent from
        // the row instead of stored as null.
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) row.setValue((String) kv[i], kv[i + 1]);
        // The save callback ignores the result. Callers rely on a later idle for the save to
        // finish.
        row.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
            }
        });
        return row;
    }

    static void signUp(String name, Object... kv) {
        BmobUser user = new BmobUser();
        user.setUsername(name);
        user.setPassword("pw");
        // Extra fields are set as given, nulls included. idle(0) afterwards lets the sign-up
        // callback run before the caller goes on.
        for (int i = 0; i < kv.length; i += 2) user.setValue((String) kv[i], kv[i + 1]);
        user.signUp(new SaveListener<BmobUser>() {
            @Override
            public void done(BmobUser u, BmobException e) {
            }
        });
        idle(0);
    }

    static BmobObject post(String content, String imgs) {
        // Every post made here has state 1 and a name, which the first test shows the feed
        // requires. imgs is a comma-separated list of names, or null for no images.
        return seed("state", 1, "name", "n", "content", content, "imgs", imgs);
    }

    static Fragment feed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        // Lets the tab switch and the load it starts finish before the fragments are searched.
        idle(0);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) return f;
        }
        // Returns null when no CircleFragment is attached, and callers then fail on getView().
        return null;
    }

    static Intent tapPublish(Fragment feed) {
        feed.getView().findViewById(R.id.topbar_right_btn).performClick();
        return TestSupport.nextStarted(feed.getActivity());
    }

    static View row(RecyclerView list, int i) {
        // An exact 8000-pixel measure and layout fit every row, so
        // findViewHolderForAdapterPosition finds a holder for each position the tests read.
        int size = MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 8000, 8000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean tipShowing() {
        // Counts any QMUITipDialog still showing among all dialogs shown during the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof QMUITipDialog && d.isShowing()) return true;
        return false;
    }

    static void shown(int visibility, View row, int... ids) {
        for (int id : ids) assertEquals(visibility, row.findViewById(id).getVisibility());
    }

    @Test
    public void showsCompleteStateOnePostsNewestFirstWithTheirImageLayouts() throws Exception {
        BmobObject none = post("none", null);
        post("one", "a.png");
        post("four", "1.png,2.png,3.png,4.png");
        post("nine", "1,2,3,4,5,6,7,8,9");
        // These three rows lack state 1, content or state, and the expected count of 4 shows the
        // feed leaves them out.
        seed("state", 0, "name", "n", "content", "hidden");
        seed("state", 1, "name", "n");
        seed("name", "n", "content", "no state");
        // Waiting just over a second before updating "none" gives it a later update time at
        // one-second precision. That is why "none" is listed first although it was created first,
        // followed by the others newest first.
        Thread.sleep(1100);
        none.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
        idle(0);
        RecyclerView list = feed().getView().findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getItemCount());
        String[] order = {"none", "nine", "four", "one"};
        for (int i = 0; i < 4; i++) assertEquals(order[i], text(row(list, i), R.id.tv_moment_content));
        // With no images the whole image container is GONE.
        shown(GONE, row(list, 0), R.id.vg_img_container);
        View nine = row(list, 1), four = row(list, 2), one = row(list, 3);
        shown(VISIBLE, one, R.id.iv_img_single);
        shown(GONE, one, R.id.vg_img_mul);
        // Four images fill the grid's first two groups, and the single-image view and the
        // nine-image group are GONE. The fifth cell is INVISIBLE, which still takes up its space
        // in the layout.
        shown(VISIBLE, four, R.id.vg_3, R.id.vg_6, R.id.iv_4);
        shown(GONE, four, R.id.iv_img_single, R.id.vg_9);
        shown(INVISIBLE, four, R.id.iv_5);
        shown(VISIBLE, nine, R.id.vg_9, R.id.iv_9);
    }

    @Test
    public void failedLoadShowsErrorViewThatLoadsAgainOnTap() {
        // Nothing is seeded, and with an empty post table the load fails, showing the failure
        // toast and an error row in place of posts.
        RecyclerView list = feed().getView().findViewById(R.id.list);
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
        // The error view is the first child of row 0's item view, and its text invites a tap to
        // retry.
        View error = ((ViewGroup) row(list, 0)).getChildAt(0);
        assertEquals("加载失败，点击重试", ((TextView) error).getText().toString());
        // Two taps before an answer: both loading dialogs close.
        error.performClick();
        error.performClick();
        idle(0);
        assertFalse(tipShowing());
        // Once a post exists, a third tap reloads and replaces the error row with that one post.
        post("later", null);
        error.performClick();
        idle(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("later", text(row(list, 0), R.id.tv_moment_content));
    }

    @Test
    public void topBarButtonOpensPublishingWhenLoggedInElseLogin() {
        Fragment feed = feed();
        // Logged out, the button opens LoginActivity. After signUp, the same fragment opens
        // PublishCircleActivity without being rebuilt.
        assertEquals(LoginActivity.class.getName(), tapPublish(feed).getComponent().getClassName());
        signUp("amy");
        assertEquals(PublishCircleActivity.class.getName(), tapPublish(feed).getComponent().getClassName());
    }
}
