/*
 * Tests the menu screen and the path into a sign's details. Expected texts are looked up by
 * reflection from the tag plus "_name", "_date" and the attribute suffixes, so each assertion
 * compares against the packaged string. Rows are built straight from the adapter. The tap is
 * checked through the intent it records, which then starts the details activity.
 */
package ch.zenreria.android.zodiacattributes;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    /**
     * Menu order; tags are spelled exactly as the string resource names are, since string()
     * appends suffixes to them.
     */
    private static final String[] TAGS = { "aquarius", "pisces", "aries", "taurus", "gemini", "cancer", "leo",
            "virgio", "libra", "scorpio", "sagittarius", "capricorn" };

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads the R.string field by name; a name with no field throws NoSuchFieldException and fails
     * the test.
     */
    private static String string(String name) throws Exception {
        return RuntimeEnvironment.getApplication()
                .getString(R.string.class.getField(name).getInt(null));
    }

    /**
     * The icon must be a BitmapDrawable with a bitmap, or the cast or the check fails.
     */
    private static void assertPicture(View parent) {
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) parent.findViewById(R.id.icon)).getDrawable();
        assertNotNull(picture.getBitmap());
    }

    @Test
    public void menuListsTheTwelveSignsInOrderWithNameDateAndPicture() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ListView list = menu.getListView();

        // Twelve rows, one per tag.
        assertEquals(TAGS.length, list.getCount());
        for (int i = 0; i < TAGS.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(string(TAGS[i] + "_name"), text(row, R.id.name));
            assertEquals(string(TAGS[i] + "_date"), text(row, R.id.daterange));
            assertPicture(row);
        }
    }

    @Test
    public void tappingARowOpensThatSignsDetails() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ListView list = menu.getListView();
        // Position 6 in TAGS is "leo", which the intent extra must carry.
        list.performItemClick(list.getAdapter().getView(6, null, list), 6, list.getItemIdAtPosition(6));

        // The tap only records the intent; it must name the details activity and carry the sign in
        // "ZodiacSign".
        Intent tapped = shadowOf(menu).getNextStartedActivity();
        assertEquals(HoroscopeAttributesActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("leo", tapped.getStringExtra("ZodiacSign"));

        // Starting details from that same intent checks that the extra alone selects the sign's
        // texts and picture.
        HoroscopeAttributesActivity details = Robolectric.buildActivity(HoroscopeAttributesActivity.class, tapped)
                .setup().get();
        View screen = details.getWindow().getDecorView();
        assertEquals(string("leo_name"), text(screen, R.id.name));
        assertEquals(string("leo_date"), text(screen, R.id.daterange));
        assertEquals(string("leo_attributes"), text(screen, R.id.attributesContent));
        assertEquals(string("leo_attributes_description"), text(screen, R.id.attributesTextContent));
        assertPicture(screen);
    }
}
