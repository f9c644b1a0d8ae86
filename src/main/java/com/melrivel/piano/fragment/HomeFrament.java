/*
 * Builds the teaching home screen: a three-column grid whose header view holds four menu
 * shortcuts, followed by a hot-lessons section with three video lessons per row and an articles
 * section with one full-width entry per row. Tapping an article opens its URL in WebActivity.
 * Tapping a lesson or a menu first stores selectedLesson and then calls showAd. The lesson is
 * opened only later, from onAdClose, so selectedLesson carries the choice across the ad.
 */
package com.melrivel.piano.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;
import com.melrivel.piano.activty.OssVideosActivity;
import com.melrivel.piano.activty.WebActivity;
import com.melrivel.piano.adapter.Article;
import com.melrivel.piano.adapter.HomeAdapter;
import com.melrivel.piano.common.BaseListFragment;
import com.melrivel.piano.entity.HomeEntity;
import com.melrivel.piano.entity.VideoLesson;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends BaseListFragment implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * A flat list in display order; each entry carries its view type and its span out of the
     * grid's three columns.
     */
    private List<HomeEntity> items;
    private HomeAdapter adapter;
    private List<VideoLesson> lessons;
    /**
     * Set before each showAd call and read in onAdClose; it stays null until the user picks
     * something.
     */
    private VideoLesson selectedLesson;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    private void loadItems() {
        lessons = VideoLesson.getLesson1();
        items = new ArrayList<>();
        // Headers span 3, which is a full row.
        HomeEntity title = new HomeEntity(HomeEntity.TYPE_HEADER, 3, "热门课程");
        items.add(title);
        List<VideoLesson> hotLessons = VideoLesson.getLesson2();
        for (VideoLesson lesson : hotLessons) {
            // Span 1, so three lessons share one row of the three-column grid.
            items.add(new HomeEntity(HomeEntity.TYPE_CELL1, 1, lesson));
        }
        title = new HomeEntity(HomeEntity.TYPE_HEADER, 3, "干货文章");
        items.add(title);
        List<Article> articles = Article.getArticles();
        for (Article article : articles) {
            // Span 3, so there is one article per row.
            items.add(new HomeEntity(HomeEntity.TYPE_CELL2, 3, article));
        }
    }

    private void openSelectedLesson() {
        // Guards against an ad close that happens before any lesson was chosen.
        if (selectedLesson == null) return;
        OssVideosActivity.start(getActivity(), selectedLesson);
    }

    @Override
    protected void initData() {
        topBar.setTitle("教学");
        loadItems();
        adapter = new HomeAdapter(items);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        list.setLayoutManager(manager);
        // Each row's width comes from the entry's own span, so a header (3) fills a row and the
        // lessons (1 each) fill the next row three at a time.
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> items.get(position).getSpanSize());
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            HomeEntity entity = items.get(position);
            if (entity.getItemType() == HomeEntity.TYPE_CELL1) {
                selectedLesson = (VideoLesson) entity.getModel();
                showAd();
            } else if (entity.getItemType() == HomeEntity.TYPE_CELL2) {
                Article article = (Article) entity.getModel();
                WebActivity.start(getActivity(), article.getUrl());
            }
        });
        // Inflated against list with attachToRoot false, so it gets the RecyclerView's layout
        // params without being added to it here.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, list, false);
        headView.findViewById(R.id.menu1).setOnClickListener(this);
        headView.findViewById(R.id.menu2).setOnClickListener(this);
        headView.findViewById(R.id.menu3).setOnClickListener(this);
        headView.findViewById(R.id.menu4).setOnClickListener(this);
        adapter.addHeaderView(headView, 0);
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The four menus map to the first four entries of lessons, so getLesson1 must return
            // at least four, or get throws IndexOutOfBoundsException.
            case R.id.menu1:
                selectedLesson = lessons.get(0);
                break;
            case R.id.menu2:
                selectedLesson = lessons.get(1);
                break;
            case R.id.menu3:
                selectedLesson = lessons.get(2);
                break;
            case R.id.menu4:
                selectedLesson = lessons.get(3);
                break;
        }
        // Runs for every click; an id outside the four leaves the previous selection in place.
        showAd();
    }

    @Override
    protected void onAdClose() {
        openSelectedLesson();
    }

    @Override
    protected void onAdShow() {
    }
}
