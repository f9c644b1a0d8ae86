/*
 * Checks the home page list and the lessons launched from it. The h6000dp screen lets the list lay
 * out all 21 rows, so row() can read any holder without scrolling. The rows are a menu header, the
 * hot-lessons title, three lesson cells, the articles title and fifteen articles. opens() taps a
 * view and checks that exactly one OssVideosActivity for the expected lesson starts, and that
 * closing the advert afterwards starts nothing more.
 */
package com.melrivel.piano;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.piano.activty.OssVideosActivity;
import com.melrivel.piano.adapter.Article;
import com.melrivel.piano.entity.VideoLesson;
import com.melrivel.piano.event.AdCloseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h6000dp")
public class HomeTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.list);
    }

    /**
     * Throws NullPointerException if position i has no bound holder. The tests rely on the tall
     * screen qualifier to bind every position.
     */
    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMenuHotLessonsAndArticles() {
        View header = row(list, 0);
        assertEquals("高级教程", text(header, R.id.menu4));
        assertEquals("热门课程", text(row(list, 1), R.id.text));
        // Each cover is checked by the resource id its drawable was created from, in the order of
        // getLesson2.
        int[] covers = {R.mipmap.home_hot_img1, R.mipmap.home_hot_img2, R.mipmap.home_hot_img3};
        for (int i = 0; i < 3; i++) {
            View cell = row(list, 2 + i);
            assertEquals(VideoLesson.getLesson2().get(i).getLessonName(), text(cell, R.id.text));
            ImageView img = cell.findViewById(R.id.img);
            assertEquals(covers[i], shadowOf(img.getDrawable()).getCreatedFromResId());
        }
        assertEquals("干货文章", text(row(list, 5), R.id.text));
        List<Article> articles = Article.getArticles();
        // 21 is 1 header + 1 title + 3 lessons + 1 title + 15 articles, so at most fifteen
        // articles are listed.
        assertEquals(21, list.getAdapter().getItemCount());
        for (int i = 0; i < 15; i++) {
            View cell = row(list, 6 + i);
            assertEquals(articles.get(i).getTitle(), text(cell, R.id.title));
            assertEquals("钢琴学习", text(cell, R.id.type));
            assertEquals("知识干货", text(cell, R.id.des));
        }
    }

    private void opens(View tap, String lesson) {
        tap.performClick();
        // Nothing has started directly from the click. TestSupport.nextStarted is then used to get
        // the launched intent.
        assertNull(shadowOf(main).getNextStartedActivity());
        Intent next = TestSupport.nextStarted(main);
        assertEquals(lesson, ((VideoLesson) next.getSerializableExtra("lesson")).getLessonName());
        Robolectric.buildActivity(OssVideosActivity.class, next).setup();
        // The event is posted after the lesson screen exists, and the home screen must not start a
        // second activity in response.
        EventBus.getDefault().post(new AdCloseEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void menuHotLessonAndCourseEachOpenOnceAfterTheAd() {
        int[] menus = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4};
        String[] names = {"基础入门教程", "钢琴初级教程", "钢琴中级教程", "钢琴高级教程"};
        for (int i = 0; i < 4; i++) {
            opens(row(list, 0).findViewById(menus[i]), names[i]);
        }
        // Row 3 is the second hot-lesson cell.
        opens(row(list, 3), "巴赫十二平均律");
        // The course tab uses its own list, course_list, and position 1 is tapped there.
        main.findViewById(R.id.tab_course).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        opens(row(main.findViewById(R.id.course_list), 1), "钢琴弹奏教学");
    }
}
