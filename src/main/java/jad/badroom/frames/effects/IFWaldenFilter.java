package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Walden: washed out, yellow highlights over blue shadows.
 */
public class IFWaldenFilter extends IFImageFilter {

    public IFWaldenFilter(Context context) {
        super("return mix(vec3(0.0, 0.05, 0.15), vec3(1.0, 1.0, 0.8), c) * 1.05;");
    }
}
