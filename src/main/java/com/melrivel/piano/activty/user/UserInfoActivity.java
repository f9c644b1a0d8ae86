/*
 * Profile screen for the logged-in Bmob user. The nick field starts from the stored nick, or from
 * the username if there is none, and the avatar is loaded from the file store by its stored name.
 * Picking an avatar runs in order: permission request, gallery pick, path resolution, upload, then
 * saveUser. saveUser writes one key on the current user and redraws the avatar on success. The
 * screen expects a logged-in user, because getCurrentUser is used without a null check.
 */
package com.melrivel.piano.activty.user;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;
import com.melrivel.piano.base.BaseActivity;
import com.melrivel.piano.tools.MediaPathUtil;
import com.melrivel.piano.tools.PictureImageEngine;
import com.melrivel.piano.tools.RoundedTransform;
import com.melrivel.piano.util.oss.OssUploader;

import java.util.Collections;
import java.util.List;

/**
 * The logged-in user's profile: the nick and the avatar (stored as "nick" and "headImg" on the
 * user), and logging out.
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv_avatar)
    ImageView avatar;
    @BindView(R.id.et_nick)
    EditText etNick;

    @Override
    protected void initData() {
        topBar.setTitle("个人信息");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        Object nick = BmobUser.getObjectByKey("nick");
        // Falls back to the username when no nick has been saved yet.
        etNick.setText(nick != null ? (String) nick : BmobUser.getCurrentUser(BmobUser.class).getUsername());
        showAvatar();
    }

    /**
     * headImg holds a stored file name, which OssUploader.getUrl turns into a full address. With
     * no avatar saved, the view keeps its layout image. Corners are rounded with radius 40.
     */
    private void showAvatar() {
        Object headImg = BmobUser.getObjectByKey("headImg");
        if (headImg != null) {
            Glide.with(this).load(OssUploader.getInstance().getUrl((String) headImg))
                    .placeholder(R.mipmap.mine_default_head)
                    .apply(RequestOptions.bitmapTransform(new RoundedTransform(this, 40)))
                    .into(avatar);
        }
    }

    @OnClick({R.id.iv_avatar, R.id.btn_save, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                pickAvatar();
                break;
            case R.id.btn_save:
                String nick = etNick.getText().toString().trim();
                // Empty or whitespace-only nicks are rejected before any request is sent.
                if (TextUtils.isEmpty(nick)) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                } else {
                    saveUser("nick", nick);
                }
                break;
            case R.id.btn_logout:
                BmobUser.logOut();
                finish();
                break;
        }
    }

    private void pickAvatar() {
        XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is false when only some of the requested permissions were granted; in that
                // case the gallery is not opened.
                if (!all) {
                    Toast.makeText(UserInfoActivity.this, "无法访问本地相册！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Single-image gallery that loads its thumbnails through PictureImageEngine; the
                // callback receives the chosen media.
                PictureSelector.create(UserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageEngine(PictureImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && !result.isEmpty()) {
                                    // The first and only pick is turned into a file path, and a
                                    // null path quietly ends the flow.
                                    String path = MediaPathUtil.resolvePath(result.get(0));
                                    if (path != null) {
                                        uploadAvatar(path);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    private void uploadAvatar(String path) {
        showLoadingDialog("正在上传");
        // OssUploader calls back on the main thread, so the dialog and toasts can be touched here
        // directly.
        OssUploader.getInstance().upload(Collections.singletonList(path), object -> {
            dismissLoadingDialog();
            if (object == null) {
                Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
            } else {
                // Uploading one path yields a one-name list, and that name, not the full address,
                // is what gets saved under headImg.
                saveUser("headImg", ((List) object).get(0));
            }
        });
    }

    /**
     * Sets one column on the current user and pushes it with update. On success showAvatar runs
     * whichever key was saved, so after a nick save it simply reloads the same image.
     */
    private void saveUser(String key, Object value) {
        BmobUser user = BmobUser.getCurrentUser(BmobUser.class);
        user.setValue(key, value);
        user.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    Toast.makeText(UserInfoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    showAvatar();
                } else {
                    Toast.makeText(UserInfoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
