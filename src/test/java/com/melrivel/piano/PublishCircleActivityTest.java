/*
 * Tests publishing a circle post: picking images from the gallery, reordering and deleting tiles
 * by dragging, and saving text with uploaded images. Each test signs up a user, opens the feed,
 * taps publish and builds PublishCircleActivity from that intent, reusing CircleFragmentTest's
 * helpers. Picks are delivered through the picker's static result listener using temp files whose
 * content is their own name, so the downloaded bytes show which image was stored where. Drags are
 * sent as raw touch events with a draw after each, so ItemTouchHelper tracks and moves the tile on
 * the fake clock.
 */
package com.melrivel.piano;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.melrivel.piano.CircleFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.melrivel.piano.activty.PublishCircleActivity;
import com.melrivel.piano.util.oss.OssUploader;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishCircleActivityTest {
    PublishCircleActivity a;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // The gallery opens 800 ms apart only, and the fake clock restarts each test.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -9999);
    }

    void open(String user, Object... kv) {
        signUp(user, kv);
        // signUp runs first, so tapping publish on a fresh feed gives the publish intent and not
        // the login one. The list is the grid of image tiles.
        a = Robolectric.buildActivity(PublishCircleActivity.class, tapPublish(feed())).setup().get();
        list = a.findViewById(R.id.list);
    }

    View tile(int i) {
        // idle(100) lets pending adapter updates and animations run before the holder lookup.
        idle(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    // answer null: granted beforehand
    void tapAdd(Integer answer) {
        // Granting before the tap means no request is made, so the method returns right after the
        // click.
        if (answer == null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The add tile sits last, after any image tiles.
        tile(list.getAdapter().getItemCount() - 1).performClick();
        if (answer == null) return;
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // The request is answered by hand, and answer decides whether the gallery opens.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{answer});
    }

    String started() {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Each call consumes started intents in order. Those without a component are skipped, and
        // the method returns the first explicit activity's class name, or null when none are left.
        return i == null ? null : i.getComponent() == null ? started() : i.getComponent().getClassName();
    }

    void pick(String... names) throws Exception {
        assertEquals(PictureSelectorActivity.class.getName(), started());
        List<LocalMedia> picks = new ArrayList<>();
        for (String name : names) {
            LocalMedia m = new LocalMedia();
            m.setPath(name);
            // content: URIs are kept as given and resolved through the content resolver. Any other
            // name becomes a temp file holding its own name as bytes, except names starting with
            // "missing", whose file is never written.
            if (!name.startsWith("content:")) {
                File f = new File(Files.createTempDirectory("pick").toFile(), name);
                if (!name.startsWith("missing")) Files.write(f.toPath(), name.getBytes());
                m.setPath(f.getPath());
            }
            picks.add(m);
        }
        PictureSelectionConfig.listener.onResult(picks);
    }

    void event(int action, float x, float y) {
        // Every event uses down time 0, event time 10 and no meta state.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, x, y, 0));
        // Drawing after each event runs ItemTouchHelper's onDraw, which applies the drag offset to
        // the tile.
        list.draw(new Canvas());
    }

    void drag(int from, float dx, float dy) {
        View v = tile(from);
        float x = v.getLeft() + 10, y = v.getTop() + 10;
        event(MotionEvent.ACTION_DOWN, x, y);
        ((ItemTouchHelper) list.getItemDecorationAt(0)).startDrag(list.getChildViewHolder(v));
        idle(500);
        // The list takes the first move from the tile; the helper moves on the second.
        for (int i = 0; i < 2; i++) event(MotionEvent.ACTION_MOVE, x + dx, y + dy);
    }

    void drop() {
        event(MotionEvent.ACTION_UP, 0, 0);
        // 1000 ms of fake time lets the drop animation finish and the adapter apply the move or
        // removal.
        idle(1000);
    }

    void submit(String text) {
        ((EditText) a.findViewById(R.id.content_edit_text)).setText(text);
        a.findViewById(R.id.topbar_right_btn).performClick();
    }

    static JSONArray posts() {
        // A one-element array lets the anonymous listener hand back its result. It stays null when
        // the query errors, which is how an empty post table shows up in these tests.
        JSONArray[] out = {null};
        new BmobQuery<JSONArray>("post").findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray arr, BmobException e) {
                out[0] = arr;
            }
        });
        idle(0);
        return out[0];
    }

    @Test
    public void publishesTextAndPickedImagesInDraggedOrder() throws Exception {
        open("amy", "nick", "Amy", "headImg", "h.png");
        tapAdd(PERMISSION_GRANTED);
        pick("a.png", "b.jpg", "c.gif");
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(3));
        // Each offset is measured from the tiles' current positions, plus or minus 10 px, so the
        // dragged tile passes its target's edge.
        drag(0, tile(1).getLeft() - tile(0).getLeft() + 10, 0);
        drop();
        drag(2, tile(0).getLeft() - tile(2).getLeft() - 10, 0);
        drop();
        submit("hello");
        TestSupport.waitFor(a::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发布成功"));
        JSONObject post = posts().getJSONObject(0);
        // The post takes the user's nick and headImg, stored as avator, rather than the username.
        assertEquals("Amy h.png hello", post.getString("name") + " " + post.getString("avator") + " " + post.getString("content"));
        String stored = "";
        for (String name : post.getString("imgs").split(",")) {
            // Each stored name is turned into a URL by the uploader and downloaded. The bytes are
            // the original file names, so the joined string shows the order the images were saved
            // in.
            stored += new String(new URL(OssUploader.getInstance().getUrl(name)).openStream().readAllBytes()) + " ";
        }
        assertEquals("a.png b.jpg c.gif ", stored);
    }

    @Test
    public void tileDroppedOnBottomAreaIsRemoved() throws Exception {
        open("bob");
        tapAdd(null);
        pick("d.png", "e.png");
        // Dragging 3000 px down moves the tile over the bottom delete area, which changes the hint
        // text while the tile is held. Dropping it removes one of the two images, leaving one
        // image plus the add tile.
        drag(0, 0, 3000);
        assertEquals("松手即可删除", ((TextView) a.findViewById(R.id.tv_delete_tips)).getText().toString());
        drop();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("拖动到此处删除", ((TextView) a.findViewById(R.id.tv_delete_tips)).getText().toString());
    }

    @Test
    public void emptyTextSavesNothingAndTextAlonePostsUnderUsername() throws Exception {
        open("cat");
        // Empty text is refused with a toast before anything is saved, so the post table still
        // reads null.
        submit("");
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        assertNull(posts());
        submit("just text");
        TestSupport.waitFor(a::isFinishing);
        JSONObject post = posts().getJSONObject(0);
        assertEquals("cat just text", post.getString("name") + " " + post.getString("content"));
        // Without nick or headImg, the name falls back to the username, and no avator or imgs
        // field is written.
        assertFalse(post.has("avator") || post.has("imgs"));
    }

    @Test
    public void refusedPermissionOrFailedUploadSavesNothing() throws Exception {
        open("dan");
        tapAdd(PERMISSION_DENIED);
        assertEquals("无法访问本地相册！", ShadowToast.getTextOfLatestToast());
        // A refusal starts no gallery.
        assertNull(started());
        tapAdd(null);
        // A media row that is gone gives no tile.
        RoboCursor gone = new RoboCursor();
        gone.setColumnNames(Collections.singletonList("_data"));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(gone);
        // missing.png still gets a tile although its file was never written. With the add tile,
        // that makes 2 items.
        pick("missing.png", "content://media/external/images/media/7");
        assertEquals(2, list.getAdapter().getItemCount());
        // Two taps before the upload answers: no loading dialog stays.
        submit("text");
        submit("text");
        TestSupport.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tipShowing());
        // The failed upload stops the save, so the post table stays empty.
        assertNull(posts());
    }
}
