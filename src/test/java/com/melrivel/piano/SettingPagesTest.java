/*
 * Opens each settings row from the Mine tab and checks the page it launches. Feedback thanks the
 * user and finishes, and About shows its title and closes from the back button. Both policy rows
 * reuse PrivacyActivity with a different title and asset. check() fires the WebView's
 * page-finished callback by hand and verifies that the app name is passed to a JavaScript function
 * defined in the asset.
 */
package com.melrivel.piano;

import static com.melrivel.piano.AccountTest.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.melrivel.piano.activty.AboutActivity;
import com.melrivel.piano.activty.FeedBackActivity;
import com.melrivel.piano.activty.PrivacyActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
    }

    /**
     * row is the settings row's view id. The launched intent is checked, then used to build the
     * real activity so that its extras choose the title and asset.
     */
    Activity open(int row, Class<? extends Activity> type) {
        click(main.findViewById(row));
        Intent next = TestSupport.nextStarted(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String title(Activity a) {
        // The title is read from the QMUI top bar's title view.
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    @Test
    public void feedbackThanksAndCloses() {
        Activity feedback = open(R.id.suggest, FeedBackActivity.class);
        click(feedback.findViewById(R.id.submit));
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTitleAndBackCloses() {
        Activity about = open(R.id.about, AboutActivity.class);
        assertEquals("关于我们", title(about));
        click(about.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void policyPagesGetAppName() throws Exception {
        check(open(R.id.policy, PrivacyActivity.class), "隐私政策", "privacy_policy.html");
        check(open(R.id.userrule, PrivacyActivity.class), "用户协议", "user_agreement.html");
    }

    void check(Activity page, String title, String asset) throws Exception {
        assertEquals(title, title(page));
        WebView web = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        String url = "file:///android_asset/" + asset;
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Robolectric's WebView loads nothing and never calls onPageFinished, so the test calls it
        // on the client the page installed.
        shadow.getWebViewClient().onPageFinished(web, url);
        // Finishing the page must run textModify with the app_name string as its single quoted
        // argument.
        assertEquals("textModify('" + page.getString(R.string.app_name) + "')", shadow.getLastEvaluatedJavascript());
        // Reads the packaged asset to confirm it defines textModify and contains the app-name
        // element that the script fills.
        try (InputStream in = page.getAssets().open(asset)) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function textModify(name)"));
            assertTrue(html.contains("class=\"app-name\""));
        }
    }
}
