package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Amaro: brighter and airier, a little cool, with a light vignette.
 */
public class IFAmaroFilter extends IFImageFilter {

    public IFAmaroFilter(Context context) {
        super("c = saturate(c, 1.1) * 1.1 + vec3(0.0, 0.02, 0.05);\n"
                + "return c * vignette(uv, 0.3);");
    }
}
