package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Sutro: dark and muted, purple-brown, with heavy corners.
 */
public class IFSutroFilter extends IFImageFilter {

    public IFSutroFilter(Context context) {
        super("c = saturate(c, 0.6) * vec3(1.0, 0.9, 1.05) * 0.9;\n"
                + "return c * vignette(uv, 0.6);");
    }
}
