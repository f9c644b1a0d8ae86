/*
 * Drives the account flows from the Mine tab of a fully set-up main screen: registering, logging
 * in with wrong and right passwords, logging out, and editing the nickname and avatar. Every test
 * starts in setUp, which builds MainActivity and switches to the Mine tab, so openRow always
 * clicks the same loginLayout row and checks which screen it launched. The click helper idles the
 * main looper around each action so posted work runs. name() pauses and resumes the main screen
 * before reading the label. The avatar upload is checked end to end by downloading the stored
 * bytes from the URL the uploader builds.
 */
package com.melrivel.piano;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrivel.piano.activty.user.LoginActivity;
import com.melrivel.piano.activty.user.UserInfoActivity;
import com.melrivel.piano.util.oss.OssUploader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The controller is kept, not just the activity, so name() can drive pause and resume on the
     * main screen.
     */
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Every test works from the Mine tab, and openRow and name() need its loginLayout and
        // username views.
        click(main.get().findViewById(R.id.tab_mine));
    }

    /**
     * Idles before the click to flush work already posted, and after it so the toasts, started
     * intents and callbacks the click posts have run before the caller asserts.
     */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String name() {
        // The tests rely on this resume to refresh the label after a login or logout made on
        // another screen.
        main.pause().resume();
        return ((TextView) main.get().findViewById(R.id.username)).getText().toString();
    }

    <T extends Activity> T openRow(Class<T> type) {
        // The same row is clicked whether logged in or out, and type says which screen the app
        // must pick for the current login state. The assertion fails if it chose the other one.
        click(main.get().findViewById(R.id.loginLayout));
        Intent next = TestSupport.nextStarted(main.get());
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The started intent is given to a new controller, so the opened screen receives the
        // extras the app sent.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void login(Activity login, String user, String password, int button) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Both fields are overwritten before each click, so earlier input never carries over.
        // button selects register or log in.
        click(login.findViewById(button));
    }

    static void toast(String text) {
        // Matches by prefix, and the failure message is the latest toast, so a mismatch shows what
        // actually appeared.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(text));
    }

    @Test
    public void registerLogInAndOut() {
        assertEquals("登录注册", name());
        LoginActivity login = openRow(LoginActivity.class);
        // An empty password gets the fill-in-both-fields toast, and the login screen stays open.
        login(login, "alice", "", R.id.btn_login);
        toast("请输入用户名和密码");
        login(login, "alice", "pw1", R.id.btn_register);
        assertTrue(login.isFinishing());
        assertEquals("alice", name());

        openRow(UserInfoActivity.class).findViewById(R.id.btn_logout).performClick();
        assertEquals("登录注册", name());
        login = openRow(LoginActivity.class);
        // Registering an existing name fails. A wrong password fails too and does not close the
        // screen, while the right one closes it and brings the name back.
        login(login, "alice", "pw1", R.id.btn_register);
        toast("注册失败");
        login(login, "alice", "wrong", R.id.btn_login);
        toast("登录失败");
        assertFalse(login.isFinishing());
        login(login, "alice", "pw1", R.id.btn_login);
        assertTrue(login.isFinishing());
        assertEquals("alice", name());
    }

    @Test
    public void profileChangesNickAndAvatar() throws Exception {
        // Registering through the login screen signs bob in, so the next openRow reaches
        // UserInfoActivity, whose nickname field starts out as the username.
        login(openRow(LoginActivity.class), "bob", "pw", R.id.btn_register);
        UserInfoActivity info = openRow(UserInfoActivity.class);
        EditText nick = info.findViewById(R.id.et_nick);
        assertEquals("bob", nick.getText().toString());
        // A single space is treated as an empty nickname and gets the enter-a-nickname toast.
        nick.setText(" ");
        click(info.findViewById(R.id.btn_save));
        toast("请输入昵称");
        nick.setText("小明");
        click(info.findViewById(R.id.btn_save));
        toast("保存成功");

        click(info.findViewById(R.id.iv_avatar));
        // The first avatar tap requests a permission. The test answers it as denied by calling the
        // callback itself, because Robolectric does not reply to requests.
        PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        toast("无法访问本地相册");
        shadowOf(info.getApplication()).grantPermissions(asked.requestedPermissions);
        // Clearing old started intents makes nextStarted return the picker intent from the second
        // tap.
        shadowOf(info).clearNextStartedActivities();
        click(info.findViewById(R.id.iv_avatar));
        assertEquals(PictureSelectorActivity.class.getName(), TestSupport.nextStarted(info).getComponent().getClassName());

        // A path that does not exist must end in the upload-failed toast. waitFor polls because
        // the upload answers asynchronously.
        pick(new File("/nonexistent/a.png"));
        TestSupport.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        File file = File.createTempFile("head", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        pick(file);
        // headImg holds a stored name that getUrl turns into a downloadable URL. The bytes read
        // from that URL must be the three written to the temp file.
        TestSupport.waitFor(() -> BmobUser.getObjectByKey("headImg") != null);
        String url = OssUploader.getInstance().getUrl((String) BmobUser.getObjectByKey("headImg"));
        try (java.io.InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        // Finishing the profile screen and then calling name() resumes the main screen. It must
        // now show the new nickname and have Glide load the avatar from the same URL.
        info.finish();
        assertEquals("小明", name());
        assertEquals(url, glideModel(main.get().findViewById(R.id.headImg)));
    }

    /**
     * Acts as the picker returning one chosen file by calling the static result listener the app
     * set when it opened the picker.
     */
    static void pick(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /**
     * Reads what Glide was asked to load. Glide keeps its request in the view's tag, and the
     * request's declared field named model, read here by reflection, holds the URL.
     */
    static Object glideModel(ImageView view) throws Exception {
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
