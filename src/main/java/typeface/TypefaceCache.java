/*
 * Loads typefaces from the app's assets and keeps each one in a static map shared by all callers.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {

	// Typefaces already loaded from the assets, keyed by asset path
	public static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

	public static Typeface loadTypeface(String typefacePath, Context context) {
		Typeface typeface = typefaceCache.get(typefacePath);
		if (typeface == null) {
			try {
				typeface = Typeface.createFromAsset(context.getAssets(), typefacePath);
			} catch (Exception e) {
				// A failed load returns null and stores nothing, so a later call with the same
				// path tries again.
				return null;
			}
			typefaceCache.put(typefacePath, typeface);
		}
		return typeface;
	}
}
