/*
 * RecyclerView adapter for the home page hot-sale grid. Each cell shows an item's price text and
 * an image loaded with Picasso, and the cell count is capped by getItemCount.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.HomeHot;

import java.util.List;

/**
 * 首页热销
 */

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder>{

    private Context context;
    private List<HomeHot.HotList> data;
    /**
     * Keeps the caller's list itself; the data may be null, which getItemCount accepts.
     */
    public GridAdapter(Context context, List<HomeHot.HotList> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the cell layout's own layout
        // params take effect, and RecyclerView attaches the view later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_recyclerviedw,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HomeHot.HotList hotList = data.get(position);
        holder.textView.setText(hotList.getPrice());
        Picasso.with(context).load(hotList.getImage()).into(holder.mImageView);
    }

    /**
     * Null data gives 0 cells. With five items only positions 0 to 2 are bound; with two items
     * both are.
     */
    @Override
    public int getItemCount() {
        // at most three hot items
        return data == null ? 0 : Math.min(3, data.size());
    }



    /**
     * Finds the cell's image and price views once, when the holder is made.
     */
    class Holder extends RecyclerView.ViewHolder{
        private TextView textView;
        private ImageView mImageView;
        public Holder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.itme_image);
            textView = view.findViewById(R.id.textView);

        }
    }
}
