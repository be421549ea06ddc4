/*
 * Shows each RecommendedProducts entry as a card with its main image, its name and a price and
 * count line whose wording depends on the product class. onBindViewHolder loads getMainImgUrl into
 * the OvalImageView with Picasso and sends a tap anywhere on the card's LinearLayout to the
 * listener as the item position. Class 3 shows a voucher price with an exchange count, and class 1
 * shows a yuan price with a sales count.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.RecommendedProducts;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageView;

import java.util.List;

public class HomeRecomProductAdapter extends RecyclerView.Adapter<HomeRecomProductAdapter.ViewHolder> {

    private List<RecommendedProducts> mDataList;
    private Context mContext;
    private HomeRecomProductAdapter.OnItemClickListener mOnItemClickListener;

    public HomeRecomProductAdapter(List<RecommendedProducts> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public HomeRecomProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_horizontal_recom_view,parent,false);
        HomeRecomProductAdapter.ViewHolder holder = new HomeRecomProductAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRecomProductAdapter.ViewHolder holder, final int position) {
        final RecommendedProducts product=mDataList.get(position);
        Picasso.with(mContext).load(product.getMainImgUrl()).into(holder.productImage);
        // The tap target is the whole liner_layout, not the image. The listener is called without
        // a null check, so it has to be set first.
        holder.mLinerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
            }
        });
        // Only classes 3 and 1 write the price and count views. Any other class leaves them as the
        // recycled view last showed them, or with the layout's own text on a new view. For
        // example, activity price 50 and sale count 12 show "兑奖券50" and "兑换量12" for class 3, and
        // "￥50" and "销量12" for class 1.
        int mType=product.getProductClass();
        if(mType==3){
            holder.mTextViewTypeMoney.setText("兑奖券"+product.getActivityPrice());
            holder.mTextViewData.setText("兑换量"+product.getSaleCount());
        }else if(mType==1){
            holder.mTextViewTypeMoney.setText("￥"+product.getActivityPrice());
            holder.mTextViewData.setText("销量"+product.getSaleCount());
        }
        // The product name is written for every class, after the class-dependent text.
        holder.mTextViewTitle.setText(product.getProductName());
    }

    @Override
    public int getItemCount() {return mDataList.size();}

    static class ViewHolder extends RecyclerView.ViewHolder{
        OvalImageView productImage;
        TextView mTextViewTypeMoney;
        TextView mTextViewTitle;
        TextView mTextViewData;
        LinearLayout mLinerLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            productImage=itemView.findViewById(R.id.recom_product_image);
            mTextViewTypeMoney=itemView.findViewById(R.id.product_type_money);
            mTextViewTitle=itemView.findViewById(R.id.product_title);
            mTextViewData=itemView.findViewById(R.id.product_datas);
            mLinerLayout=itemView.findViewById(R.id.liner_layout);
        }
    }

    public void setOnItemClickListener(HomeRecomProductAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
