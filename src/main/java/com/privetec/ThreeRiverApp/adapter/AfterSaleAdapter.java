/*
 * Lists after-sale entries, one row per AfterSaleList item, reusing rows through a ViewHolder tag.
 * returnHandleState 0, 1 and 2 choose the status text, a progress drawable loaded with Picasso,
 * and the button's text. Product class 3 puts "兑换券" before the unit and total prices, and other
 * classes put "￥". The item supplies the total through getSumPrice; nothing here computes it. A
 * button click passes only the view and position to the registered OnItemClickListener, so the
 * listener has to look up the row's state itself to tell which action the button stood for.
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
import com.privetec.ThreeRiverApp.netbase.entity.AfterSale;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;

import java.util.List;

/**
 * 售后订单页面
 */

public class AfterSaleAdapter extends BaseAdapter{

    private Context mContext;
    private List<AfterSale.AfterSaleList> mDatas;

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public AfterSaleAdapter(Context context, List<AfterSale.AfterSaleList> datas){
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; callers tell rows apart by the position the click listener
        // passes.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        AfterSale.AfterSaleList items = mDatas.get(position);
        if(convertView == null){
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.after_sale_adapter_item,null);
            mHolder.mTextStatus = convertView.findViewById(R.id.after_sale_status);//售后订单状态
            mHolder.mImageStatus = convertView.findViewById(R.id.after_sale_image);//售后订单进度条
            mHolder.mOvalImage = convertView.findViewById(R.id.after_sale_product_image);//商品图片
            mHolder.mTextMoney = convertView.findViewById(R.id.after_sale_price);//商品零售价
            mHolder.mTextTitle = convertView.findViewById(R.id.after_sale_names);//商品名称
            mHolder.mTextNumber = convertView.findViewById(R.id.after_sale_number);//商品数量
            mHolder.mTextAllMoney = convertView.findViewById(R.id.all_order_money);//付款金额
            mHolder.mTextButton = convertView.findViewById(R.id.after_sale_text_button);//按钮状态
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Only states 0, 1 and 2 set the status text, progress image and button text; any other
        // value leaves these three as they were.
        if(items.getReturnHandleState()==0){
            mHolder.mTextStatus.setText("已收货");
            // Picasso loads a bundled drawable resource here, not a URL, into the progress
            // ImageView.
            Picasso.with(mContext).load(R.drawable.after_sale_received_goods).into(mHolder.mImageStatus);
            mHolder.mTextButton.setText("申请退货");
        }else if(items.getReturnHandleState()==1){
            mHolder.mTextStatus.setText("退货中");
            Picasso.with(mContext).load(R.drawable.after_sale_returns).into(mHolder.mImageStatus);
            mHolder.mTextButton.setText("取消退货");
        }else if(items.getReturnHandleState()==2){
            mHolder.mTextStatus.setText("已完成退货");
            Picasso.with(mContext).load(R.drawable.after_sale_complete_return).into(mHolder.mImageStatus);
            mHolder.mTextButton.setText("查看详情");
        }
        // The product image comes from the URL given by getProductImg.
        Picasso.with(mContext).load(items.getProductImg()).into(mHolder.mOvalImage);
        mHolder.mTextTitle.setText(items.getProductName());
        // Product class 3 only changes the prefix; the count line is the same in both branches.
        if(items.getProductClass()==3){
            mHolder.mTextMoney.setText("兑换券"+items.getProductPrice());
            mHolder.mTextNumber.setText("*"+items.getOrderNum());
            mHolder.mTextAllMoney.setText("兑换券"+items.getSumPrice());
        }else{
            mHolder.mTextMoney.setText("￥"+items.getProductPrice());
            mHolder.mTextNumber.setText("*"+items.getOrderNum());
            mHolder.mTextAllMoney.setText("￥"+items.getSumPrice());
        }
        // A new listener is set on every bind, replacing the recycled row's one, so the position
        // that is passed always matches the row as bound now.
        mHolder.mTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener!=null){
                    mClickListener.onItemClick(view,position);
                }
            }
        });
        return convertView;
    }

    public static class ViewHolder{
        public TextView mTextStatus;//售后订单状态
        public ImageView mImageStatus;//售后订单进度条
        public OvalImageViewAll mOvalImage;//商品图片
        public TextView mTextMoney;//商品零售价
        public TextView mTextTitle;//商品名称
        public TextView mTextNumber;//商品数量
        public TextView mTextAllMoney;//付款金额
        public TextView mTextButton;//按钮状态
    }

    /**
     * Stays null until setOnItemClickListener is called; clicks before that do nothing because of
     * the null check.
     */
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.mClickListener = clickListener;
    }

}
