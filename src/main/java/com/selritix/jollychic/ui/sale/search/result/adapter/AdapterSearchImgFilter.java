/*
 * Lists recommendation tiles, each with an image and a name, for a search keyword, and reports
 * impressions for them. The base adapter is given the items, an event reporter and an impression
 * parameter model, and it calls fillImpressParams with a position and that position's item. There
 * this class fills in the event name, position, keyword, and the item's type and data id as
 * strings. onBindViewHolder loads each image with 2dp rounded corners and sets the name.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.search.result.model.TopRecommendInfoModel;
import com.selritix.jollychic.ui.widget.transform.RoundedCornersTransformation;

import java.util.List;

public class AdapterSearchImgFilter extends BaseRecyclerAdapter<TopRecommendInfoModel, AdapterSearchImgFilter.MyViewHolder> {

    /**
     * Used only when filling impression parameters.
     */
    private String keyword;

    public AdapterSearchImgFilter(Context context, List<TopRecommendInfoModel> list, @NonNull BiEventReporter eventReporter, @NonNull ImpressParamsModel impressParams, String keyword) {
        super(context, list, eventReporter, impressParams);
        this.keyword = keyword;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(getInflater().inflate(R.layout.item_recycler_search_img_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TopRecommendInfoModel model = getItems().get(position);

        // Converts 2dp to pixels for the current screen density, so the corner radius looks the
        // same across devices.
        ImageLoader.getInstance().load(model.getImgUrl()).with(getContext())
                .transform(new Transformation[]{new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 2.0F), 0)})
                .into(holder.ivRecommend);

        holder.tvName.setText(model.getRecommendName());
    }

    /**
     * Every impression from this list uses the same event name; type and data id go through
     * String.valueOf, so for example a type 3 and a data id 1024 are reported as "3" and "1024".
     */
    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel
            , int position
            , @NonNull TopRecommendInfoModel data) {
        impressParamsModel.setEventName("recommendtab_impression");
        impressParamsModel.setPosition(position);
        impressParamsModel.setKeyword(keyword);
        impressParamsModel.setType(String.valueOf(data.getType()));
        impressParamsModel.setLabel(String.valueOf(data.getDataId()));
    }

    /**
     * Holds the tile's image and name views, bound by ButterKnife in the constructor.
     */
    class MyViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.iv_item_search_img_filter)
        ImageView ivRecommend;

        @BindView(R.id.tv_item_search_img_filter)
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
