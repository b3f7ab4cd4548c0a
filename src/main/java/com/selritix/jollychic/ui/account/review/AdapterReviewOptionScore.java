/*
 * Shows review options as two kinds of rows: options with show type 0 become star rows with a
 * rating bar, and other options become tag rows holding a nested flexbox list of tags. Clicks and
 * star touches go to listeners the caller passes in. Each touched view carries tags such as the
 * option key id, value id and row position, so the shared listener can tell what was picked. The
 * nested TagsAdapter colors tags from selectedValues. The constructor builds valueMap from the
 * star options so that a star point maps to its value id.
 */
package com.selritix.jollychic.ui.account.review;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionModel;
import com.selritix.jollychic.ui.account.review.model.ReviewValueModel;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterReviewOptionScore extends BaseRecyclerAdapter<ItemViewHolder, ReviewOptionModel> {

    /**
     * View type for star rows; onCreateViewHolder treats any other type as a tag row.
     */
    private final int starType = 1;
    private View.OnClickListener tagClickListener;
    private CBRatingBar.OnStarTouchListener starTouchListener;
    /**
     * Maps an option key id to a map from star point to value id; only star options that have at
     * least one value get an entry.
     */
    private Map<Integer, Map<Integer, Integer>> valueMap;
    /**
     * Maps an option key id to its selected tag value id; map keys are unique, so each option
     * holds at most one selection.
     */
    private Map<Integer, Integer> selectedValues = new HashMap<>();

    public AdapterReviewOptionScore(Context context, List<ReviewOptionModel> listData
            , View.OnClickListener tagListener, CBRatingBar.OnStarTouchListener starListener
    ) {
        super(context, listData);

        this.tagClickListener = tagListener;
        this.starTouchListener = starListener;

        // initValueMap reads getItems(), so it has to come after the super call that receives the
        // list.
        initValueMap();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (starType == viewType) {
            return new StarViewHolder(getInflater().inflate(R.layout.list_item_review_option_stars, parent, false));
        } else {
            return new TagsViewHolder(getInflater().inflate(R.layout.list_item_review_option_tags, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ReviewOptionModel model = (ReviewOptionModel) getItems().get(position);
        // This uses the same type test as onCreateViewHolder, so the cast matches the holder
        // created for this position.
        if (starType == getItemViewType(position)) {
            bindStarViewHolder((StarViewHolder) holder, model);
        } else {
            bindTagsViewHolder((TagsViewHolder) holder, model, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ReviewOptionModel model = (ReviewOptionModel) getItems().get(position);
        // Other show types fall back to the base adapter's type, which onCreateViewHolder turns
        // into a tag row unless it equals starType.
        return (0 == model.getShowType()) ? starType : super.getItemViewType(position);
    }

    /**
     * 获取option 项值映射 map
     * */
    public Map<Integer, Map<Integer, Integer>> getValueMap() {
        return valueMap;
    }

    public Map<Integer, Integer> getSelectedValues() {
        // When selectedValues is null, callers get an empty map instead of null, but that fallback
        // map is new on each call, so writes to it are not kept.
        return (null == selectedValues) ? new HashMap<Integer, Integer>() : selectedValues;
    }

    /**
     * 绑定 tags 数据
     * */
    private void bindTagsViewHolder(TagsViewHolder holder, ReviewOptionModel model, int keyPosition) {
        ViewUtils.setText(holder.tvTagName, model.getKeyName());

        //标签列表
        List<ReviewValueModel> valueList = model.getValueList();
        // keyPosition is this row's adapter position; each tag in the nested list reports it so
        // clicks can be traced back to this option row.
        AdapterReviewOptionScore.TagsAdapter tagsAdapter = new TagsAdapter(getContext2(), valueList, keyPosition);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext2());
        flexboxLayoutManager.d(1);
        flexboxLayoutManager.c(0);
        flexboxLayoutManager.f(4);
        flexboxLayoutManager.e(0);
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the tags of the option it showed before.
        holder.rvReviewOptionTag.setLayoutManager(flexboxLayoutManager);
        holder.rvReviewOptionTag.setAdapter(tagsAdapter);
    }

    /**
     * 绑定 star 数据
     * */
    private void bindStarViewHolder(StarViewHolder holder, ReviewOptionModel model) {
        ViewUtils.setText(holder.tvOptionName, model.getKeyName());
        // The key id on the rating bar lets the shared starTouchListener tell which option was
        // rated.
        holder.rbOptionStar.setTag(R.id.key_item_id, model.getKeyId());
        holder.rbOptionStar.setOnStarTouchListener(starTouchListener);
    }

    /**
     * 初始化项值映射 map
     * */
    private void initValueMap() {
        List<ReviewOptionModel> listData = getItems();
        valueMap = new HashMap<>(ListUtils.size(listData));

        for (ReviewOptionModel model : listData) {
            List<ReviewValueModel> valueList = model.getValueList();

            int size = ListUtils.size(valueList);
            // Tag options and star options with no values are skipped, so valueMap.get returns
            // null for their key ids.
            if ((size <= 0) || (0 != model.getShowType())) {  //只处理 star 数据
                continue;
            }
            HashMap<Integer, Integer> valueMapTemp = new HashMap<>(size);
            for (ReviewValueModel valueModel : valueList) {
                // Keyed by point: for points 1 to 5 with value ids 11 to 15, a score of 3 gives id
                // 13; if a point repeats, the last value id wins.
                valueMapTemp.put(valueModel.getPoint(), valueModel.getValueId());
            }
            valueMap.put(model.getKeyId(), valueMapTemp);
        }
    }

    class TagsItemViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_review_tag_item)
        TextView tvReviewTagItem;

        public TagsItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class TagsViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_tag_name)
        TextView tvTagName;

        @BindView(R.id.rv_review_option_tag)
        RecyclerView rvReviewOptionTag;

        public TagsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            //防止 recycleView 自动获取焦点
            rvReviewOptionTag.setFocusableInTouchMode(false);
            rvReviewOptionTag.requestFocus();
        }
    }

    class TagsAdapter extends BaseRecyclerAdapter<ItemViewHolder, ReviewValueModel> {

        private int groupPosition;  //对应 option 序号

        public TagsAdapter(Context context, List<ReviewValueModel> listData, int groupPosition) {
            super(context, listData);

            this.groupPosition = groupPosition;
        }

        @Override
        public TagsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TagsItemViewHolder(getInflater().inflate(R.layout.list_item_review_option_tags_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ReviewValueModel model = (ReviewValueModel) getItems().get(position);

            int keyId = model.getKeyId();
            int valueId = model.getValueId();
            TagsItemViewHolder viewHolder = (TagsItemViewHolder) holder;
            // All tags share one click listener, and the three view tags below tell it which
            // option, value and row was clicked.
            viewHolder.tvReviewTagItem.setOnClickListener(tagClickListener);
            viewHolder.tvReviewTagItem.setTag(R.id.key_item_id, keyId);
            viewHolder.tvReviewTagItem.setTag(R.id.key_item_tag, valueId);
            viewHolder.tvReviewTagItem.setTag(R.id.key_item_group_position, groupPosition);

            //设置标签的选择状态视图效果
            boolean isSelected = selectedValues.containsKey(keyId) && (selectedValues.get(keyId) == valueId);
            // A tag counts as selected only when the value id stored for its option equals this
            // tag's value id. Color and background are set in both cases, so a recycled view drops
            // its old state.
            viewHolder.tvReviewTagItem.setTextColor(ContextCompat.getColor(getContext2(),
                    isSelected ? R.color.gold_c3ab80 : R.color.grey_font3));
            viewHolder.tvReviewTagItem.setBackground(ContextCompat.getDrawable(getContext2(),
                    isSelected ? R.drawable.bg_write_review_tag_selected : R.drawable.bg_write_review_tag_normal));
            ViewUtils.setText(viewHolder.tvReviewTagItem, model.getValueName());
        }
    }

    class StarViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        @BindView(R.id.rb_option_star)
        CBRatingBar rbOptionStar;

        public StarViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
