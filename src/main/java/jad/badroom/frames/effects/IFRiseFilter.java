/*
 * Blends 12% toward warm cream, brightens by 5%, then lowers saturation to 0.9.
 */
package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Rise: a soft, warm glow.
 */
public class IFRiseFilter extends IFImageFilter {

    public IFRiseFilter(Context context) {
        super("return saturate(mix(c, vec3(1.0, 0.9, 0.75), 0.12) * 1.05, 0.9);");
    }
}
