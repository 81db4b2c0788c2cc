package app.runtime;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Shader;

import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.ComplexColorCompat;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * A color that is a gradient's shader, a color state list or one plain color.
 */
public final class KeyConfig {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public final int color;

    public KeyConfig(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    /**
     * Reads the gradient or color state list of a color resource; null when it cannot be read.
     */
    public static KeyConfig inflate(Resources resources, int resId, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        ComplexColorCompat complexColor = ComplexColorCompat.inflate(resources, resId, theme);
        if (complexColor == null) {
            return null;
        }
        if (complexColor.isGradient()) {
            return new KeyConfig(complexColor.getShader(), null, complexColor.getColor());
        }
        XmlResourceParser parser = resources.getXml(resId);
        ColorStateList colors;
        try {
            colors = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
        } finally {
            parser.close();
        }
        return new KeyConfig(null, colors, colors.getDefaultColor());
    }
}
