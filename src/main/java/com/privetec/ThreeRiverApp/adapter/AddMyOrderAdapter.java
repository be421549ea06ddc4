/*
 * Shows each order as a row holding a status label, an action button, an image that only shipped
 * orders show, and a nested ListView of the order's products, built by AddOrderList. getView picks
 * the label and the button's text, colour and listener from prouctStatus and recStatus. Clicks go
 * to the OnItemClickListener set through setOnItemClickListener: onItemClick comes from the
 * button, after the order id is stored under "key_order" with SPUtils, and onCardClick comes from
 * the image. removeData drops an order from the list the adapter shares with its caller and
 * redraws the rows.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.MyOrderBeen;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.SPUtils;

import java.util.List;

/**
 * 添加订单适配器
 */

public class AddMyOrderAdapter extends BaseAdapter{

    private Context mContext;//上下文
    private List<MyOrderBeen> mDatas;//数据源

    /**
     * Holds only the nested adapter made by the latest getView call; every bind makes a new
     * AddOrderList, so the field never points at one particular row's list.
     */
    private AddOrderList addOrderList;

    /**
     * Keeps the caller's list itself, not a copy, so removeData changes the caller's list too, and
     * outside changes to it need notifyDataSetChanged before the rows show them.
     */
    public AddMyOrderAdapter(Context context, List<MyOrderBeen> datas){
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int item) {
        return mDatas.get(item);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Rows are recycled, so each status branch below sets the visibility and listeners it relies
     * on instead of trusting what the recycled view had.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        MyOrderBeen items = mDatas.get(position);
        if(convertView == null){
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.add_order_adapter_item,null);
            mHolder.mTextStatus = convertView.findViewById(R.id.status_text);//订单状态
            mHolder.mGoodsImage = convertView.findViewById(R.id.goods_image);//订单进度
            mHolder.mTextButton = convertView.findViewById(R.id.text_button);//按钮状态
            mHolder.mListOrder = convertView.findViewById(R.id.add_orderlistview);//List商品列表
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        // orderId and position are final so the click listeners made below can capture them;
        // orderId is only written to SPUtils when a button is clicked.
        final long orderId = items.getOrderId();//订单号
        final int recStatus = items.getRecStatus();
        int prouctStatus = items.getProuctStatus();//订单状态
        final int productClass = items.getProductClass();//订单类型
        // Only the values 0, 1 and 2 are handled; any other value sets none of the status text,
        // image or button.
        if(prouctStatus==0){
            if(productClass==3){
                mHolder.mTextStatus.setText("兑换成功");//订单状态
            }else{
                mHolder.mTextStatus.setText("支付成功");
            }
            // A recycled row may come from a shipped order (image shown) or a completed one (button gone).
            mHolder.mGoodsImage.setVisibility(View.GONE);
            mHolder.mTextButton.setVisibility(View.VISIBLE);
            mHolder.mTextButton.setText("提醒发货");//按钮类型
            // For a paid order, recStatus below 31 gives a dark button with a listener. 31 or
            // above greys the text and clears the listener a recycled row had.
            if(recStatus<31){
                mHolder.mTextButton.setTextColor(Color.parseColor("#666666"));
                mHolder.mTextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The order id is stored before the callback runs because onItemClick gets
                        // only the view and position, so the listener must read the id back from
                        // "key_order".
                        SPUtils.getInstance().put("key_order",orderId);
                        if(mClickListener!=null){
                            mClickListener.onItemClick(view,position);
                        }
                    }
                });
            }else if(recStatus>=31){
                mHolder.mTextButton.setTextColor(Color.parseColor("#D8D8D8"));
                mHolder.mTextButton.setOnClickListener(null);
            }
        }else if(prouctStatus==1){
            mHolder.mTextStatus.setText("已发货");
            mHolder.mGoodsImage.setVisibility(View.VISIBLE);
            // This listener is never cleared in the other branches, but those branches set the
            // image to GONE, and a GONE view takes no clicks.
            mHolder.mGoodsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mClickListener!=null){
                        // Unlike the button, the card click writes nothing to SPUtils and passes
                        // only the position.
                        mClickListener.onCardClick(view,position);
                        LogUtils.e("ssss0","posstiong"+position);
                    }
                }
            });
            mHolder.mTextButton.setVisibility(View.VISIBLE);
            mHolder.mTextButton.setText("确认收货");
            // For a shipped order, only recStatus exactly 32 gets a listener. 33 and above is
            // greyed, and values below 32 show the layout's #666666; both lose a recycled row's
            // listener.
            if(recStatus==32){
                mHolder.mTextButton.setTextColor(Color.parseColor("#666666"));
                mHolder.mTextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SPUtils.getInstance().put("key_order",orderId);
                        if(mClickListener!=null){
                            mClickListener.onItemClick(view,position);
                        }
                    }
                });
            }else if(recStatus>=33){
                mHolder.mTextButton.setTextColor(Color.parseColor("#D8D8D8"));
                mHolder.mTextButton.setOnClickListener(null);
            }else{
                mHolder.mTextButton.setTextColor(Color.parseColor("#666666"));
                mHolder.mTextButton.setOnClickListener(null);
            }
        }else if(prouctStatus==2){
            mHolder.mTextStatus.setText("已完成收货");
            mHolder.mGoodsImage.setVisibility(View.GONE);
            mHolder.mTextButton.setVisibility(View.GONE);
        }
        // The nested adapter is rebuilt on every bind from this order's product list, so a
        // recycled row never shows the products of the order it showed before.
        addOrderList = new AddOrderList(mContext,items.getOrderInforList());
        mHolder.mListOrder.setAdapter(addOrderList);
        return convertView;
    }

    /**
     * Caches the four child views once per inflated row; it is stored as the row's tag and read
     * back when the row is recycled.
     */
    public static class ViewHolder{
        public TextView mTextStatus;
        public ImageView mGoodsImage;
        public ListView mListOrder;
        public TextView mTextButton;
    }

    /**
     * Stays null until setOnItemClickListener is called. The listeners read it when a click
     * happens, not when the row is bound, so one set after binding still gets clicks.
     */
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,int position);

        void onCardClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.mClickListener = clickListener;
    }

    /**
     * The position must be from 0 to size minus 1, or List.remove throws
     * IndexOutOfBoundsException. Rebinding after the refresh gives the remaining rows their new
     * positions.
     */
    public void removeData(int position){
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
