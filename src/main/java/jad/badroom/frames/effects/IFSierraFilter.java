/*
 * Desaturates to 0.8, lifts black to 0.08 and caps white at 0.93, warms slightly, and adds a mild
 * vignette.
 */
package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Sierra: faded and soft, slightly warm.
 */
public class IFSierraFilter extends IFImageFilter {

    public IFSierraFilter(Context context) {
        super("c = 0.08 + 0.85 * saturate(c, 0.8);\n"
                + "return c * vec3(1.05, 1.0, 0.95) * vignette(uv, 0.3);");
    }
}
