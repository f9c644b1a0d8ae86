/*
 * Plays a lesson's packaged videos and lists them for picking. initData reads the VideoLesson
 * passed by start, sets up a one-column list and calls buildVideoList. That method pairs each
 * video path with the raw resource id at the same index and starts playing the first entry.
 * Tapping a row marks it as selected in the adapter and plays it through playCurrent, which resets
 * the player, sets the title and starts playback. Leaving the screen releases the shared player,
 * and back first exits full screen.
 */
package com.melrivel.piano.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.melrivel.piano.R;
import com.melrivel.piano.ad.AdManager;
import com.melrivel.piano.adapter.VideoListAdapter;
import com.melrivel.piano.base.BaseActivity;
import com.melrivel.piano.decoration.GridSpacingItemDecoration;
import com.melrivel.piano.entity.VideoInfo;
import com.melrivel.piano.entity.VideoLesson;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class OssVideosActivity extends BaseActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    private VideoLesson lesson;
    /**
     * Video paths, index-aligned with rawIds. Only the file-name part of each path is used, as the
     * title.
     */
    private List<String> videos;
    /**
     * Raw resource ids. There must be at least as many entries as in videos, since the loop reads
     * rawIds.get(i) for each video index.
     */
    private List<Integer> rawIds;
    private VideoListAdapter adapter;
    private int selectedIndex;
    private VideoInfo currentVideo;

    private void buildVideoList() {
        List<VideoInfo> infos = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            String video = videos.get(i);
            // Builds an android.resource URI from the package name and raw id, so playback reads
            // the video packaged inside the app.
            String path = "android.resource://" + getPackageName() + "/" + rawIds.get(i);

            VideoInfo info = new VideoInfo();
            // The title is the text between the last slash and the last dot, so
            // "lessons/intro.mp4" gives "intro". A path with no dot, or whose last dot comes
            // before its last slash, makes substring throw.
            String title = video.substring(video.lastIndexOf("/") + 1, video.lastIndexOf("."));
            info.title = title;
            info.url = path;
            infos.add(info);
        }
        adapter.setNewData(infos);
        // The first entry becomes current, so a lesson with no videos makes infos.get(0) throw.
        currentVideo = infos.get(0);
        playCurrent();
    }

    private void playCurrent() {
        if (videoPlayer != null) {
            // release resets the player before setUp, so switching videos starts from a fresh
            // player state.
            videoPlayer.release();
        }
        topBar.setTitle(currentVideo.title);
        // 222: native media player
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(currentVideo.url, null);
        // A new controller, carrying the video's title, is created for each video played.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(currentVideo.title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        dismissLoadingDialog();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    protected void initData() {
        lesson = (VideoLesson) getIntent().getSerializableExtra("lesson");
        if (lesson == null) {
            finish();
            return;
        }
        videos = lesson.getVideos();
        rawIds = lesson.getRaws();

        topBar.addLeftBackImageButton().setOnClickListener(view -> goBack(view));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new GridSpacingItemDecoration(1, 10, 10));
        adapter = new VideoListAdapter();
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));
        list.setAdapter(adapter);

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("正在加载");
        builder.create();
        buildVideoList();
        AdManager.getInstance().showAd();
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The selection is kept both here and in the adapter's selectedPosition.
        // notifyDataSetChanged rebinds every row so each row can reflect the new position.
        selectedIndex = position;
        currentVideo = adapter.getItem(selectedIndex);
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
        playCurrent();
    }

    private void goBack(View view) {
        finish();
    }

    /**
     * Screens should open this one through start. initData closes the screen when the Serializable
     * "lesson" extra is missing.
     */
    public static void start(Context context, VideoLesson lesson) {
        Intent intent = new Intent(context, OssVideosActivity.class);
        intent.putExtra("lesson", lesson);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_oss_videos;
    }

    @Override
    protected void onDestroy() {
        // Releases the player held by NiceVideoPlayerManager before the activity is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBackPressed() {
        // Pressing back in full screen only leaves full screen. Otherwise BaseActivity's back
        // handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.handleBackPressed();
        }
    }
}
