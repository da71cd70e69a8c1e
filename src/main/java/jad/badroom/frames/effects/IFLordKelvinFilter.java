package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Lord Kelvin: hot and burnt orange.
 */
public class IFLordKelvinFilter extends IFImageFilter {

    public IFLordKelvinFilter(Context context) {
        super("return c * vec3(1.25, 1.0, 0.6) + vec3(0.08, 0.03, 0.0);");
    }
}
