/*
 * Switches through the four bottom tabs of MainActivity and checks what each one shows. The home,
 * circle and mine tabs each show a fragment, found by type and visibility. The course tab instead
 * shows the activity's own courseList and hides the home fragment. tap() idles the main looper
 * after each click so the fragment transaction has run before anything is checked.
 */
package com.melrivel.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.piano.fragment.CircleFragment;
import com.melrivel.piano.fragment.HomeFrament;
import com.melrivel.piano.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() throws IOException {
        TestSupport.backend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Only a fragment that is both of this type and visible counts, so a hidden one returns null.
     */
    private Fragment shown(Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private void tap(View tab) {
        tab.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tab.isSelected());
    }

    @Test
    public void eachTabShowsItsPage() {
        assertNotNull(shown(HomeFrament.class));
        tap(main.tabCourse);
        RecyclerView courses = main.courseList;
        assertEquals(View.VISIBLE, courses.getVisibility());
        assertEquals(null, shown(HomeFrament.class));
        // measure(0, 0) passes unspecified specs. The 480x2000 layout then binds the first holder
        // so its name and image can be read.
        courses.measure(0, 0);
        courses.layout(0, 0, 480, 2000);
        assertEquals(5, courses.getAdapter().getItemCount());
        View first = courses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("布格缪勒简易进阶练习曲", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.img)).getDrawable());
        tap(main.tabCircle);
        assertNotNull(shown(CircleFragment.class));
        // Leaving the course tab sets courseList to GONE.
        assertEquals(View.GONE, courses.getVisibility());
        tap(main.tabMine);
        assertNotNull(shown(SettingFragment.class));
        // Selecting a tab clears the previously selected one.
        assertFalse(main.tabCircle.isSelected());
        tap(main.tabHome);
        assertNotNull(shown(HomeFrament.class));
    }
}
