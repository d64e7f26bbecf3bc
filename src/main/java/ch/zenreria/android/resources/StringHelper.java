package ch.zenreria.android.resources;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class StringHelper {
    /**
     * Gets the IDs of all strings whose identifier contains the passed text
     * @param packageName android package name whose R$string class is searched
     * @param cont  the text the *identifier* has to contain, not the texts content
     * @return an array containing all found string resource-ids, an empty array
     *         if none matched, or null if the class could not be loaded
     */
    public static Integer[] getStringsContaining(String packageName, String cont)
    {
        Integer[] values = null;
        List<Integer> ids = new LinkedList<Integer>();
        try
        {
            Field[] fields = Class.forName(packageName+".R$string").getFields();
            for (Field f:fields)
            {
                try
                {
                    // Matches on the field name, not on the string's text; a field whose value
                    // cannot be read is skipped.
                    if (f.getName().contains(cont))
                        ids.add(f.getInt(null));
                } catch (Exception e) { e.printStackTrace(); }
            }
            // An empty array means the class loaded but nothing matched; null is kept for a class
            // that failed to load.
            if (ids.size() == 0)
                return new Integer[0];
            values = new Integer[ids.size()];

            for (int i = 0; i < ids.size(); ++i)
                values[i] = ids.get(i);
        } catch (SecurityException e) {
        } catch (ClassNotFoundException e) { }

        return values;
    }

    public static String getFormattedString(Resources res, int resId, String content) {
        // The resource text is used as the format pattern, with content as its only argument.
        return String.format(res.getString(resId), content);
    }
}
