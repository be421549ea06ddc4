/*
 * Lists the user's bank cards, one row per BankIdCradList entry, with the bank name, the holder's
 * name partly masked and the decoded card number. The holder name is read from SPUtils under
 * "key_user_name" on every bind, so all rows show the same masked name. A tap on the bank_out view
 * goes to onItemClick and a tap on the whole card goes to onItemListClick, each with the position.
 * With no listener set, taps do nothing. removeData deletes an entry from the caller's own list
 * and refreshes the rows.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;
import com.privetec.ThreeRiverApp.utils.AESUtils;
import com.privetec.ThreeRiverApp.utils.LogUtils;
import com.privetec.ThreeRiverApp.utils.PhoneIdCard;
import com.privetec.ThreeRiverApp.utils.SPUtils;

import java.util.List;

/**
 * 我得银行卡adapter
 */

public class MyBankAdapter extends RecyclerView.Adapter<MyBankAdapter.ViewHolder> {
    private Context context;
    private List<BankIdCradList> data;
    public OnItemClickListener mOnItemClickListener;
    public MyBankAdapter(Context context, List<BankIdCradList> data){
        this.context=context;
        this.data=data;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_bank_recyclerview, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mBankName.setText(data.get(position).getBankName());
        // The mask keeps the last character of a two-character name and the last two of a longer
        // one, with a single "*" in front. For example, "AB" has prefix "A" replaced to give "*B",
        // and "ABCD" has prefix "AB" replaced to give "*CD". A one-character name is shown
        // unchanged. An empty name matches no branch, so user_name stays null.
        String name=SPUtils.getInstance().getString("key_user_name");
        String user_name=null;
        if (name.length()==1){
            user_name=name;
        }
        if (name.length()==2){
            user_name=name.replaceFirst(name.substring(0, name.length() - 1), "*");
        }
        if (name.length()>2){
            user_name=name.replaceFirst(name.substring(0, name.length() - 2), "*");
        }
        LogUtils.e("name","namename"+user_name);
        holder.mUsername.setText(user_name);
        try {
            // The stored account is AES-encoded and is formatted by PhoneIdCard.bankCardNo after
            // decoding. If either step throws, the exception is dropped and the number view is
            // emptied, so a recycled card does not keep the previous row's number.
            String account=AESUtils.aesDecodeStr(data.get(position).getBankAccount(),AESUtils.pkey);
            holder.mBankNumber.setText(PhoneIdCard.bankCardNo(account));
        } catch (Exception e) {
            holder.mBankNumber.setText("");
        }

        // The bank_out view and the all_card layout are separate tap targets with different
        // callbacks. Both use the position captured when the row was bound.
        holder.mBankOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemListClick(v, position);
                }
            }
        });

    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException. The list
     * is the one passed to the constructor, so the caller's copy shrinks too.
     */
    public void removeData(int position){
        data.remove(position);
        notifyItemRemoved(position);
        // notifyItemRemoved runs the removal animation. The full refresh then rebinds the
        // remaining rows, so their click listeners capture their new positions.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mBankName;
        private TextView mUsername;
        private TextView mBankNumber;
        private TextView mBankOut;
        private RelativeLayout  relativeLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mBankName=itemView.findViewById(R.id.bank_name);
            mUsername=itemView.findViewById(R.id.user_name);
            mBankNumber=itemView.findViewById(R.id.bank_number);
            mBankOut=itemView.findViewById(R.id.bank_out);
            relativeLayout=itemView.findViewById(R.id.all_card);
        }
    }

    /**
     * onItemClick comes from the bank_out view and onItemListClick from the whole card row.
     */
    public interface  OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemListClick(View view, int position);
    }
}
