/*
 * Lists a user's bank cards in a picker dialog. Each row shows the bank name and the account,
 * which is AES-decoded and then formatted by PhoneIdCard.bankCardNo. A tap on a row hands its
 * position to the listener, when one is set.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.BankIdCradList;
import com.privetec.ThreeRiverApp.utils.AESUtils;
import com.privetec.ThreeRiverApp.utils.PhoneIdCard;

import java.util.List;

/**
 * 提现--选择银行卡弹窗列表
 */
public class DialogBankListAdapter extends RecyclerView.Adapter<DialogBankListAdapter.ViewHolder> {
    /**
     * Held by reference, so changes the caller makes to the list show after the adapter is
     * notified.
     */
    private List<BankIdCradList> data;
    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public DialogBankListAdapter(List<BankIdCradList> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_bank_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mBankName.setText(data.get(position).getBankName());
        try {
            // Decodes the stored account with AESUtils.pkey. If that throws, the stack trace is
            // printed and the number view keeps whatever text it had before.
            String account = AESUtils.aesDecodeStr(data.get(position).getBankAccount(), AESUtils.pkey);
            holder.mBankNumber.setText(PhoneIdCard.bankCardNo(account));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is set on each bind and captures the position the row was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the rows were bound still receives
                // taps.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Caches the two text views so each bind skips the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mBankName;
        private TextView mBankNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            mBankName = itemView.findViewById(R.id.bank_name);
            mBankNumber = itemView.findViewById(R.id.bank_number);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
