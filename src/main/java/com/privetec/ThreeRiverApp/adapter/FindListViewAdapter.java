/*
 * ListView adapter for the news list. Each row shows an item's theme, author and creation time,
 * and an image loaded with Picasso. The views are inflated once and then reused through a
 * ViewHolder stored as the row's tag.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.FindListNews;

import java.util.List;

public class FindListViewAdapter extends BaseAdapter {

    private Context mContext;
    List<FindListNews> mData;
    LayoutInflater inflater;
    /**
     * Keeps the caller's list itself and builds the LayoutInflater once here, so getView does not
     * have to get one on every call.
     */
    public FindListViewAdapter(Context mContext, List<FindListNews> list) {
        this.mData=list;
        this.mContext=mContext;
        inflater=LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The item is read before the view is inflated or reused; a position outside the list
        // throws before any view work is done.
        FindListNews items = mData.get(position);
        if (convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.find_item_recycler,null);
            holder.mTextView= convertView.findViewById(R.id.find_itme_title);
            holder.mTextAuthor= convertView.findViewById(R.id.find_itme_company);
            holder.mTextTime= convertView.findViewById(R.id.time_time);
            holder.mImageView= convertView.findViewById(R.id.find_itme_image);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // Every bind sets all four fields, so nothing from the item a recycled row showed before
        // stays on screen.
        holder.mTextView.setText(items.getTheme());
        holder.mTextAuthor.setText(items.getAuthor());
        holder.mTextTime.setText(items.getCreateTime());
        Picasso.with(mContext).load(items.getImgUrl()).into(holder.mImageView);

        return convertView;
    }

    /**
     * Holds the row's three text views and its image, stored as the row's tag.
     */
    class ViewHolder{
        private TextView mTextView, mTextAuthor, mTextTime;
        private ImageView mImageView;
    }
}
