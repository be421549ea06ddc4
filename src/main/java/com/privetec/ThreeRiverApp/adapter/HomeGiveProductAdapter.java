/*
 * Shows each RecommendedProducts entry as a single image cell in the layout_horizontal_give_view
 * item, loading its getPublicityImgUrl picture with Picasso. The constructor keeps the caller's
 * list itself, not a copy, so later changes to that list appear only after the owner calls a
 * RecyclerView notify method. A tap on the image passes the bound position to the listener set
 * through setOnItemClickListener.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.RecommendedProducts;

import java.util.List;

public class HomeGiveProductAdapter extends RecyclerView.Adapter<HomeGiveProductAdapter.ViewHolder> {
    private List<RecommendedProducts> mDataList;
    private Context mContext;
    private HomeGiveProductAdapter.OnItemClickListener mOnItemClickListener;

    public HomeGiveProductAdapter(List<RecommendedProducts> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public HomeGiveProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_horizontal_give_view,parent,false);
        HomeGiveProductAdapter.ViewHolder holder = new HomeGiveProductAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGiveProductAdapter.ViewHolder holder, final int position) {
        // position indexes the list given to the constructor, so it must lie within 0..size-1 at
        // bind time.
        final RecommendedProducts product=mDataList.get(position);
        Picasso.with(mContext).load(product.getPublicityImgUrl()).into(holder.productImage);
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before the first image can be tapped.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {return mDataList.size();}
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView productImage;
        public ViewHolder(View itemView) {
            super(itemView);
            productImage=itemView.findViewById(R.id.give_iamge);
        }
    }

    public void setOnItemClickListener(HomeGiveProductAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * The callback carries only the position, so the tapped product has to be found by that index
     * in the caller's list.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
