/*
 * Starts the app in Robolectric as a launcher would. main puts the optional sign tag into a system
 * property and runs start() through JUnitCore, and AdapterExample reuses the same run(). start()
 * builds the menu, prints each row and saves a screenshot. When the property names a row's tag, it
 * taps that row, builds the details activity from the intent the tap recorded, prints its texts
 * and saves a second screenshot. It then backs out of and destroys both activities.
 */
package ch.zenreria.android.zodiacattributes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ch.zenreria.android.zodiacattributes.model.ZodiacInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as Android starts a launcher activity (not a test: surefire does
 * not run it). Prints the menu's rows and saves a PNG of each screen under target/screens; given
 * a sign's tag, taps that sign's row and shows its details screen.
 * Run: mvn -q test-compile exec:java [-Dexec.args=leo]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        run(AppStart.class, "zodiac.sign", args);
    }

    /** Runs a start class's Robolectric method, with the first argument, if any, in the given property. */
    public static void run(Class<?> start, String argumentProperty, String[] args) {
        // Set before JUnitCore starts the Robolectric runner, so the run sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // No argument stores "", which start() treats as "no sign given".
        System.setProperty(argumentProperty, args.length > 0 ? args[0] : "");
        Result result = new JUnitCore().run(start);
        // Each failure's stack trace goes to stderr; the exit code below is 0 only if every test
        // passed.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread would keep exec:java waiting.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Routes the app's Log output to stdout, so it appears among the printed rows.
        ShadowLog.stream = System.out;
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class).setup();
        ListView list = menu.get().getListView();
        // Rows are built straight from the adapter, one fresh view per position, whether or not
        // the list has laid them out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            System.out.println("row " + i + ": " + text(row, R.id.name) + " | " + text(row, R.id.daterange));
        }
        save(menu.get(), "mainmenu");

        // Same property name main uses; "" when the class is run any other way.
        String sign = System.getProperty("zodiac.sign", "");
        ActivityController<HoroscopeAttributesActivity> details = null;
        // An empty sign skips the loop. After a match the loop goes on, so every row with that tag
        // opens details and the last one is kept.
        for (int i = 0; i < list.getAdapter().getCount() && !sign.isEmpty(); i++) {
            if (sign.equals(((ZodiacInfo) list.getItemAtPosition(i)).getTag())) {
                list.performItemClick(row(list, i), i, list.getItemIdAtPosition(i));
                // Under Robolectric the tap only records the started intent; it is read back here
                // and used to build the details activity.
                Intent tapped = shadowOf(menu.get()).getNextStartedActivity();
                details = Robolectric.buildActivity(HoroscopeAttributesActivity.class, tapped).setup();
                View v = details.get().getWindow().getDecorView();
                System.out.println("details: " + text(v, R.id.name) + " | " + text(v, R.id.daterange));
                System.out.println("attributes: " + text(v, R.id.attributesContent));
                System.out.println("description: " + text(v, R.id.attributesTextContent));
                save(details.get(), "details-" + sign);
            }
        }
        // A sign was given but no row's tag matched it.
        if (!sign.isEmpty() && details == null) {
            System.out.println("no sign tagged " + sign);
        }

        // Details close first, then the menu, in the reverse order of opening.
        if (details != null) {
            details.get().onBackPressed();
            details.pause().stop().destroy();
        }
        menu.get().onBackPressed();
        menu.pause().stop().destroy();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The id must name a TextView inside parent, or the cast fails.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void save(Activity activity, String name) throws Exception {
        // Runs pending main-thread work, such as layout, so the decor view has a size and content
        // before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A path relative to the working directory; mkdirs creates target/screens if it is
        // missing.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getAbsolutePath());
    }
}
