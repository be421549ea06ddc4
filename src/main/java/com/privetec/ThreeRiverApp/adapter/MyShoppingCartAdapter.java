/*
 * Shows the shopping cart as a RecyclerView list in which each row has an image, name, price,
 * quantity, a check box and a delete control that is revealed by a horizontal swipe. Row actions
 * go to three callbacks set from outside. The add and minus buttons call OnClickAddCloseListenter
 * with code 2 or 1 and the displayed quantity. The check box writes its state into the item and
 * then calls CheckInterface, and delete calls ModifyCountInterface. An ItemSlideHelper is
 * installed while the adapter is attached, and it calls back into this adapter for each row's
 * swipe width and for the row under a touch. All three listeners must be set before rows receive
 * taps.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.callback.OnClickAddCloseListenter;
import com.privetec.ThreeRiverApp.netbase.entity.MyShopingCart;
import com.privetec.ThreeRiverApp.netbase.widget.ItemSlideHelper;
import com.privetec.ThreeRiverApp.netbase.widget.OvalImageViewAll;
import com.privetec.ThreeRiverApp.views.CheckInterface;
import com.privetec.ThreeRiverApp.views.ModifyCountInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemSlideHelper.Callback {
    int number;
    private List<MyShopingCart> mList;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private ItemSlideHelper itemSlideHelper;
    private ModifyCountInterface modifyCountInterface;
    private List<Boolean> booleans = new ArrayList<>();
    private HashMap<Integer, Boolean> isCheckedHashMap;
    private OnClickAddCloseListenter onClickAddCloseListenter = null;
    private CheckInterface checkInterface;

    /**
     * The list is stored as given, so the rows show the caller's later changes to it once the
     * adapter is notified.
     */
    public MyShoppingCartAdapter(Context context, List<MyShopingCart> list) {
        mContext = context;
        mList = list;
        isCheckedHashMap = new HashMap<>();
        // Keys run from 0 to size-1 as of construction, so rows added later get no entry here.
        for (int i = 0; i < list.size(); i++) {
            isCheckedHashMap.put(i, false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // No parent is passed, so the root layout attributes in the XML are not applied and
        // RecyclerView supplies default layout params.
        View view = View.inflate(mContext, R.layout.my_shopping_cart_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The bind-time index is captured for every handler below, so a handler reports the index
        // the row had when it was last bound.
        final int position=i;
        RequestCreator creator=Picasso.with(mContext).load(mList.get(i).getImgUrl());
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // A rebound row starts closed, also when it reuses the view of a row swiped open.
        holder.itemView.scrollTo(0, 0);
        creator.into(holder.mImage);
        holder.mTextTitle.setText(mList.get(i).getProductName());
        // The price is shown with a yuan sign in front, for example 12.5 becomes "￥12.5".
        holder.mTextPrice.setText("￥"+String.valueOf(mList.get(i).getActivityPrice()));
        // The quantity shown here is what the add and minus handlers read back; it only changes
        // when the row is bound again.
        holder.btnNum.setText(String.valueOf(mList.get(i).getNum()));
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 marks the add button. The quantity is parsed from the button text, so a
                // row showing "3" sends (view, 2, position, 3). The adapter does not change the
                // number itself.
                onClickAddCloseListenter.onItemClick(view, 2, position,
                        Integer.valueOf(holder.btnNum.getText().toString()));

            }
        });
        holder.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 marks the minus button, and it is sent with the same parsed quantity as
                // the add button.
                onClickAddCloseListenter.onItemClick(view, 1, position,
                        Integer.valueOf(holder.btnNum.getText().toString()));
            }
        });
        // The state is set on every bind so a recycled view never keeps another row's tick.
        if(mList.get(position).isTrue()){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        // A click listener is used instead of a checked-change listener, so the setChecked calls
        // above never fire it; only user taps do. The item's flag is written first so the next
        // bind shows the same state.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyShopingCart item = mList.get(position);
                CheckBox box=(CheckBox)v;
                item.setTrue(box.isChecked());
                checkInterface.checkGroup(position, box.isChecked());
            }
        });

        holder.mTextDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bound index is forwarded; removing the item and notifying the adapter
                // are left to the listener.
                modifyCountInterface.childDelete(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnClickAddCloseListenter(OnClickAddCloseListenter onClickAddCloseListenter) {
        this.onClickAddCloseListenter = onClickAddCloseListenter;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // The swipe helper is registered on attach and removed on detach, so a list that gets a
        // new adapter keeps one. This adapter supplies its range and its hit testing.
        itemSlideHelper = new ItemSlideHelper(mRecyclerView.getContext(), this);
        mRecyclerView.addOnItemTouchListener(itemSlideHelper);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // This removes the same helper instance that onAttachedToRecyclerView added.
        recyclerView.removeOnItemTouchListener(itemSlideHelper);
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder viewHolder) {
        // The swipe distance is the layout-param width of the row's second child, so the XML must
        // give that child a fixed width. A root that is not a LinearLayout returns 0, which gives
        // no swipe range.
        if (viewHolder.itemView instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) viewHolder.itemView;
            return linearLayout.getChildAt(1).getLayoutParams().width;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // The swipe helper maps a touched child view back to its holder through the attached
        // RecyclerView.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // Hit testing uses the RecyclerView's child under the touch point, which is null over
        // empty space.
        return mRecyclerView.findChildViewUnder(x, y);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }


    /**
     * The holder looks up each row view once by id, so binding does not search the layout again.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private OvalImageViewAll mImage;
        private CheckBox checkBox;
        private TextView mTextTitle;
        private TextView mTextPrice;
        private Button btnAdd;
        private Button btnNum;
        private Button btnClose;
        private TextView mTextDelete;

        private int groupPosition;
        private int position;

        public MyViewHolder(View view) {
            super(view);
            mImage=view.findViewById(R.id.my_cart_image);
            checkBox = view.findViewById(R.id.item_chlid_check);
            mTextTitle = view.findViewById(R.id.item_chlid_content);
            mTextPrice = view.findViewById(R.id.item_chlid_money);
            btnAdd = view.findViewById(R.id.item_chlid_add);
            btnNum = view.findViewById(R.id.item_chlid_num);
            btnClose = view.findViewById(R.id.item_chlid_close);
            mTextDelete = view.findViewById(R.id.tv_msg_remind_delete);
        }
    }
}
