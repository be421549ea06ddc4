/*
 * RecyclerView adapter showing the same news items as FindListViewAdapter, using the same row
 * layout and the same four fields. onCreateViewHolder builds only MyViewHolder rows, and
 * onBindViewHolder fills them from the list at the bound position. FootViewHolder holds a progress
 * bar, a state text and two side line views for a footer row layout.
 */
package com.privetec.ThreeRiverApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.netbase.entity.FindListNews;

import java.util.List;

public class FindRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<FindListNews> mList;

    /**
     * Keeps the caller's list itself; getItemCount reads its size on every call.
     */
    public FindRecyclerAdapter(Context mContext, List<FindListNews> list) {
        super();
        this.mContext=mContext;
        this.mList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root gives a view that is not attached to the parent.
        View view= View.inflate(mContext, R.layout.find_item_recycler,null);
        RecyclerView.ViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
        MyViewHolder myHolder= (MyViewHolder) holder;
        myHolder.mTextView.setText(mList.get(position).getTheme());
        myHolder.mTextAuthor.setText(mList.get(position).getAuthor());
        myHolder.mTextTime.setText(mList.get(position).getCreateTime());
        Picasso.with(mContext).load(mList.get(position).getImgUrl()).into(myHolder.mImageView);
    }

    /**
     * Every position reports the current item count as its type, so all rows share one type
     * number, and that number changes whenever the list size changes.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Finds the title, author, time and image views once, when the holder is made.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView,mTextAuthor,mTextTime;
        private ImageView mImageView;
        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.find_itme_title);
            mTextAuthor = itemView.findViewById(R.id.find_itme_company);
            mTextTime= itemView.findViewById(R.id.time_time);
            mImageView= itemView.findViewById(R.id.find_itme_image);
        }

    }



    /**
     * Holds a footer row's progress bar, its state text and the two line views on either side of
     * that text.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder
    {
        private ProgressBar mProgressBar;
        private TextView tv_state;
        /**
         * line1,line2为两边各自的线
         */
        private TextView tv_line1;
        private TextView tv_line2;

        public FootViewHolder(View view)
        {
            super(view);
            mProgressBar = view.findViewById(R.id.progressbar);
            tv_state = view.findViewById(R.id.foot_view_item_tv);
            tv_line1 = view.findViewById(R.id.tv_line1);
            tv_line2 = view.findViewById(R.id.tv_line2);
        }
    }

}
