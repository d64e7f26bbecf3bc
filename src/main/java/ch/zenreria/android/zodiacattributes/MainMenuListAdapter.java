/*
 * Supplies one row per zodiac sign for the main menu list, filling the name, date range and
 * picture from the ZodiacInfo at the requested position.
 */
package ch.zenreria.android.zodiacattributes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenreria.android.zodiacattributes.model.ZodiacInfo;

class MainMenuListAdapter extends ArrayAdapter<ZodiacInfo> {
    Activity context;
    public MainMenuListAdapter(Activity context) {
        super(context, R.layout.mainmenu_item);
        // The cast means only a MainMenuActivity may be passed; any other Activity throws
        // ClassCastException here.
        this.context = (MainMenuActivity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from the same item layout that was given to the superclass.
        View row = context.getLayoutInflater().inflate(R.layout.mainmenu_item, null);

        ZodiacInfo z = this.getItem(position);

        TextView firstLine = (TextView) row.findViewById(R.id.name);
        firstLine.setText(z.getName());

        TextView secondLine = (TextView) row.findViewById(R.id.daterange);
        secondLine.setText(z.getDate());

        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        icon.setImageBitmap(z.getPicture());

        return row;
    }
}
