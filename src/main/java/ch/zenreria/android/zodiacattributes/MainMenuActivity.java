/*
 * Lists every zodiac sign returned by ZodiacHelper and opens the detail screen for the tapped one.
 * The adapter is filled before the layout and adapter are set. A click maps the row position back
 * to its ZodiacInfo and passes only its tag as the "ZodiacSign" extra. onResume offers the rating
 * dialog, as the detail screen does.
 */
package ch.zenreria.android.zodiacattributes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import ch.zenreria.android.analytics.TrackedListActivity;
import ch.zenreria.android.zodiacattributes.helper.Rater;
import ch.zenreria.android.zodiacattributes.helper.ZodiacHelper;
import ch.zenreria.android.zodiacattributes.model.ZodiacInfo;

import java.util.ArrayList;

public class MainMenuActivity extends TrackedListActivity {
    private MainMenuListAdapter adapter;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new MainMenuListAdapter(this);

        ArrayList<ZodiacInfo> zodiacSigns = ZodiacHelper.getAllZodiacSigns(getApplication());
        for (ZodiacInfo zi : zodiacSigns)
            adapter.add(zi);

        this.setContentView(R.layout.mainmenu);
        this.setListAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Rater.ShowRatingDialogIfAppropriate(this);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ZodiacInfo zodiac = adapter.getItem(position);

        Intent showHoroscope = new Intent(this, HoroscopeAttributesActivity.class);
        // This key must match the one HoroscopeAttributesActivity reads, or its extras lookup
        // finds nothing.
        showHoroscope.putExtra("ZodiacSign", zodiac.getTag());
        startActivity(showHoroscope);
    }
}
