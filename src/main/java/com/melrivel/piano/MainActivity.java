/*
 * Hosts a four-tab bottom bar. Three tabs switch fragments inside fragment_container, and the
 * second tab instead shows this activity's own lesson grid. initData builds the tab and page
 * arrays in matching order, wires up the lesson list, then selects tab 0. Tapping a lesson
 * remembers it and shows an ad, and onAdClosed then opens that lesson's video screen, so the
 * lesson starts only after the ad is gone.
 */
package com.melrivel.piano;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrivel.piano.activty.OssVideosActivity;
import com.melrivel.piano.ad.AdManager;
import com.melrivel.piano.adapter.VideoLessonAdapter;
import com.melrivel.piano.base.BaseActivity;
import com.melrivel.piano.entity.VideoLesson;
import com.melrivel.piano.fragment.CircleFragment;
import com.melrivel.piano.fragment.HomeFrament;
import com.melrivel.piano.fragment.SettingFragment;

import java.util.List;

/**
 * The tabs 教学, 课程, 社区 and 我的. 课程 is the lesson list of this screen; the others are
 * fragments, each added the first time its tab is shown.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.course_list)
    RecyclerView courseList;
    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_course)
    TextView tabCourse;
    @BindView(R.id.tab_circle)
    TextView tabCircle;
    @BindView(R.id.tab_mine)
    TextView tabMine;

    /**
     * tabs[i] and pages[i] belong together, and the shared index is the tab number that selectTab
     * receives.
     */
    private TextView[] tabs;
    private Fragment[] pages;
    /**
     * The course chosen on the 课程 tab; it opens when its ad closes.
     */
    private VideoLesson selectedLesson;

    @Override
    protected void initData() {
        tabs = new TextView[]{tabHome, tabCourse, tabCircle, tabMine};
        // The null at index 1 marks the tab whose content is courseList rather than a fragment.
        // selectTab skips it in the transaction and uses it to decide whether the list is visible.
        pages = new Fragment[]{new HomeFrament(), null, new CircleFragment(), new SettingFragment()};
        List<VideoLesson> lessons = VideoLesson.getLesson3();
        VideoLessonAdapter adapter = new VideoLessonAdapter(lessons);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            selectedLesson = lessons.get(position);
            AdManager.getInstance().showAd();
        });
        // One span, so the lessons stand in a single column.
        courseList.setLayoutManager(new GridLayoutManager(this, 1));
        courseList.setAdapter(adapter);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // Each listener captures its own copy of the index, because the changing loop variable
            // cannot be captured.
            tabs[i].setOnClickListener(view -> selectTab(index));
        }
        selectTab(0);
    }

    /**
     * Marks only the chosen tab as selected, adds its fragment on first use and shows it, and
     * hides every other fragment already added, so fragments keep their state between switches.
     * Example: selectTab(1) finds pages[1] null, hides every added page and makes courseList
     * visible; selectTab(2) shows the circle fragment and hides courseList.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            Fragment page = pages[i];
            if (page == null) {
                continue;
            }
            if (i == index) {
                if (!page.isAdded()) {
                    transaction.add(R.id.fragment_container, page);
                }
                transaction.show(page);
            } else if (page.isAdded()) {
                transaction.hide(page);
            }
        }
        // commitNow applies the show and hide steps at once, so the fragments and courseList
        // change in the same pass.
        transaction.commitNow();
        courseList.setVisibility(pages[index] == null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onAdClosed() {
        if (selectedLesson != null) {
            OssVideosActivity.start(this, selectedLesson);
            // Cleared so that a later ad close, from any other ad, does not open the same lesson
            // again.
            selectedLesson = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
