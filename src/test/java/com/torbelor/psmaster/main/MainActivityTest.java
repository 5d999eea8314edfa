/*
 * Robolectric tests of the template screen started by MainActivity. They check that the titles
 * list and pager match the templates. They also check that selecting a title or a page keeps the
 * two in sync with the selection centred, that fragment arguments pick the starting page and hide
 * the top bar, and that page 3 stays locked until unlocked.
 */
package com.torbelor.psmaster.main;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.TemplateCenterFragment;
import com.torbelor.psmaster.face.TemplateCenterFragmentBuilder;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts from its own freshly
     * launched activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final RecyclerView titles = activity.findViewById(R.id.titleRecyclerView);
    private final ViewPager pager = activity.findViewById(R.id.templatesViewpager);

    private TextView title(int position) {
        // Gives null, and this line throws, for a position that is not laid out.
        return (TextView) titles.findViewHolderForAdapterPosition(position).itemView;
    }

    private void turnTo(int page) {
        pager.setCurrentItem(page);
        // Lets the pager change and the smooth scroll of the titles settle before anything is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void startShowsOneTitleAndPagePerTemplate() {
        assertEquals(6, titles.getAdapter().getItemCount());
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("Landscape", title(1).getText());
        // The first page's fragment shows its template id as text. That makes "101" the first id
        // read from templates.txt.
        assertEquals("101", ((TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getText());
    }

    @Test
    public void titlesPagesArgumentsAndBack() {
        int plain = title(2).getCurrentTextColor();
        turnTo(2);
        // A selected title is drawn in a different text colour than a plain one.
        assertNotEquals(plain, title(2).getCurrentTextColor());
        // Centring means left + right equals the list width, within 1 pixel.
        assertEquals(titles.getWidth(), title(2).getLeft() + title(2).getRight(), 1);
        title(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Selecting title 1 clears the selection on title 2.
        assertEquals(plain, title(2).getCurrentTextColor());

        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                new TemplateCenterFragmentBuilder(true, 103).build()).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.findViewById(R.id.topBar).isShown());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.templatesViewpager)).getCurrentItem());
        // The first back press pops the replaced fragment. The back control on the restored screen
        // then finishes the activity.
        activity.onBackPressed();
        activity.findViewById(R.id.backClick).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageThreeLockedUntilOpened() {
        // Resetting this static is expected to lock page 3 again. The static persists across tests
        // in the same process.
        TemplateCenterFragment.templateOpened = 0;
        turnTo(3);
        // A locked page leaves the pager on page 0 and shows the toast from MainActivity's
        // handler.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Template locked", ShadowToast.getTextOfLatestToast());
        // Any message to mainHandler is expected to unlock the page and store "1" under
        // "openData".
        MainActivity.mainHandler.sendEmptyMessage(0);
        ShadowLooper.idleMainLooper();
        turnTo(3);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("openData", null));
        assertEquals(3, pager.getCurrentItem());
    }
}
