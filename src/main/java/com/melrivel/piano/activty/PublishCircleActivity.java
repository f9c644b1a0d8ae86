/*
 * Lets the user write a text post, pick images from the gallery, reorder them by dragging and
 * remove them by dragging onto a delete area. The image tiles come from imagePaths, a list shared
 * with the adapter that starts with only the "item_add" placeholder; picks are inserted ahead of
 * it. Drag events reach this class through the DragCallback built in initDragHelper, and the
 * dragging flag set there decides whether a touch-up lowers the list. Publishing goes from submit
 * through OssUploader for the picked images to savePost, which writes a Bmob "post" object and
 * closes the screen on success.
 */
package com.melrivel.piano.activty;

import android.Manifest;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;
import com.melrivel.piano.ad.AdManager;
import com.melrivel.piano.base.BaseActivity;
import com.melrivel.piano.tools.MediaPathUtil;
import com.melrivel.piano.tools.PictureImageEngine;
import com.melrivel.piano.util.circle.CircleImageAdapter;
import com.melrivel.piano.util.circle.DragCallback;
import com.melrivel.piano.util.circle.DragStateListener;
import com.melrivel.piano.util.circle.DragTouchHelper;
import com.melrivel.piano.util.circle.FeedLayoutManager;
import com.melrivel.piano.util.circle.ItemActionListener;
import com.melrivel.piano.util.oss.OssUploader;
import com.melrivel.piano.util.oss.UploadCallback;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishCircleActivity extends BaseActivity implements ItemActionListener, DragStateListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.rl_delete)
    View rlDelete;

    @BindView(R.id.content_edit_text)
    EditText content_edit_text;

    @BindView(R.id.tv_delete_tips)
    TextView tvDelete;

    private FeedLayoutManager layoutManager;

    /**
     * Shared with the adapter, so every change here must be followed by a notify call; holds
     * picked paths plus the "item_add" string that marks the add tile.
     */
    private List<String> imagePaths = new ArrayList<>();

    private CircleImageAdapter adapter;

    /**
     * Set when a drag starts and cleared only in resetDrag; while true, a touch-up leaves the list
     * raised.
     */
    private boolean dragging;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        topBar.setTitle("发布动态");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.addRightTextButton("发表", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        layoutManager = new FeedLayoutManager(this, 4,
            RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        initList();
        initDragHelper();
        AdManager adManager = AdManager.getInstance();
        adManager.attach(this);
        adManager.show();
    }

    private void submit() {
        String content = content_edit_text.getText().toString();
        // Empty text stops here with a toast, before the loading dialog is shown, so there is
        // nothing to dismiss.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(PublishCircleActivity.this, "请输入内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog("正在发布");
        // The list counts the placeholder, so a size above one means at least one picked image;
        // e.g. two images plus the tile give size 3.
        if (imagePaths.size() > 1) {
            ArrayList<String> images = new ArrayList<>();
            for (String image : imagePaths) {
                // Drops the placeholder so only real file paths go to the uploader.
                if (!image.equals("item_add")) {
                    images.add(image);
                }
            }
            OssUploader.getInstance().upload(images, new UploadCallback() {
                @Override
                public void onUploaded(Object object) {
                    // A null result counts as an upload failure: the dialog closes and no post is
                    // saved.
                    if (object != null) {
                        savePost(content, (List) object);
                    } else {
                        dismissLoadingDialog();
                        Toast.makeText(PublishCircleActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // With no images the post is saved at once and gets no "imgs" field.
            savePost(content, null);
        }
    }

    private void savePost(String content, List imgs) {
        BmobObject post = new BmobObject("post");
        // The display name is the user's "nick" value when set, else the account username.
        Object nick = BmobUser.getObjectByKey("nick");
        BmobUser currentUser = BmobUser.getCurrentUser(BmobUser.class);
        post.setValue("name", (nick == null) ? currentUser.getUsername() : (String) nick);
        Object headImg = BmobUser.getObjectByKey("headImg");
        // The avatar field is written only when the user has a head image.
        if (headImg != null) {
            post.setValue("avator", headImg);
        }
        post.setValue("content", content);
        if (imgs != null && imgs.size() > 0) {
            // Joins the uploaded addresses with commas and no trailing comma, e.g. [a, b, c] gives
            // "a,b,c".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < imgs.size(); i++) {
                buffer.append(imgs.get(i));
                if (i < imgs.size() - 1) {
                    buffer.append(",");
                }
            }
            post.setValue("imgs", buffer.toString());
        }
        post.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // The dialog closes on both outcomes; only success closes the screen, so after a
                // failed save the text stays for another try.
                dismissLoadingDialog();
                if (e == null) {
                    Toast.makeText(PublishCircleActivity.this, "发布成功，系统会在12个小时之内完成审核", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PublishCircleActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initList() {
        // Seeds the add tile; picks are later inserted in front of it.
        imagePaths.add("item_add");
        adapter = new CircleImageAdapter(this, imagePaths);
        adapter.setListener(this);
        list.setAdapter(adapter);
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Raises the list's elevation to 2 while a finger is down or moving.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    ViewCompat.setTranslationZ(list, 2f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // During a drag the lowering is left to resetDrag, which runs when the drag
                    // ends.
                    if (!dragging) {
                        ViewCompat.setTranslationZ(list, 0f);
                    }
                }
                // Returning false lets the RecyclerView and the drag helper still receive every
                // event.
                return false;
            }
        });
    }

    private void initDragHelper() {
        DragCallback callback = new DragCallback();
        callback.setDragListener(this);
        DragTouchHelper itemTouchHelper = new DragTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(list);
    }

    @Override
    public void showDeleteHint(boolean highlight) {
        // Highlight true picks the selected colour and release text, false the normal colour and
        // drag text.
        int hintColor = (highlight) ? getResources().getColor(R.color.color_bg_delete_image_selected) : getResources().getColor(R.color.color_bg_delete_image);
        String hintText = (highlight) ? "松手即可删除" : "拖动到此处删除";
        rlDelete.setBackgroundColor(hintColor);
        tvDelete.setText(hintText);
    }

    @Override
    public void resetDrag() {
        dragging = false;
        ViewCompat.setTranslationZ(list, 0f);
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder sourceHolder,
                              RecyclerView.ViewHolder targetHolder) {
        // A drop between tiles of different view types, or one starting from a type-0 tile,
        // changes nothing and returns true; otherwise the list is reordered and false is returned.
        if (sourceHolder.getItemViewType() != targetHolder
            .getItemViewType() || sourceHolder.getItemViewType() == 0) {
            return true;
        }
        final int from = sourceHolder.getAdapterPosition();
        final int to = targetHolder.getAdapterPosition();
        // Adjacent swaps move the item one step at a time; e.g. from 0 to 2 swaps (0,1) then
        // (1,2), so the item lands at 2 and the two it passed each move up one.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(imagePaths, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(imagePaths, i, i - 1);
            }
        }
        // One move notification matches the shifted list, so the adapter can animate it instead of
        // rebinding everything.
        adapter.notifyItemMoved(from, to);
        return false;
    }

    @Override
    public void onItemStateChanged(RecyclerView.ViewHolder itemHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // The flag is set here but not cleared on idle; resetDrag clears it.
            dragging = true;
            animateDeleteArea(true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            //重置Item状态
            animateDeleteArea(false);
        }
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder itemHolder) {
        itemHolder.itemView.setVisibility(View.GONE);
        imagePaths.remove(itemHolder.getAdapterPosition());
        adapter.notifyItemRemoved(itemHolder.getAdapterPosition());
    }

    private void animateDeleteArea(boolean animIn) {
        // 63 dp converted to pixels; the area slides up by this much when shown and back to 0 when
        // hidden.
        final int startTransY = QMUIDisplayHelper.dp2px(this, 63);
        if (animIn) {
            rlDelete.setVisibility(View.VISIBLE);
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(rlDelete);
            animation.translationZ(3f);
            animation.translationY(-startTransY);
            animation.alpha(1f);
            animation.start();
        } else {
            // Hiding sets GONE at once, so the slide back and fade run while invisible and only
            // reset the area for the next show.
            rlDelete.setVisibility(View.GONE);
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(rlDelete);
            animation.translationY(0f);
            animation.alpha(0f);
            animation.start();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Only the placeholder tile reacts to a click; taps on images do nothing here.
        if (imagePaths.get(position).equals("item_add")) {
            XXPermissions request = XXPermissions.with(this);
            request.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // The gallery opens only when every requested permission is granted; a partial
                    // grant shows a toast, and a denial is ignored.
                    if (all) {
                        PictureSelector.create(PublishCircleActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(10 - imagePaths.size())
                                .imageEngine(PictureImageEngine.getInstance())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (result != null) {
                                            for (int i = 0; i < result.size(); i++) {
                                                String path = MediaPathUtil.resolvePath(result.get(i));
                                                // Each pick is inserted at the front, which keeps
                                                // the placeholder last but reverses the order of the
                                                // picked images. Media that is gone has no path.
                                                if (path != null) {
                                                    imagePaths.add(0, path);
                                                }
                                            }
                                        }
                                        // Refreshes the whole list, since inserts at the front
                                        // shift every position, and also runs when the result is
                                        // null.
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        Toast.makeText(PublishCircleActivity.this, "无法访问本地相册！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean all) {
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.publish_circle_ui;
    }
}
