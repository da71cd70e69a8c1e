/*
 * Feeds a grid with one image cell per path in the given list, decoding each picture scaled down
 * toward the cell height. A tap publishes that cell's path in the static photo field and then
 * starts ImageShowActivity, which reads the field. The list is held by reference, so the grid's
 * count and items follow it.
 */
package jad.badroom.frames;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The folder grid's adapter: each cell the picture at that path, scaled down. A tap on a cell
 * opens ImageShowActivity on it.
 */
public class FolderAdapter extends BaseAdapter {

    /**
     * The tapped picture's path, read by ImageShowActivity.
     */
    public static String photo;

    Context context;
    ArrayList<String> paths;
    int cellSize;

    public FolderAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        // Cell height is 120 dp in pixels: at density 2 it is 240.
        cellSize = (int) (120 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the layout and scale type it got when it was made, so only its
        // bitmap and listener are replaced.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, cellSize));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        image.setImageBitmap(decodeScaled(paths.get(position)));
        // The listener is set again on every bind because a recycled cell now stands for a
        // different position.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo = paths.get(position);
                context.startActivity(new Intent(context, ImageShowActivity.class));
            }
        });
        return image;
    }

    // Decodes the picture at about the cell's size rather than at its full size.
    private Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Sample size is the longer side over the cell height, at least 1. A 4000x3000 picture
        // with a 240-pixel cell gives 4000/240 = 16 and decodes at about 250x188. A 40-pixel
        // picture gives 0, which is raised to 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / cellSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
