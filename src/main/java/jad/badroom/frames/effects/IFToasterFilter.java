package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Toaster: a burnt orange cast in the shadows and a strong vignette.
 */
public class IFToasterFilter extends IFImageFilter {

    public IFToasterFilter(Context context) {
        super("c = c * vec3(1.2, 1.0, 0.8) + vec3(0.1, 0.0, -0.05) * (1.0 - luma(c));\n"
                + "return c * vignette(uv, 0.5);");
    }
}
