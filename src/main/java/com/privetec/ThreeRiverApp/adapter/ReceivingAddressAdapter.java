/*
 * Lists delivery addresses, each showing the addressee, phone, a full address joined from
 * province, city, district and street, a default-address check box, and delete and edit icons.
 * Every event goes to the optional listener with the position from bind time. Delete and edit both
 * call onItemClick, so the listener tells them apart by the view it receives. removeData drops an
 * entry from the shared list and refreshes all rows so the captured positions match again.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.AddressList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//收货地址列表的适配器
public class ReceivingAddressAdapter extends RecyclerView.Adapter<ReceivingAddressAdapter.ViewHolder> {
    private Context context;
    private List<AddressList> data;
    private boolean onBind;
    /**
     * getCheckedPosition returns this value, which starts at -1 for no position.
     */
    private int checkedPosition = -1;


    private Map<Integer, Boolean> map = new HashMap<>();

    public ReceivingAddressAdapter(Context context, List<AddressList> data) {
        this.context = context;
        this.data = data;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.receiving_address_recyclerview, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mUserName.setText(data.get(position).getAddressee());
        holder.mUserPhone.setText(data.get(position).getMobile());
        // The parts are joined with no separators, so "A" + "B" + "C" + "12 Road" shows as "ABC12
        // Road".
        holder.mAddress.setText(data.get(position).getRegionProvincial() + data.get(position).getRegionCity() + data.get(position).getRegionDistrict() + data.get(position).getAddress());
        int isTop = data.get(position).getIsTop();
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // isTop 1 means checked and 2 means unchecked. Any other value leaves the box as the
        // recycled view had it.
        if (isTop == 1) {
            holder.mCheckBox.setChecked(true);
        } else if (isTop == 2) {
            holder.mCheckBox.setChecked(false);
        }
        // The earlier bind's listener is cleared before the state is set above, and the new one is
        // attached after it, so this bind's own setChecked reaches neither.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnItemClickListener != null) {
                    // Only the button and the position are passed, so the listener reads the new
                    // state from button.isChecked().
                    mOnItemClickListener.onItemCheckedChanged(buttonView, position);
                }
            }
        });
        holder.mImageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Delete reaches the same callback as edit, and the listener can distinguish
                    // them by v.getId().
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.mImageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    //1、定义一个OnItemClickListener接口 功能说明：点击传递的数据
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemCheckedChanged(CompoundButton button, int position);

        void onItemLongClick(View view);
    }

    //2、定义一个OnItemClickListener成员变量
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //因为是recyclerview所以也需要删除的刷新

    public void removeData(int position) {
        // The position must be in range, or List.remove throws. The full refresh after
        // notifyItemRemoved rebinds the rows that follow, so the positions their handlers captured
        // match their new indices.
        data.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mUserName;
        private TextView mUserPhone;
        private TextView mAddress;
        private ImageView mImageDelete;
        private ImageView mImageEdit;
        private CheckBox mCheckBox;

        public ViewHolder(View view) {
            super(view);
            mUserName = view.findViewById(R.id.address_user_name);
            mUserPhone = view.findViewById(R.id.address_user_phone);
            mAddress = view.findViewById(R.id.address_address);
            mImageDelete = view.findViewById(R.id.address_delete);
            mImageEdit = view.findViewById(R.id.address_d);
            mCheckBox = view.findViewById(R.id.check_box);
        }
    }
}
