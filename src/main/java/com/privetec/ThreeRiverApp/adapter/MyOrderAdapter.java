/*
 * Shows order records as a flat list of typed rows, where each MultipleTypeData entry has a type
 * of 1 (title), 2 (content) or 3 (footer) and a data object. getItemViewType returns that type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder converts the data to JSON
 * with Gson and reads its fields by key through JSONObject. Title rows show the order state,
 * content rows show the product and total, and footer rows show an action button that either calls
 * the listener or shows a toast. The callbacks carry only a view and a position, so the order id
 * reaches the listener through SPUtils under "key_order".
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.helper.MultipleTypeDataHelper;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;
import com.privetec.ThreeRiverApp.utils.SPUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的记录--订单
 */

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must match getType() of the data entries and the case labels 1, 2 and 3 in
     * onBindViewHolder.
     */
    private int ITEM_TITLE=1;
    private int ITEM_CONTENT=2;
    private int ITEM_FOOT=3;
    private Context mContext;
    private List<MyOrderBeen> objects;
    public OnItemClickListener mOnItemClickListener;
    /**
     * This is the list passed to the constructor, kept without copying. removeData changes it in
     * place.
     */
    List<MultipleTypeDataHelper.MultipleTypeData> mDataList;
    public MyOrderAdapter(Context mContext, List<MultipleTypeDataHelper.MultipleTypeData> objects ){
        this.mContext=mContext;
        mDataList=objects;
    }
    /**
     * A type other than 1, 2 or 3 leaves holder null.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_record_title, parent, false);
            holder = new ViewHolderTitle(view);
        } else if (viewType == ITEM_CONTENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
            holder = new ViewHolderContent(view);
        } else if (viewType == ITEM_FOOT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_record_foot, parent, false);
            holder = new ViewHolderFoot(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // Gson serializes whatever object the entry carries, so that object's field names become
        // the keys read below, including the spelling "prouctStatus".
        Object multipleTypeData = mDataList.get(position).getData();
        // Gson 序列化data对象为JSON字符串
        Gson gson=new Gson();
        String result=gson.toJson(multipleTypeData);
        LogUtils.e("orderid","orderinfoid"+result);
        switch (type) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Title row by prouctStatus. 0 means paid, or exchanged when productClass is
                    // 2. 1 means shipped and shows the goods image wired to onCardClick. 2 means
                    // receipt completed. 0 and 2 hide the image a recycled shipped row showed.
                    int productStatus=jsonObject.getInt("prouctStatus");
                    int productClass=jsonObject.getInt("productClass");
                    if(productStatus==0){
                        ((ViewHolderTitle) holder).mImageGoods.setVisibility(View.GONE);
                        if(productClass==2){
                            ((ViewHolderTitle) holder).mOpenRecordDateTv.setText("兑换成功");
                        }else{
                            ((ViewHolderTitle) holder).mOpenRecordDateTv.setText("支付成功");
                        }
                    }else if(productStatus==1){
                        ((ViewHolderTitle) holder).mOpenRecordDateTv.setText("已发货");
                        ((ViewHolderTitle) holder).mImageGoods.setVisibility(View.VISIBLE);
                        ((ViewHolderTitle) holder).mImageGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The goods image is wired only for shipped orders, and the
                                // position is the one captured at bind time.
                                if (mOnItemClickListener!=null){
                                    mOnItemClickListener.onCardClick(v, position);
                                    LogUtils.e("ssss0","posstiong"+position);
                                }
                            }
                        });
                    }else if(productStatus==2){
                        ((ViewHolderTitle) holder).mOpenRecordDateTv.setText("已完成收货");
                        ((ViewHolderTitle) holder).mImageGoods.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A missing or mistyped key throws partway through. The trace is printed, and
                    // the title keeps whatever was set before the throw or left over from the
                    // recycled row.
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String productName=jsonObject.getString("productName");
                    String  productImg=jsonObject.getString("productImg");
                    String  productPrice=jsonObject.getString("productPrice");
                    int productClass=jsonObject.getInt("productClass");
                    // getLong accepts a numeric count. The quantity appears as "*3" beside the
                    // price and as "共3件商品" for a count of 3.
                    long orderNum=jsonObject.getLong("orderNum");
                    // Total is unit price times quantity, shown by MoneyFormatUtil.format2. For
                    // example, "12.70" with orderNum 3 shows as "38.10", and "10" with 4 as
                    // "40.00". productPrice must parse as a number, because Double.valueOf throws
                    // NumberFormatException, which the JSONException catch does not handle.
                    Double total=Double.valueOf(productPrice)*(orderNum);
                    LogUtils.e("orderid","orderinfoidname"+productName);
                    ((ViewHolderContent) holder).mTextName.setText(productName);
                    // Picasso fetches productImg and fills the image when it arrives, after this
                    // method has returned.
                    Picasso.with(mContext).load(productImg).into(((ViewHolderContent) holder).ovalImageViewAll);
                    ((ViewHolderContent) holder).mTextPrice.setText(productPrice);
                    ((ViewHolderContent) holder).mTextNumber.setText("*"+String.valueOf(orderNum));
                    ((ViewHolderContent) holder).mTextAllNumber.setText("共"+String.valueOf(orderNum)+"件商品");
                    // In content rows, product class 2 prefixes the total with "兑换券". Every other
                    // class uses "￥".
                    if(productClass==2){
                        ((ViewHolderContent) holder).mTextMoney.setText("兑换券"+MoneyFormatUtil.format2(total));
                    }else{
                        ((ViewHolderContent) holder).mTextMoney.setText("￥"+MoneyFormatUtil.format2(total));
                    }
                } catch (JSONException e) {
                    // A missing key leaves the content views partly updated, as it does for the
                    // title.
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // These values are final so the anonymous click listeners below can capture
                    // them.
                    final int orderId=jsonObject.getInt("orderId");
                    final int prouctStatus=jsonObject.getInt("prouctStatus");
                    final int recStatus=jsonObject.getInt("recStatus");
                    // Footer button by prouctStatus. 0 shows "remind shipment", in #666666 while
                    // recStatus is below 31 and grey from 31 on. 1 shows "confirm receipt", grey
                    // from recStatus 33 and in #666666 below it (also on a recycled grey footer).
                    // 2 shows "return" in #666666.
                    if(prouctStatus==0){
                        ((ViewHolderFoot) holder).mTextButton.setText("提醒发货");
                        if(recStatus<31){
                            ((ViewHolderFoot) holder).mTextButton.setTextColor(Color.parseColor("#666666"));
                        }else if(recStatus>=31){
                            ((ViewHolderFoot) holder).mTextButton.setTextColor(Color.parseColor("#D8D8D8"));
                        }
                    }else if(prouctStatus==1){
                        ((ViewHolderFoot) holder).mTextButton.setText("确认收货");
                        // For status 1 with recStatus 32, a listener is attached here, but the
                        // setOnClickListener call after this chain replaces it. Only that later
                        // listener runs on a tap.
                        if(recStatus==32){
                            ((ViewHolderFoot) holder).mTextButton.setTextColor(Color.parseColor("#666666"));
                            ((ViewHolderFoot) holder).mTextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SPUtils.getInstance().put("key_order",orderId);
                                    if (mOnItemClickListener!=null){
                                        mOnItemClickListener.onItemClick(v, position);
                                    }
                                }
                            });

                        }else if(recStatus>=33){
                            ((ViewHolderFoot) holder).mTextButton.setTextColor(Color.parseColor("#D8D8D8"));
                        }else{
                            ((ViewHolderFoot) holder).mTextButton.setTextColor(Color.parseColor("#666666"));
                        }
                    }else if(prouctStatus==2){
                        ((ViewHolderFoot) holder).mTextButton.setText("申请退货");
                        ((ViewHolderFoot) holder).mTextButton.setTextColor(Color.parseColor("#666666"));
                    }
                    ((ViewHolderFoot) holder).mTextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(prouctStatus==0){
                                if(recStatus<31){
                                    //提醒发货
                                    SPUtils.getInstance().put("key_order",orderId);
                                    if (mOnItemClickListener!=null){
                                        mOnItemClickListener.onItemClick(v, position);
                                    }
                                }else if(recStatus>=31){
                                    Toast.makeText(mContext,"已经提醒，请勿重新提交",Toast.LENGTH_SHORT).show();
                                }
                            }else if(prouctStatus==1){
                                if(recStatus==32){
                                    SPUtils.getInstance().put("key_order",orderId);
                                    if (mOnItemClickListener!=null){
                                        mOnItemClickListener.onItemClick(v, position);
                                    }
                                }else if(recStatus>=33){
                                    Toast.makeText(mContext,"已经收货，请勿重新提交",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    LogUtils.e("orderId","orderId"+orderId);
                } catch (JSONException e) {
                    // If a key is missing, the footer keeps its previous text, colour and listener
                    // from the recycled row.
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data entry itself, so a title, content and footer sequence
        // depends on how the list was built.
        int type= mDataList.get(position).getType();
        return type;
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * position must be within 0..size-1. The full refresh after notifyItemRemoved rebinds the
     * remaining rows, so their captured positions and order ids match again.
     */
    public void removeData(int position){
        mDataList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * onItemClick is fired by footer buttons and onCardClick by the title's goods image. Neither
     * callback receives the order data directly.
     */
    public interface OnItemClickListener{

        void onItemClick(View view, int position);
        void onCardClick(View view, int position);
        void onItemLongClick(View view);
    }

    /**
     * Holds the title row's state text and the goods image, which is visible only for shipped
     * orders.
     */
    static class ViewHolderTitle extends RecyclerView.ViewHolder {
        TextView mOpenRecordDateTv;
        ImageView mImageGoods;

        ViewHolderTitle(View itemView) {
            super(itemView);
            mOpenRecordDateTv = itemView.findViewById(R.id.open_record_date_tv);
            mImageGoods = itemView.findViewById(R.id.image_goods);
        }
    }

    /**
     * Holds the content row's image and the text views for name, unit price, quantity, item count
     * and total.
     */
    static class ViewHolderContent extends RecyclerView.ViewHolder {
        ImageView ovalImageViewAll;
        TextView mTextName, mTextPrice, mTextNumber, mTextAllNumber, mTextMoney;

        ViewHolderContent(View itemView) {
            super(itemView);
            ovalImageViewAll = itemView.findViewById(R.id.product_image);
            mTextName = itemView.findViewById(R.id.product_names);
            mTextPrice = itemView.findViewById(R.id.product_price);
            mTextNumber = itemView.findViewById(R.id.product_number_one);
            mTextAllNumber = itemView.findViewById(R.id.all_number);
            mTextMoney = itemView.findViewById(R.id.order_money);
        }
    }

    /**
     * Holds the footer's single text view, which serves as the action button.
     */
    static class ViewHolderFoot extends RecyclerView.ViewHolder {
        TextView mTextButton;

        ViewHolderFoot(View itemView) {
            super(itemView);
            mTextButton = itemView.findViewById(R.id.text_button);
        }
    }
}
