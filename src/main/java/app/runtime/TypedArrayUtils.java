/*
 * Reads XML attributes through a TypedArray, but only after checking the pull parser for the
 * attribute in the Android namespace, so absent attributes yield null, a caller default or an
 * empty color without reading the array. obtainAttributes chooses theme-aware or plain resolution,
 * and loadComplexColor turns an attribute into a KeyConfig from either a literal color or an
 * inflated resource.
 */
package app.runtime;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

/** Helpers for reading named attributes through a TypedArray. */
public final class TypedArrayUtils {

  public static TypedArray obtainAttributes(
          Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
    // Without a theme, theme attributes are not resolved; with one, no default style attribute or
    // style resource is applied.
    if (theme == null) {
      return res.obtainAttributes(set, attrs);
    } else {
      return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
  }

  public static boolean hasAttribute(XmlPullParser parser, String attrName) {
    // Only the Android namespace is checked, so an attribute with the same name in another
    // namespace counts as absent.
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
  }

  public static String getNamedString(
          TypedArray a, XmlResourceParser parser, String attrName, int resId) {
    boolean hasAttr = hasAttribute(parser, attrName);
    if (!hasAttr) {
      return null;
    }
    return a.getString(resId);
  }

  public static int getNamedInt(TypedArray a, XmlPullParser parser, String attrName, int resId,
                                int defaultValue) {
    boolean hasAttr = hasAttribute(parser, attrName);
    if (!hasAttr) {
      return defaultValue;
    }
    return a.getInt(resId, defaultValue);
  }

  public static float getNamedFloat(TypedArray a, XmlPullParser parser, String attrName, int resId,
                                    float defaultValue) {
    final boolean hasAttr = hasAttribute(parser, attrName);
    if (!hasAttr) {
      return defaultValue;
    }
    return a.getFloat(resId, defaultValue);
  }

  public static KeyConfig loadComplexColor(
          TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int resId) {
    final boolean hasAttr = hasAttribute(parser, name);
    if (!hasAttr) {
      return new KeyConfig(null, null, 0);
    }
    final TypedValue value = new TypedValue();
    a.getValue(resId, value);
    // A literal color value is stored directly as the KeyConfig's int.
    if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
        && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
      return new KeyConfig(null, null, value.data);
    }
    Resources res = a.getResources();
    int rid = a.getResourceId(resId, 0);
    KeyConfig result;
    try {
      // Otherwise the attribute is taken as a resource reference; a failed inflate is logged, and
      // both failure and a null result fall back to an empty KeyConfig with color 0.
      result = KeyConfig.inflate(res, rid, theme);
    } catch (Exception e) {
      Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
      result = null;
    }

    if (result != null) {
      return result;
    }
    return new KeyConfig(null, null, 0);
  }
}
