/*
 * Checks that both R classes give each resource the id the packaged resources know it by. For
 * every field in every nested type, it resolves the static int as a resource id and compares the
 * name it gets back with the app package, the type name and the field name. It counts only the ids
 * that resolve.
 */
package ch.zenreria.android.zodiacattributes;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommittedRClassesTest {

    /** Counts the fields whose resource ships, checking that each names a resource of that name and type. */
    private static int checkShipped(Class<?> rClass) throws Exception {
        // Ids that do not resolve throw NotFoundException and are skipped, so they are neither
        // checked nor counted.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int shipped = 0;
        for (Class<?> type : rClass.getClasses()) {
            for (Field field : type.getFields()) {
                String name;
                try {
                    name = res.getResourceName(field.getInt(null));
                } catch (Resources.NotFoundException e) {
                    continue;
                }
                // The expected name uses the app's package for both classes, so the library's R
                // must carry the same ids as the app's.
                assertEquals(R.class.getPackage().getName() + ":" + type.getSimpleName() + "/" + field.getName(), name);
                shipped++;
            }
        }
        return shipped;
    }

    @Test
    public void everyShippedResourceHasTheIdThatBothRClassesGiveIt() throws Exception {
        // 12 pictures, 3 layouts, 54 strings and 5 view ids ship.
        assertEquals(74, checkShipped(R.class));
        // The library's R must resolve the same 74 resources, not just a subset.
        assertEquals(74, checkShipped(ch.zenreria.android.R.class));
    }
}
