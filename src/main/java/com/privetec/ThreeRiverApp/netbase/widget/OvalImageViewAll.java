package com.privetec.ThreeRiverApp.netbase.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView clipped to four rounded corners, for the list thumbnails.
 */
public class OvalImageViewAll extends OvalImageView {

    public OvalImageViewAll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] getRadii() {
        return new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius};
    }
}
