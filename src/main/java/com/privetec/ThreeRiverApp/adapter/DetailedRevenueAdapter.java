/*
 * RecyclerView adapter for revenue entries. Each row shows the entry's short operation name, a
 * signed amount and its creation time. The sign of the amount chooses both its text and its
 * colour.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.DetailedRevenue;
import com.privetec.ThreeRiverApp.utils.MoneyFormatUtil;

import java.util.List;

/**
 * 收益明细
 */

public class DetailedRevenueAdapter extends RecyclerView.Adapter<DetailedRevenueAdapter.ViewHolder>{

    private Context mContext;
    private List<DetailedRevenue> mDataList;

    /**
     * Keeps the caller's list itself; getItemCount reads its size on every call.
     */
    public DetailedRevenueAdapter(Context context, List<DetailedRevenue> mDataList){
        this.mDataList = mDataList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with no parent, using the parent's context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_detail_view,null,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DetailedRevenue detailedRevenue = mDataList.get(position);
        holder.mTextType.setText(detailedRevenue.getShortOperationName());
        double money = detailedRevenue.getOperationNumber();
        // A positive amount gets a plus sign, the two-decimal format and orange #FF681C, for
        // example 5 shows as "+5.00". Zero and negative amounts go through String.valueOf in
        // black, so 0 shows as "0.0" and -3.5 as "-3.5".
        if(money>0){
            holder.mTextMoney.setText("+"+MoneyFormatUtil.format2(Double.valueOf(money)));
            holder.mTextMoney.setTextColor(Color.parseColor("#FF681C"));
        }else{
            holder.mTextMoney.setText(String.valueOf(money));
            holder.mTextMoney.setTextColor(Color.parseColor("#000000"));
        }
        holder.mTextTime.setText(detailedRevenue.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    /**
     * Finds the three text views once, when the holder is made, so each bind only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTextType;//收益类型
        TextView mTextMoney;//收涨价格
        TextView mTextTime;//时间
        public ViewHolder(View view) {
            super(view);
            mTextType = view.findViewById(R.id.type_text);
            mTextTime = view.findViewById(R.id.item_time);
            mTextMoney = view.findViewById(R.id.item_money);
        }
    }
}
