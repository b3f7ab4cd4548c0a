/*
 * Shows one row for an empty or partial search result, with a tip text and a clickable
 * entire-search view. The status given to setResultStatus is read on each bind: 1 and 2 select the
 * partial-result tip, and any other value selects the no-items tip. The click listener passed to
 * the constructor is attached once for each view holder created.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

public class AdapterSearchNoResult extends BaseDelegateAdapter<AdapterSearchNoResult.ViewHolder, String>{

    private int resultStatus;
    private View.OnClickListener clickListener;

    public AdapterSearchNoResult(Context context, View.OnClickListener listener) {
        super(context, "");
        clickListener = listener;
    }

    /**
     * Always reports exactly one row, whatever the base adapter holds.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Takes effect only at the next bind, because setting the status does not rebind the row.
     */
    public void setResultStatus(int searchStatus) {
        resultStatus = searchStatus;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_search_no_result, parent, false));
    }

    @Override
    public void bindItem(@NonNull ViewHolder holder, int position) {
        super.bindItem(holder, position);
        holder.bindStatus(resultStatus);
    }

    public class ViewHolder extends ItemViewHolder{
        @BindView(R.id.tv_no_search_result_tip)
        TextView tvResultTip;
        @BindView(R.id.tv_search_result_entire_search)
        TextView tvEntireSearch;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder here rather than on each bind.
            ViewUtils.setOnClickListener(clickListener, new View[]{tvEntireSearch});
        }

        /**
         * 绑定数据
         */
        void bindStatus(int status){
            ViewUtils.setVisibility(status == 0 ? View.GONE : View.VISIBLE, new View[]{});

            // For example, status 2 shows the partial-result tip, while 0 or 3 shows the no-items
            // tip.
            if(status == 1 || status == 2){
                tvResultTip.setText(R.string.part_search_no_resut);
            } else {
                tvResultTip.setText(R.string.serach_noitem);
            }
        }
    }
}
