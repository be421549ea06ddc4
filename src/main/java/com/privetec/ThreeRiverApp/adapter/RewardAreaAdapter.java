/*
 * Shows reward products in their own row layout, with a title, price, an image loaded by Picasso
 * and the count shown after a fixed exchange label. Each holder takes the click listener when it
 * is created and reports taps on its whole row with the row's position.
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
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;

import java.util.List;

public class RewardAreaAdapter extends RecyclerView.Adapter<RewardAreaAdapter.ViewHolder> {
    private Context mContext;
    private List<ProductPageList> mDatas;
    /**
     * The listener is handed to holders only when they are created, so it must be set before the
     * list first lays out. Later changes do not reach holders that already exist.
     */
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public RewardAreaAdapter(Context context, List<ProductPageList> list){
        mContext=context;
        mDatas=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A null root means the XML root layout attributes are not applied, and RecyclerView gives
        // the view default params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reward_itme_recycler,null,false);
        RewardAreaAdapter.ViewHolder viewHolder =new RewardAreaAdapter.ViewHolder(view,mClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.mTextTitle.setText(mDatas.get(i).getProductName());
        viewHolder.mTextMoney.setText(mDatas.get(i).getActivityPrice());
        // The count comes from the same getSaleCount field as the product lists; only the label in
        // front of it differs.
        viewHolder.mTextdatas.setText("兑换量"+String.valueOf(mDatas.get(i).getSaleCount()));
        Picasso.with(mContext).load(mDatas.get(i).getMainImgUrl()).into(viewHolder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView mTextTitle;
        private TextView mTextMoney;
        private TextView mTextdatas;
        private ImageView mImageView;
        private OnItemClickListener mListener;

        public ViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            mImageView=itemView.findViewById(R.id.product_image);
            mTextTitle=itemView.findViewById(R.id.product_title);
            mTextdatas=itemView.findViewById(R.id.product_datas);
            mTextMoney=itemView.findViewById(R.id.product_money);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens. The listener stored at creation must be
            // non-null by then.
            mListener.onItemClick(view,getPosition());
        }
    }

}
