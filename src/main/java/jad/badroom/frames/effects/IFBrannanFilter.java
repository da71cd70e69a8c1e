package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Brannan: high contrast, low saturation and a metallic yellow cast.
 */
public class IFBrannanFilter extends IFImageFilter {

    public IFBrannanFilter(Context context) {
        super("c = (saturate(c, 0.7) - 0.5) * 1.3 + 0.5;\n"
                + "return c * vec3(1.05, 1.0, 0.85);");
    }
}
