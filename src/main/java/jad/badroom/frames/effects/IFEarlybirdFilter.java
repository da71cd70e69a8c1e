package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Earlybird: a warm, sepia-leaning fade with a vignette.
 */
public class IFEarlybirdFilter extends IFImageFilter {

    public IFEarlybirdFilter(Context context) {
        super("vec3 sepia = vec3(luma(c)) * vec3(1.1, 0.95, 0.75);\n"
                + "return (mix(c, sepia, 0.4) + 0.04) * vignette(uv, 0.4);");
    }
}
