/*
 * Shows products with a title, price, fixed-label sales count and an image loaded by Picasso, and
 * it has no footer row. Each holder takes the click listener when it is created and reports taps
 * on its whole row with the row's position.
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

public class ProductListRecyclerViewAdapter extends RecyclerView.Adapter<ProductListRecyclerViewAdapter.ViewHolder> {
    private Context mContext;
    private List<ProductPageList>  mDatas;
    /**
     * The listener is read only in onCreateViewHolder, so it must be set before the first holders
     * are made. Holders that already exist keep the listener they were created with.
     */
    private ProductListRecyclerViewAdapter.OnItemClickListener mClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(ProductListRecyclerViewAdapter.OnItemClickListener listener) {
        this.mClickListener = listener;
    }
    public ProductListRecyclerViewAdapter(Context context, List<ProductPageList> list){
        mContext=context;
        mDatas=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null root discards the root layout attributes from the XML, and
        // RecyclerView supplies default params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_item_recycler,null,false);
        ProductListRecyclerViewAdapter.ViewHolder viewHolder =new ProductListRecyclerViewAdapter.ViewHolder(view,mClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.mTextTitle.setText(mDatas.get(i).getProductName());
        viewHolder.mTextMoney.setText(mDatas.get(i).getActivityPrice());
        viewHolder.mTextdatas.setText("销量"+String.valueOf(mDatas.get(i).getSaleCount()));
        // Picasso loads the image asynchronously into the recycled ImageView, and a later load
        // into the same view replaces the earlier one.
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

        public ViewHolder(@NonNull View itemView, ProductListRecyclerViewAdapter.OnItemClickListener listener) {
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
            // getPosition gives the position at tap time. The listener captured at creation must
            // be non-null by then.
            mListener.onItemClick(view,getPosition());
        }
    }

}
