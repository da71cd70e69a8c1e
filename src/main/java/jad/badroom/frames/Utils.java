package jad.badroom.frames;

import android.graphics.Bitmap;

public class Utils {

    // The filter last applied in the editor, as an index into its filter list.
    public static int filterIndex;

    // The photo handed to the filter, then the filtered result that is on screen.
    public static Bitmap tempbitmap, rotbitmap;
}
