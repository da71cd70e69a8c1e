package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Valencia: lower contrast and a warm fade.
 */
public class IFValenciaFilter extends IFImageFilter {

    public IFValenciaFilter(Context context) {
        super("c = (c - 0.5) * 0.9 + 0.5 + vec3(0.06, 0.03, 0.0);\n"
                + "return saturate(c, 0.95);");
    }
}
