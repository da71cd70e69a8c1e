/*
 * Maps each channel from a blue-violet floor at 0 to a peach ceiling at 1, then tints slightly
 * magenta.
 */
package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Nashville: peach highlights over blue-violet shadows.
 */
public class IFNashvilleFilter extends IFImageFilter {

    public IFNashvilleFilter(Context context) {
        super("c = mix(vec3(0.05, 0.0, 0.12), vec3(1.0, 0.95, 0.85), c);\n"
                + "return c * vec3(1.05, 0.95, 1.0);");
    }
}
