/*
 * Shows a product list followed by one footer row that reports the load-more state. The count is
 * the list size plus one, and the last position is always the footer. changeState switches the
 * footer between a loading spinner, an end-of-list line, and hidden, then rebinds every row. Taps
 * and long presses on product rows go to an optional OnItemClickLitener, while the footer row
 * takes no clicks.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.ProductPageList;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    private static final int LOADING_MORE = 1; //正在加载更多
    private static final int NO_MORE = 2;//没有更多数据 显示底线
    private static final int NO_MORE_STATUS = 3;//没有加载更多 隐藏
    /**
     * The footer starts in loading mode, so the spinner shows until changeState is called.
     */
    private int footer_state = LOADING_MORE;
    private List<ProductPageList> mList;
    private Context mContext;


    public ProductListAdapter(Context context, List<ProductPageList> list){
        mContext=context;
        mList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,int type) {
        // getItemViewType yields only these two types, so the null return is not reached by this
        // adapter's own types.
        if (type==TYPE_ITEM){
            View view=View.inflate(mContext, R.layout.product_item_recycler,null);
            MyViewHolder myViewHolder=new MyViewHolder(view);
            return myViewHolder;
        }else if(type==TYPE_FOOTER){
            View view=View.inflate(mContext,R.layout.find_fragment_foot_recyclerview,null);
            FootViewHolder footViewHolder=new FootViewHolder(view);
            return footViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof MyViewHolder){
            final MyViewHolder itemHolder=(MyViewHolder)holder;
            itemHolder.mTextTitle.setText(mList.get(i).getProductName());
            itemHolder.mTextMoney.setText(mList.get(i).getActivityPrice());
            // The sale count is shown after a fixed label, for example 37 sales appear as the
            // label followed by "37".
            itemHolder.mTextdatas.setText("销量"+String.valueOf(mList.get(i).getSaleCount()));
            Picasso.with(mContext).load(mList.get(i).getMainImgUrl()).into(itemHolder.mImageView);
            // A tap and a long press on the row go to the registered listener, with the row's
            // current position.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getLayoutPosition is read at click time, so the listener gets the row's
                        // current place rather than the index from bind time.
                        mOnItemClickListener.onItemClick(itemHolder.itemView, itemHolder.getLayoutPosition());
                    }
                }
            });
            itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(itemHolder.itemView, itemHolder.getLayoutPosition());
                    }
                    // Returning true consumes the long press, so a click does not follow it.
                    return true;
                }
            });

        }else if (holder instanceof FootViewHolder){
            FootViewHolder footHolder = (FootViewHolder) holder;
            // The footer sits at position 0 only when the list is empty, because the count is then
            // 1. In that case everything is hidden whatever footer_state holds.
            if(i==0){
                footHolder.mProgressBar.setVisibility(View.GONE);
                footHolder.tv_line1.setVisibility(View.GONE);
                footHolder.tv_line2.setVisibility(View.GONE);
                footHolder.tv_state.setText("");
                return;
            }
            // A state other than the three constants changes nothing here, so the footer keeps
            // whatever the recycled holder last showed.
            switch (footer_state) {
                case LOADING_MORE:
                    footHolder.mProgressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_line1.setVisibility(View.GONE);
                    footHolder.tv_line2.setVisibility(View.GONE);
                    footHolder.tv_state.setText("正在加载...");
                    footHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.gray));
                    break;
                case NO_MORE:
                    footHolder.mProgressBar.setVisibility(View.GONE);
                    footHolder.tv_line1.setVisibility(View.VISIBLE);
                    footHolder.tv_line2.setVisibility(View.VISIBLE);
                    footHolder.tv_state.setText("我是有底线的");
                    // The end-of-list state shows both divider lines around an orange caption and
                    // hides the spinner.
                    footHolder.tv_state.setTextColor(Color.parseColor("#ff681c"));

                    break;
                case NO_MORE_STATUS:
                    footHolder.mProgressBar.setVisibility(View.GONE);
                    footHolder.tv_line1.setVisibility(View.GONE);
                    footHolder.tv_line2.setVisibility(View.GONE);
                    footHolder.tv_state.setText("");
                    break;
            }
        }
    }

    //这里加载更多为最后一条时展示加载更多的提示条

    @Override
    public int getItemViewType(int position) {
        // With 5 products the count is 6, so position 5 returns TYPE_FOOTER and positions 0 to 4
        // return TYPE_ITEM.
        if(position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    private OnItemClickLitener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickLitener mOnItemClickListener)
    {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer.
        return mList != null ? mList.size()+1 :0;
    }
    public static interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
    /**
     * Pass LOADING_MORE, NO_MORE or NO_MORE_STATUS. notifyDataSetChanged rebinds every row, even
     * though only the footer depends on this state.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mTextTitle;
        private TextView mTextMoney;
        private TextView mTextdatas;
        private ImageView mImageView;

        public MyViewHolder(View view){
            super(view);
            mTextTitle=view.findViewById(R.id.product_title);
            mTextMoney=view.findViewById(R.id.product_money);
            mTextdatas=view.findViewById(R.id.product_datas);
            mImageView=view.findViewById(R.id.product_image);
        }
    }
    /**
     * 底部的提示条
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder{
        private ProgressBar mProgressBar;
        private TextView tv_state,tv_line1,tv_line2;

        public FootViewHolder(View view){
            super(view);
            mProgressBar=view.findViewById(R.id.progressbar);
            tv_state=view.findViewById(R.id.foot_view_item_tv);
            tv_line1=view.findViewById(R.id.tv_line1);
            tv_line2=view.findViewById(R.id.tv_line2);
        }
    }

}
