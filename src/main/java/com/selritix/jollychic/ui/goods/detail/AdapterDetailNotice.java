/*
 * Shows goods notices as titled rows that all share one click listener from the caller. Each bind
 * runs the base binding, then tags the row's container with its GoodsNoticeInfoModel and sets the
 * title. A click can therefore be traced back to its notice through the view's tag.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.goods.detail.model.GoodsNoticeInfoModel;

import java.util.List;

/**
 * 商详，商品公告适配器
 */
public class AdapterDetailNotice extends BaseRecyclerAdapter {

    /**
     * One listener shared by every row; it receives the row container as the clicked view.
     */
    private View.OnClickListener clickListener;

    public AdapterDetailNotice(Context context, List<GoodsNoticeInfoModel> data,
                               View.OnClickListener clickListener){
        super(context, data);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext2())
                .inflate(R.layout.list_item_detail_notice,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSpmTrace((ViewHolder)holder, position);
    }

    public void bindSpmTrace(ViewHolder holder, int position){
        super.onBindViewHolder(holder, position);

        // position must be a valid index into getItems(); a null item leaves the row as it was
        // last bound.
        GoodsNoticeInfoModel model = (GoodsNoticeInfoModel)getItems().get(position);
        if(model == null){
            return;
        }

        // The tag is refreshed on every bind, so a recycled row reports its current notice.
        holder.rlNotice.setTag(model);
        holder.rlNotice.setOnClickListener(clickListener);
        holder.tvNoticeTitle.setText(model.getTitle());
    }

    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.rl_notice)
        RelativeLayout rlNotice;
        @BindView(R.id.iv_notice_icon)
        ImageView ivNoticeIcon;
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
