/*
 * Sets up the free settings activity and reads each preference's title through the list adapter
 * into a list. It checks that two entries are present, then runs the main looper so that the list
 * actually lays out rows. It also checks that the fixed resource-id constants name the expected
 * resource entries.
 */
package lock.screen.gesture.aoainc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher screen as the README's start command does and prints what it lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherListsTheSettings() {
        SettingsActivityFree activity = Robolectric.setupActivity(SettingsActivityFree.class);
        ListAdapter adapter = activity.getListView().getAdapter();
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a missing title into "null" instead of throwing, so one untitled
        // entry does not stop the printout.
        for (int i = 0; i < adapter.getCount(); i++)
            titles.add(String.valueOf(((Preference) adapter.getItem(i)).getTitle()));
        System.out.println("Settings screen lists: " + String.join(" | ", titles));
        assertTrue(titles.contains("Enable lock screen"));
        assertTrue(titles.contains("Sounds"));

        // The list is on screen: the banner under it leaves it room for its rows.
        TestSupport.idle();
        // Rows are only laid out after the looper runs, so a child count above zero shows that the
        // list got space on screen.
        assertTrue(activity.getListView().getChildCount() > 0);

        // The fixed ids that the code uses resolve to the shipped resources.
        int[] ids = {AnimIds.shake, ColorIds.default_gesture_color, DrawableIds.delete, DrawableIds.gesture,
            DrawableIds.highlight, DrawableIds.password};
        String[] names = {"shake", "default_gesture_color", "delete", "gesture", "highlight", "password"};
        // The ids and names arrays are matched by index, so both must be kept in the same order
        // and at the same length.
        for (int i = 0; i < ids.length; i++)
            assertEquals(names[i], activity.getResources().getResourceEntryName(ids[i]));
    }

}
