/*
 * Shows the cart items chosen for an order, each row with image, name, unit price, count and line
 * subtotal. Rows are reused through a ViewHolder stored in the view tag, and every bind refills
 * all fields from the item at that position.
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
import com.privetec.ThreeRiverApp.netbase.entity.orderShopping;

import java.util.List;

/**
 * 确认订单--购物车所选商品列表
 */
public class ScrollListViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference; changes the caller makes show after notifyDataSetChanged.
     */
    private List<orderShopping> mDatas;

    public ScrollListViewAdapter(Context context, List<orderShopping> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        orderShopping items = mDatas.get(position);
        // Views are inflated and looked up only for a new row; a recycled row takes its holder
        // back from the tag.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.add_order_adapter_item_list, parent, false);
            mHolder.mImage = convertView.findViewById(R.id.product_image);//商品图片
            mHolder.mTextName = convertView.findViewById(R.id.product_names);//商品名称
            mHolder.mTextPrice = convertView.findViewById(R.id.product_price);//单价
            mHolder.mTextNumber = convertView.findViewById(R.id.product_number_one);//商品数量
            mHolder.mTextAllNumber = convertView.findViewById(R.id.all_number);//共多少件商品
            mHolder.mTextMoney = convertView.findViewById(R.id.order_money);//小计
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        Picasso.with(mContext).load(items.getImageUrl()).into(mHolder.mImage);
        mHolder.mTextName.setText(items.getProductName());
        // The price string is shown as it is, with a ￥ in front.
        mHolder.mTextPrice.setText("￥" + items.getProductPirce());
        mHolder.mTextNumber.setText("*" + items.getProductNumber());
        mHolder.mTextAllNumber.setText("共" + items.getProductNumber() + "件商品");
        // Line total is unit price times count, as the activity sums it.
        double lineMoney = Double.valueOf(items.getProductPirce()) * items.getProductNumber();
        mHolder.mTextMoney.setText("￥" + lineMoney);
        return convertView;
    }

    class ViewHolder {
        ImageView mImage;
        TextView mTextName, mTextPrice, mTextNumber, mTextAllNumber, mTextMoney;
    }
}
