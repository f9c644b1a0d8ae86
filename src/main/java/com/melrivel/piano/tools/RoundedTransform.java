/*
 * Glide transformation that center-crops an image to the target size and redraws it with rounded
 * corners of a fixed radius. The radius is given in dp and converted to pixels once, in the
 * constructor.
 */
package com.melrivel.piano.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 图片圆角显示
 *
 */
public class RoundedTransform extends BitmapTransformation {

    private float radius = 0f;//圆角半径

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param radius  圆角半径(dp)
     */
    public RoundedTransform(Context context, int radius) {
        // Converts dp to px with the system display density, e.g. 35 dp at density 3.0 gives 105
        // px.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Cropping comes first, so the rounded rectangle covers exactly the output size.
        return roundBitmap(pool, source);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;

        // A pooled bitmap of the same size is reused when one is available, which avoids a new
        // allocation.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source into the rounded shape drawn below; because the rectangle
        // matches the source size, the CLAMP edge extension never comes into play.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // rx表示的是圆角的横向半径;ry是圆角的纵向半径
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
