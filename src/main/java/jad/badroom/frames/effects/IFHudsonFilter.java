package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Hudson: bright and cold, with a blue cast.
 */
public class IFHudsonFilter extends IFImageFilter {

    public IFHudsonFilter(Context context) {
        super("return c * 1.1 * vec3(0.9, 1.0, 1.15) * vignette(uv, 0.25);");
    }
}
