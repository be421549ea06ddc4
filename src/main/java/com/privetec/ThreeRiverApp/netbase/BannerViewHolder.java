/*
 * Page holder that BannerView asks for once per page: createView builds the ImageView and keeps
 * it, and onBind, which must come after, loads the page's URL into it with Picasso.
 */
package com.privetec.ThreeRiverApp.netbase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetec.ThreeRiverApp.netbase.banner.ViewHolder;
import com.squareup.picasso.Picasso;

/**
 * One banner page: an image filling the page, loaded from its URL.
 */
public class BannerViewHolder implements ViewHolder<String> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Light grey shows behind the image while it loads and on a page with no URL.
        mImageView.setBackgroundColor(0xFFF2F2F2);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // Blank or whitespace-only URLs never reach Picasso; the page keeps only its background.
        if (data == null || data.trim().length() == 0) {
            mImageView.setImageDrawable(null);
            return;
        }
        Picasso.with(context).load(data).into(mImageView);
    }
}
