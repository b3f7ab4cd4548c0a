/*
 * Shows one promotion row for a PromotionAndEndorsementModel: a title bar, promotion tags with
 * their content lines, a divider, and extra tags with an icon, text and an optional arrow. The
 * model is held in a field that setData and setModel keep in step with the base data, and
 * getItemCount and bindPromotion both read that field. The tag containers are rebuilt only when
 * they are empty or the base class reports a pending rebind.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionTagExtModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionTagModel;

import java.util.ArrayList;

/**
 * 促销信息
 */
public class AdapterPromotion extends BaseGoodsDetailAdapter {

    private PromotionAndEndorsementModel promotionModel;

    public AdapterPromotion(BaseFragment host, PromotionAndEndorsementModel model, int spmC) {
        super(host, model, spmC);
        this.promotionModel = model;
    }

    /**
     * Routed through setModel so the field used by getItemCount and bindPromotion is refreshed
     * along with the base data; the cast requires a PromotionAndEndorsementModel.
     */
    @Override
    public void setData(Object model) {
        setModel((PromotionAndEndorsementModel) model);
    }

    public void setModel(PromotionAndEndorsementModel model) {
        this.promotionModel = model;
        super.setData(model);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public PromotionViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new PromotionViewHolder(getInflater().inflate(R.layout.item_recycle_good_detail_promote, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPromotion((PromotionViewHolder) holder, position);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        bindPromotion((PromotionViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // One row when either tag list is non-empty: a model with no promotion tags but two extra
        // tags still gives 1, while a null model or two empty lists gives 0.
        return promotionModel != null &&
                (ListUtils.isNotEmpty(promotionModel.getPromotionTagList()) || ListUtils.isNotEmpty(promotionModel.getPromotionTagExtList()))
                ? 1 : 0;
    }

    public void bindPromotion(PromotionViewHolder holder, int position) {
        super.bindHolder(holder, position);

        if (promotionModel != null) {
            // The title shows only with promotion tags, and the divider and extra list only with
            // extra tags, so either half can appear alone.
            holder.rlTitle.setVisibility(ListUtils.isNotEmpty(promotionModel.getPromotionTagList()) ? View.VISIBLE : View.GONE);
            holder.line.setVisibility(ListUtils.isNotEmpty(promotionModel.getPromotionTagExtList()) ? View.VISIBLE : View.GONE);
            holder.llOtherExt.setVisibility(ListUtils.isNotEmpty(promotionModel.getPromotionTagExtList()) ? View.VISIBLE : View.GONE);
            bindTags(holder);
            bindPromoteTags(holder, promotionModel.getPromotionTagList());
            bindExtTags(holder, promotionModel.getPromotionTagExtList());

            // Cleared only after bindPromoteTags and bindExtTags, which both read the flag to
            // decide whether to rebuild; clearing it earlier would leave old tag views in place.
            if (isRebindPending()) {
                setRebindPending(false);
            }
        }
    }

    private void bindTags(PromotionViewHolder holder) {
        // The model is stored under the ll_gd_promote_tag_list key on both views, which are then
        // handed with the host to ViewUtils.setOnClickListener, so a handler can read the model
        // back from the view it receives.
        holder.rlTitle.setTag(R.id.ll_gd_promote_tag_list, promotionModel);
        holder.llPromote.setTag(R.id.ll_gd_promote_tag_list, promotionModel);
        ViewUtils.setOnClickListener(host, new View[]{holder.rlTitle, holder.llPromote});
    }

    private void bindPromoteTags(PromotionViewHolder holder, ArrayList<PromotionTagModel> tagList) {
        // Skips the rebuild when there are no tags, or when the container already holds views and
        // no rebind is pending, so repeated binds do not append a second copy. For example, a
        // container with 2 tag views and the flag false is left untouched.
        if (ListUtils.isEmpty(tagList) || (holder.llPromote.getChildCount() > 0 && !isRebindPending())) {
            return;
        }

        // With the flag set, the old views are removed before the list is rebuilt, and null tags
        // are skipped.
        holder.llPromote.removeAllViews();
        for (PromotionTagModel tag : tagList) {
            if (tag != null) {
                View promotView = createPromoteTagView(tag);
                holder.llPromote.addView(promotView);
            }
        }
    }

    private View createPromoteTagView(@NonNull PromotionTagModel tag) {
        View promotView = getInflater().inflate(R.layout.layout_good_detail_promote_info, null);
        TextView tv_promote_tag = (TextView) promotView.findViewById(R.id.tv_promote_tag);
        tv_promote_tag.setText(tag.getTitle());

        LinearLayout ll_promote_content = (LinearLayout) promotView.findViewById(R.id.ll__promote_content);
        for (int i = 0; i < ListUtils.size(tag.getPromotionInfoList()); i++) {
            PromotionInfoModel info = tag.getPromotionInfoList().get(i);
            if (info != null) {
                View contentView = getInflater().inflate(R.layout.layout_dialog_promote_tag_content, null);
                TextView contentTxt = (TextView) contentView.findViewById(R.id.tv_content);
                RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentTxt.getLayoutParams();
                // Vertical centering is removed and the text is aligned to the top, so the content
                // rows line up at their top edge; the changed params are then set back on the
                // view.
                contentParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                contentTxt.setGravity(Gravity.TOP);
                contentTxt.setLayoutParams(contentParams);
                ToolViewExt.setText4Html(contentTxt, info.getContent());
                ll_promote_content.addView(contentView);
            }

        }
        return promotView;
    }

    private void bindExtTags(PromotionViewHolder holder, ArrayList<PromotionTagExtModel> tagList) {
        // Same rule as bindPromoteTags: the list is rebuilt only when it is empty or a rebind is
        // pending.
        if (ListUtils.isEmpty(tagList) || (holder.llOtherExt.getChildCount() > 0 && !isRebindPending())) {
            return;
        }

        holder.llOtherExt.removeAllViews();
        for (PromotionTagExtModel tag : tagList) {
            if (tag != null) {
                View promotView = createExtView(tag);
                holder.llOtherExt.addView(promotView);
            }
        }
    }

    private View createExtView(PromotionTagExtModel tag) {
        View extView = getInflater().inflate(R.layout.layout_good_detail_ext_promote_info, null);
        ImageView icon = (ImageView) extView.findViewById(R.id.iv_promote_ext_icon);
        TextView content = (TextView) extView.findViewById(R.id.tv_promote_ext_content);
        ImageView line = (ImageView) extView.findViewById(R.id.iv_promote_ext_right_row);
        ImageLoader.getInstance().load(tag.getIcon()).with(host).into(icon);
        ToolViewExt.setText4Html(content, tag.getContent());
        // The arrow and the listener both depend on the link. Without one the arrow is hidden and
        // no listener is attached; with one, clicks go to the host, which can read the tag stored
        // under rl_promote_ext_info.
        line.setVisibility(TextUtils.isEmpty(tag.getLink()) ? View.GONE : View.VISIBLE);
        extView.setTag(R.id.rl_promote_ext_info, tag);
        extView.setOnClickListener(TextUtils.isEmpty(tag.getLink()) ? null : this.host);
        return extView;
    }

    class PromotionViewHolder extends ItemViewHolder {

        @BindView(R.id.rl_gd_promote_title)
        RelativeLayout rlTitle;

        @BindView(R.id.ll_gd_promote_tag_list)
        LinearLayout llPromote;

        @BindView(R.id.view_promote_line)
        View line;

        @BindView(R.id.ll_gd_promote_tag_ext_list)
        LinearLayout llOtherExt;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
