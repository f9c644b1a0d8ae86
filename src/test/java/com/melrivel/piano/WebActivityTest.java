/*
 * Checks WebActivity from both ends. Opened from a MainActivity list row, it must load that
 * article's URL into its WebView and stay open; started with an empty url extra, it must finish at
 * once. The h6000dp qualifier makes the screen very tall, so the list has room to lay out rows as
 * far down as the one clicked.
 */
package com.melrivel.piano;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrivel.piano.activty.WebActivity;
import com.melrivel.piano.adapter.Article;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h6000dp")
public class WebActivityTest {
    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so piano.baseUrl is already set.
        TestSupport.backend();
    }

    @Test
    public void articleRowLoadsItsUrl() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTest.row(main.findViewById(R.id.list), 20).performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, TestSupport.nextStarted(main)).setup().get();
        assertEquals(Article.getArticles().get(14).getUrl(), shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(web.isFinishing());
    }

    @Test
    public void emptyUrlCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "");
        assertTrue(Robolectric.buildActivity(WebActivity.class, intent).setup().get().isFinishing());
    }
}
