package jad.badroom.frames;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The frames strip: lays its items out in one scrolling row and reports a tap on an item to its
 * OnItemClickListener, as the framework's Gallery does.
 */
public class HorizontalView extends Gallery {

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
