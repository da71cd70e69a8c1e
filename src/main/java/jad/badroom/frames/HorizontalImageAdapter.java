/*
 * Backs the frames strip with one ImageView per drawable in the given list, reusing a passed-in
 * view and only swapping its drawable.
 */
package jad.badroom.frames;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The frames strip's adapter: one image a drawable.
 */
public class HorizontalImageAdapter extends BaseAdapter {

    Context context;
    List<Drawable> drawables;

    public HorizontalImageAdapter(Context context, List<Drawable> drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        return drawables.size();
    }

    @Override
    public Object getItem(int position) {
        return drawables.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids mean something only within the current list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No layout params or scale type are set, so each image takes the strip's defaults.
        ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
        image.setImageDrawable(drawables.get(position));
        return image;
    }
}
