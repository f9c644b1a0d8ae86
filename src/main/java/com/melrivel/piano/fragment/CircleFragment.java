/*
 * Shows community posts fetched from the Bmob "post" table in a one-column list, with a top-bar
 * button that opens the publishing screen for a logged-in user or the login screen otherwise.
 * initData builds the models list and the adapter around it, sets an error view as the adapter's
 * empty view, then calls loadPosts. loadPosts clears and refills that same list inside the query
 * callback and then notifies the adapter. Tapping the empty view runs loadPosts again, so a failed
 * load can be retried.
 */
package com.melrivel.piano.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;
import com.melrivel.piano.activty.PublishCircleActivity;
import com.melrivel.piano.activty.user.LoginActivity;
import com.melrivel.piano.adapter.CircleAdapter;
import com.melrivel.piano.base.BaseFragment;
import com.melrivel.piano.entity.CircleModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * The list the adapter was built with; loadPosts changes it in place rather than replacing it,
     * so the adapter keeps seeing the same instance.
     */
    private List<CircleModel> models;
    private CircleAdapter adapter;

    private void loadPosts() {
        // Cleared before the query so that a reload does not append to the previous results.
        models.clear();
        showLoadingDialog("加载中...");
        BmobQuery<JSONArray> bmobQuery = new BmobQuery<>("post");
        // The leading minus sorts by updatedAt in descending order, newest first.
        bmobQuery.order("-updatedAt");
        bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray arr, BmobException e) {
                // The dialog is dismissed before any branch, so it closes on success and on error
                // alike.
                dismissLoadingDialog();
                if (e == null) {
                    if (arr.length() > 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            try {
                                JSONObject postObj = arr.getJSONObject(i);
                                // Only records whose state field is present and equals 1 are
                                // shown; the others are skipped without error.
                                if (postObj.has("state") && postObj.getInt("state") == 1) {
                                    CircleModel circle = new CircleModel();
                                    circle.setPostId(postObj.getString("objectId"));
                                    circle.setName(postObj.getString("name"));
                                    // The avator field is optional; when it is absent the model's
                                    // avatar stays unset.
                                    if (postObj.has("avator")) {
                                        circle.setAvator(postObj.getString("avator"));
                                    }
                                    circle.setContent(postObj.getString("content"));
                                    circle.setTime(postObj.getString("updatedAt"));
                                    if (postObj.has("imgs")) {
                                        String image = postObj.getString("imgs");
                                        if (!TextUtils.isEmpty(image)) {
                                            // imgs holds comma-separated entries, e.g.
                                            // "a.jpg,b.jpg" gives a two-element list; an empty
                                            // string leaves the images unset.
                                            List<String> images = Arrays.asList(image.split(","));
                                            circle.setImgs(images);
                                        }
                                    }
                                    models.add(circle);
                                }
                            } catch (JSONException e1) {
                                adapter.setNewData(models);
                                e1.printStackTrace();
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // models is still empty from the clear above, so the adapter shows its error
                    // view, which the user can tap to retry.
                    adapter.setNewData(models);
                    Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    protected void initData() {
        topBar.setTitle("社区");
        topBar.addRightImageButton(R.mipmap.post_icon, R.id.topbar_right_btn)
                .setOnClickListener(view -> {
                    if (BmobUser.isLogin()) {
                        startActivity(new Intent(getActivity(), PublishCircleActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                });
        models = new ArrayList<>();
        adapter = new CircleAdapter(models);
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.error_view, null);
        adapter.setEmptyView(errorView);
        errorView.setOnClickListener(v -> loadPosts());
        // A span count of 1 makes the grid behave as a single-column list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        loadPosts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_ui;
    }
}
