/*
 * Shows the details of one zodiac sign, identified by the "ZodiacSign" intent extra that the main
 * menu fills with the sign's tag. onCreate logs a tracking event, builds a ZodiacInfo from that
 * tag, and copies its picture, name, date range and both attribute texts into the inflated layout.
 * onResume offers the rating dialog each time the screen returns to the foreground.
 */
package ch.zenreria.android.zodiacattributes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenreria.android.analytics.TrackedActivity;
import ch.zenreria.android.zodiacattributes.helper.Rater;
import ch.zenreria.android.zodiacattributes.model.ZodiacInfo;

public class HoroscopeAttributesActivity extends TrackedActivity {
    private ZodiacInfo zodiac;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is required: without extras, getExtras() returns null and this line throws.
        this.trackEvent("ShowAttributes", getIntent().getExtras().getString("ZodiacSign"));

        View v = getLayoutInflater().inflate(R.layout.horoscopeattributes, null);
        ImageView image = (ImageView) v.findViewById(R.id.icon);
        TextView name = (TextView) v.findViewById(R.id.name);
        TextView date = (TextView) v.findViewById(R.id.daterange);
        TextView attributes = (TextView) v.findViewById(R.id.attributesContent);
        TextView attributesText = (TextView) v.findViewById(R.id.attributesTextContent);

        zodiac = new ZodiacInfo(getApplication(), getIntent().getExtras().getString("ZodiacSign"));
        image.setImageBitmap(zodiac.getPicture());
        name.setText(zodiac.getName());
        date.setText(zodiac.getDate());
        attributes.setText(zodiac.getAttributesText());
        attributesText.setText(zodiac.getAttributesDescriptionText());

        setContentView(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        Rater.ShowRatingDialogIfAppropriate(this);
    }
}
