/*
 * Supplies the zodiac signs as ZodiacInfo objects, each keyed by a tag string that ZodiacInfo
 * turns into resource names.
 */
package ch.zenreria.android.zodiacattributes.helper;

import android.app.Application;

import ch.zenreria.android.zodiacattributes.model.ZodiacInfo;

import java.util.ArrayList;

public class ZodiacHelper {
	public static final String LOGTAG = "ZodiacGuide";

	/**
	 * Builds a new list of twelve entries on every call, in the order listed; each tag must match
	 * existing resource names, or the later lookups in ZodiacInfo throw.
	 */
	public static final ArrayList<ZodiacInfo> getAllZodiacSigns(Application app) {
		ArrayList<ZodiacInfo> list = new ArrayList<ZodiacInfo>();
		
		list.add(new ZodiacInfo(app, "aquarius"));
		list.add(new ZodiacInfo(app, "pisces"));
		list.add(new ZodiacInfo(app, "aries"));
		list.add(new ZodiacInfo(app, "taurus"));
		list.add(new ZodiacInfo(app, "gemini"));
		list.add(new ZodiacInfo(app, "cancer"));
		list.add(new ZodiacInfo(app, "leo"));
		list.add(new ZodiacInfo(app, "virgio"));
		list.add(new ZodiacInfo(app, "libra"));
		list.add(new ZodiacInfo(app, "scorpio"));
		list.add(new ZodiacInfo(app, "sagittarius"));
		list.add(new ZodiacInfo(app, "capricorn"));
		
		return list;
	}
}
