package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Xp roll: cross-processed, an S-curve, yellow-green highlights and blue shadows.
 */
public class IFXprollFilter extends IFImageFilter {

    public IFXprollFilter(Context context) {
        super("c = c * c * (3.0 - 2.0 * c);\n"
                + "c = saturate(c, 1.3) * vec3(1.0, 1.05, 0.8) + vec3(0.0, 0.0, 0.08);\n"
                + "return c * vignette(uv, 0.2);");
    }
}
