/*
 * Turns the product page list into rows of image, name, activity price and sales count. Rows are
 * reused through a ViewHolder kept in the view tag.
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
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;

import java.util.List;

/**
 * 财富商品列表适配器. Keeps the caller's list, so items the caller adds show after
 * notifyDataSetChanged.
 */
public class WealthAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, which is why items the caller appends show up without building a new
     * adapter.
     */
    private List<ProductPageList> mData;

    public WealthAdapter(Context context, List<ProductPageList> list) {
        this.mContext = context;
        this.mData = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ProductPageList items = mData.get(position);
        // Only a new row is inflated and looked up; a recycled row takes its holder back from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.product_item_recycler, parent, false);
            holder.mImageView = convertView.findViewById(R.id.product_image);//商品图片
            holder.mTextTitle = convertView.findViewById(R.id.product_title);//商品名称
            holder.mTextMoney = convertView.findViewById(R.id.product_money);//售价
            holder.mTextdatas = convertView.findViewById(R.id.product_datas);//销量
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTextTitle.setText(items.getProductName());
        // The activity price string is shown as the server returns it, with no currency prefix.
        holder.mTextMoney.setText(items.getActivityPrice());
        // A sale count of 120 shows as 销量120.
        holder.mTextdatas.setText("销量" + String.valueOf(items.getSaleCount()));
        // Each bind starts a new Picasso load into the row's image view, which may belong to a
        // recycled row.
        Picasso.with(mContext).load(items.getMainImgUrl()).into(holder.mImageView);
        return convertView;
    }

    class ViewHolder {
        private ImageView mImageView;
        private TextView mTextTitle, mTextMoney, mTextdatas;
    }
}
