package jad.badroom.frames.effects;

import android.content.Context;

/**
 * 1977: faded, with lifted blacks and a pink-red cast.
 */
public class IF1977Filter extends IFImageFilter {

    public IF1977Filter(Context context) {
        super("c = 0.1 + 0.85 * c;\n"
                + "return c * vec3(1.1, 0.9, 0.95);");
    }
}
