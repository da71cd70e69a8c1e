package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Hefe: rich contrast and saturation, warm, with a vignette.
 */
public class IFHefeFilter extends IFImageFilter {

    public IFHefeFilter(Context context) {
        super("c = (saturate(c, 1.3) - 0.5) * 1.2 + 0.5;\n"
                + "return c * vec3(1.05, 1.0, 0.9) * vignette(uv, 0.35);");
    }
}
