package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose picture (placeholder included) is clipped to rounded top corners, for the
 * product cards of the grids. {@link OvalImageViewAll} rounds all four corners.
 */
public class OvalImageView extends AppCompatImageView {

    private static final float RADIUS_DP = 6f;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    protected final float mRadius;

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    /** Corner radii in Path order: top-left, top-right, bottom-right, bottom-left (x, y each). */
    protected float[] getRadii() {
        return new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        mRect.set(0, 0, w, h);
        mClipPath.addRoundRect(mRect, getRadii(), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
