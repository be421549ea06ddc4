/*
 * Fills the nested product list of one order, one row per product line, and is made by
 * AddMyOrderAdapter for each order row. Each row loads the product image with Picasso and shows
 * the name, the unit price and the count, which appears twice: as "*n" and in the "共n件商品" text.
 * The payment amount is worked out from price and count and not read from the item. Product class
 * 2 shows that amount without the ￥ sign.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;

import java.util.List;

/**
 * 订单商品列表适配器
 */

public class AddOrderList extends BaseAdapter{

    private Context mContext;//上下文
    private List<MyOrderBeen.OrderInforList> mDatas;//数据源

    /**
     * Keeps the caller's list itself; getCount and getView read it live, so changes to it show up
     * when the list is redrawn.
     */
    public AddOrderList(Context context, List<MyOrderBeen.OrderInforList> datas){
        this.mDatas = datas;
        this.mContext = context;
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
    public long getItemId(int i) {
        // The row's position serves as its id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        MyOrderBeen.OrderInforList item = mDatas.get(i);
        if(convertView == null){
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.add_order_adapter_item_list,null);
            mHolder.ovalImageViewAll = convertView.findViewById(R.id.product_image);//商品图片
            mHolder.mTextName = convertView.findViewById(R.id.product_names);//商品名称
            mHolder.mTextPrice = convertView.findViewById(R.id.product_price);//零售价
            mHolder.mTextNumber = convertView.findViewById(R.id.product_number_one);//商品数量
            mHolder.mTextAllNumber = convertView.findViewById(R.id.all_number);//共多少件商品
            mHolder.mTextMoney = convertView.findViewById(R.id.order_money);//付款金额
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Picasso loads into the recycled ImageView, and a new into call for the same target
        // replaces any earlier request still pending for it.
        Picasso.with(mContext).load(item.getProductImg()).into(mHolder.ovalImageViewAll);
        mHolder.mTextName.setText(item.getProductName());
        // The unit price goes through String.valueOf without the two-decimal formatting the total
        // gets below.
        mHolder.mTextPrice.setText("￥"+String.valueOf(item.getProductPrice()));
        mHolder.mTextNumber.setText("*"+String.valueOf(item.getOrderNum()));
        // The count here is this product line's own getOrderNum, not a sum over all the order's
        // products.
        mHolder.mTextAllNumber.setText("共"+String.valueOf(item.getOrderNum())+"件商品");
        // Payment is price times count in double, shown by MoneyFormatUtil.format2, for example
        // 12.7 × 3 as 38.10. It is computed here, not read from the item.
        Double count = Double.valueOf(item.getOrderNum());
        Double price = Double.valueOf(item.getProductPrice());
        Double total = price*count;
        // Class 2 shows the bare amount, for example 38.10; every other class gets a ￥ prefix, as
        // in ￥38.10.
        if(item.getProductClass()==2){//判断商品类型
            mHolder.mTextMoney.setText(MoneyFormatUtil.format2(total));
        }else{
            mHolder.mTextMoney.setText("￥"+MoneyFormatUtil.format2(total));
        }
        return convertView;
    }

    /**
     * Holds the six row views so that a recycled row skips the findViewById lookups.
     */
    public final class ViewHolder{
        OvalImageViewAll ovalImageViewAll;//商品图片
        TextView mTextName;//商品名称
        TextView mTextPrice;//零售价
        TextView mTextNumber;//商品数量
        TextView mTextAllNumber;//共多少件商品
        TextView mTextMoney;//付款金额
    }

}
