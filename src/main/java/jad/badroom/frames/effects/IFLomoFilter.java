package jad.badroom.frames.effects;

import android.content.Context;

/**
 * Lomo: strong saturation and contrast, darkened corners.
 */
public class IFLomoFilter extends IFImageFilter {

    public IFLomoFilter(Context context) {
        super("c = (saturate(c, 1.5) - 0.5) * 1.3 + 0.5;\n"
                + "return c * vignette(uv, 0.7);");
    }
}
