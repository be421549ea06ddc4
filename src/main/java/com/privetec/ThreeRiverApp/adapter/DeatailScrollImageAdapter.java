/*
 * Supplies one image row per detail image URL for the product detail carousel. Each row reuses its
 * ImageView through a ViewHolder tag, loads the URL with Picasso and logs it through LogUtils.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.ProductDetailBeen;
import com.privetec.ThreeRiverApp.utils.LogUtils;

import java.util.List;

/**
 * 详情横向轮播
 */

public class DeatailScrollImageAdapter extends BaseAdapter {

    private Context context;

    private List<ProductDetailBeen.DetailImgUrlList> imageList;

    /**
     * Keeps the caller's list itself; getCount and getView read it directly, so a null list makes
     * the first call to either one throw.
     */
    public DeatailScrollImageAdapter(Context context, List<ProductDetailBeen.DetailImgUrlList> imageList) {
        this.imageList=imageList;
        this.context=context;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.detail_scroll_itme_layout,null);
            holder.mImageView= convertView.findViewById(R.id.detail_itme_image);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Loads into the reused ImageView; the URL is read from the list each time the row is
        // bound.
        Picasso.with(context).load(imageList.get(position).getImgUrl()).into(holder.mImageView);
        LogUtils.e("sssss","url"+imageList.get(position).getImgUrl());
        return convertView;
    }
    /**
     * Caches the one ImageView per inflated row, stored as the row's tag.
     */
    class  ViewHolder{
        ImageView mImageView;

    }
}
