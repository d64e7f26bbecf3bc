/*
 * Tests the library's helpers against the Robolectric application, each test standing alone. One
 * builds a SQLite file and reads it through DBHelper, and one copies a bundled asset into the
 * files directory with and without overwrite. Others look up string ids by a name fragment in a
 * package and draw random numbers from a range. The last reads screen size, language and
 * orientation under fixed configuration qualifiers.
 */
package ch.zenreria.android;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import ch.zenreria.android.analytics.TrackedActivity;
import ch.zenreria.android.db.DBHelper;
import ch.zenreria.android.resources.StringHelper;
import ch.zenreria.android.utils.AssetsHelper;
import ch.zenreria.android.utils.LocalizationHelper;
import ch.zenreria.android.utils.MathHelper;
import ch.zenreria.android.utils.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The library's public calls: database, assets, strings and the small helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dbHelperReadsAColumnAndARowsTextOrEmptyWhenNoRowMatches() {
        // The database is written and closed before DBHelper opens the same file by its path, so
        // the helper reads committed rows.
        File file = new File(app.getFilesDir(), "signs.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE signs (tag TEXT, element TEXT)");
        db.execSQL("INSERT INTO signs VALUES (?, ?), (?, ?)", new Object[] { "leo", "fire", "pisces", "water" });
        db.close();

        DBHelper helper = new DBHelper(file.getPath());
        // Values come back in the order the rows were inserted: leo before pisces.
        assertEquals(Arrays.asList("leo", "pisces"), helper.getAllValuesOfColumn("signs", "tag"));
        assertEquals("water", helper.getText("signs", "element", "tag", "pisces"));
        // A key with no matching row gives the empty string, not null.
        assertEquals("", helper.getText("signs", "element", "tag", "libra"));
    }

    /**
     * Reads the whole file and decodes it as UTF-8, so copies compare as text.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void assetsHelperCopiesKeepsOrReplacesAndFailsOnAMissingAsset() throws Exception {
        AssetsHelper helper = new AssetsHelper(app);
        File copy = new File(helper.getAssetDir(), "sample.txt");
        assertEquals(app.getFilesDir().getAbsolutePath(), helper.getAssetDir());

        // The first copy creates the file with the asset's content.
        assertTrue(helper.copyAssetToDataPathNoOverwrite("sample.txt"));
        assertEquals("zodiac asset\n", read(copy));

        // A local edit stands in for an existing file: NoOverwrite still returns true but leaves
        // "changed" in place, and only Overwrite restores the asset.
        Files.write(copy.toPath(), "changed".getBytes(StandardCharsets.UTF_8));
        assertTrue(helper.copyAssetToDataPathNoOverwrite("sample.txt"));
        assertEquals("changed", read(copy));
        assertTrue(helper.copyAssetToDataPathOverwrite("sample.txt"));
        assertEquals("zodiac asset\n", read(copy));

        // A missing asset returns false and leaves no empty file behind.
        assertFalse(helper.copyAssetToDataPathNoOverwrite("missing.txt"));
        assertFalse(new File(helper.getAssetDir(), "missing.txt").exists());
    }

    @Test
    public void stringHelperFindsStringsByNameAndFormatsThem() {
        String pkg = "ch.zenreria.android.zodiacattributes";
        // Compared as a set because the order of the returned ids is not asserted; "leo_" matches
        // exactly four string names.
        Set<Integer> leo = new HashSet<Integer>(Arrays.asList(StringHelper.getStringsContaining(pkg, "leo_")));
        assertEquals(new HashSet<Integer>(Arrays.asList(R.string.leo_name, R.string.leo_date, R.string.leo_attributes,
                R.string.leo_attributes_description)), leo);
        // No matching name gives an empty array, while an unknown package gives null.
        assertArrayEquals(new Integer[0], StringHelper.getStringsContaining(pkg, "ophiuchus"));
        assertNull(StringHelper.getStringsContaining("no.such.package", "leo_"));

        // The title string takes one format argument: "Stars" gives "Rate Stars".
        assertEquals("Rate Stars", StringHelper.getFormattedString(app.getResources(), R.string.apprater_title, "Stars"));
    }

    @Test
    public void mathHelperDrawsFromTheWholeRangeAndZeroZeroGivesZero() {
        // The range includes both ends, so (0, 0) can only give 0.
        assertEquals(0, MathHelper.getRandomNumber(0, 0));
        Set<Integer> drawn = new HashSet<Integer>();
        // With 300 draws, the chance that any one of 1, 2 or 3 never appears is about 3·(2/3)^300,
        // so a missing value points to a wrong range.
        for (int i = 0; i < 300; i++) {
            drawn.add(MathHelper.getRandomNumber(1, 3));
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), drawn);
    }

    @Test
    @Config(qualifiers = "de-rCH-large-land")
    public void screenLanguageAndOrientationFollowTheConfiguration() {
        // The qualifier sets language de, screen size large and landscape orientation, which is
        // what each assertion below reads.
        Resources res = app.getResources();
        assertTrue(Screen.isLarge(res));
        assertFalse(Screen.isNormal(res) || Screen.isSmall(res) || Screen.isXLarge(res));
        assertEquals("de", LocalizationHelper.getLanguage(app));
        assertEquals("landscape", TrackedActivity.getDeviceOrientationString(res));

        // A copy of the configuration with an undefined orientation, wrapped in new Resources,
        // makes the helper fall back to "unknown".
        Configuration undefined = new Configuration(res.getConfiguration());
        undefined.orientation = Configuration.ORIENTATION_UNDEFINED;
        assertEquals("unknown", TrackedActivity.getDeviceOrientationString(
                new Resources(res.getAssets(), res.getDisplayMetrics(), undefined)));
    }
}
