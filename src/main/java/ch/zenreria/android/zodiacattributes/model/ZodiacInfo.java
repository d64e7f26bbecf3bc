/*
 * Wraps one sign's tag and resolves its name, date, picture and attribute texts from the app's
 * resources, building the resource name from the tag on every call instead of storing the values.
 */
package ch.zenreria.android.zodiacattributes.model;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ZodiacInfo {
	private final String Tag;
	private final Resources Res;
	private final String PackageName;
	
	public ZodiacInfo(Application app, final String Tag) {
		this.Tag = Tag;
		Res = app.getResources();
		PackageName = app.getPackageName();
	}
 	
	public final String getTag() {
		return Tag;
	}
	
	public final String getName() {
		// For tag "leo" this looks up the string resource "leo_name"; if no such resource exists,
		// getIdentifier returns 0 and getString throws Resources.NotFoundException.
		int Ident = Res.getIdentifier(Tag + "_name", "string", PackageName);
		return Res.getString(Ident);
	}
	
	public final String getDate() {
		int Ident = Res.getIdentifier(Tag + "_date", "string", PackageName);
		return Res.getString(Ident);
	}

	public final Bitmap getPicture() {
		int Ident = Res.getIdentifier(Tag, "drawable", PackageName);
		// Decodes the bitmap again on each call, with no downscaling or caching.
		return BitmapFactory.decodeResource(Res,  Ident);
	}
	
	public final String getAttributesText() {
		int Ident = Res.getIdentifier(Tag + "_attributes", "string", PackageName);
		return Res.getString(Ident);
	}
	
	public final String getAttributesDescriptionText() {
		int Ident = Res.getIdentifier(Tag + "_attributes_description", "string", PackageName);
		return Res.getString(Ident);
	}
	
	
}
