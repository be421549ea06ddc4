/*
 * Adapter for the bank list of a picker dialog: it shows each BankList's bank name in a row, and
 * since taps pass only a position, the listener maps it back into the same list the adapter holds.
 */
package com.privetec.ThreeRiverApp.netbase.dialogwindow;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.popupwindow.BankList;

import java.util.List;

/**
 * Bank-name rows of the bank picker dialog; a tap reports the row's position.
 */
public class DialogAddSubPrivateTopicRecyclerViewAdapter extends RecyclerView.Adapter<DialogAddSubPrivateTopicRecyclerViewAdapter.ViewHolder> {

    /**
     * Held as given, not copied; a null list shows zero rows.
     */
    private final List<BankList> mList;
    private OnItemClickListener mOnItemClickListener;

    public DialogAddSubPrivateTopicRecyclerViewAdapter(List<BankList> list) {
        mList = list;
    }

    /**
     * May be set after rows are bound: each click reads the field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_add_sub_private_topic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mName.setText(mList.get(position).getBankName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind time, because rows bound earlier
                // can have moved since.
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or the data changed before the next
                // layout; such a tap is ignored.
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.dialog_add_sub_private_topic_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
