/*
 * Shows each HomeHotProduct as an image with its type name below it, in the
 * layout_horizontal_list_view item. onBindViewHolder loads getImgUrl with Picasso and writes
 * getTypeName into the text view. Only a tap on the image reaches the listener from
 * setOnItemClickListener, and it arrives as the item position.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.HomeHotProduct;

import java.util.List;

public class HomeHotProductAdapter extends RecyclerView.Adapter<HomeHotProductAdapter.ViewHolder> {

    private List<HomeHotProduct> mDataList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public HomeHotProductAdapter(List<HomeHotProduct> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_horizontal_list_view,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final HomeHotProduct product=mDataList.get(position);
        // resize(100,200) has Picasso scale the bitmap to exactly 100 by 200 pixels before it is
        // shown, which keeps each cell's image memory fixed whatever the source size.
        Picasso.with(mContext).load(product.getImgUrl()).resize(100,200).into(holder.productImage);
        holder.nameText.setText(product.getTypeName());
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any image
                // is tapped.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The holder looks up the image and text views once per inflated item, so binding a recycled
     * row needs no further findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView productImage;
        TextView nameText;
        public ViewHolder(View itemView) {
            super(itemView);
            productImage=itemView.findViewById(R.id.ho_image);
            nameText=itemView.findViewById(R.id.ho_text);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
