package com.privetec.ThreeRiverApp.netbase.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.privetec.ThreeRiverApp.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Avatar loading (Picasso underneath): the image is cropped to a circle, and the default head
 * picture stands in while loading, on error and when there is no address.
 */
public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * @param path a remote URL (http/https), a content:// or file:// URI, or a local absolute file
     *             path; null or empty shows the default head picture.
     */
    public static void intoView(ImageView view, String path) {
        Picasso picasso = Picasso.with(view.getContext());
        RequestCreator creator;
        if (path == null || path.trim().length() == 0) {
            creator = picasso.load(R.drawable.pic_mine_head);
        } else if (path.startsWith("/")) {
            creator = picasso.load(new File(path));
        } else {
            creator = picasso.load(path);
        }
        creator.placeholder(R.drawable.pic_mine_head)
                .error(R.drawable.pic_mine_head)
                .transform(CIRCLE)
                .into(view);
    }

    public static void intoView(ImageView view, int resId) {
        Picasso.with(view.getContext())
                .load(resId)
                .error(resId)
                .transform(CIRCLE)
                .into(view);
    }

    private static final Transformation CIRCLE = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
            Bitmap result = Bitmap.createBitmap(size, size, config);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (squared != source) {
                squared.recycle();
            }
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            return "circle";
        }
    };
}
