/*
 * Renders the promotion and endorsement section as at most one row, whose flexbox gets one small
 * view per service tag. Tags are split by their numeric type. Type 1 tags are added first at 12sp,
 * type 2 tags follow at 11sp, and other types are dropped. The row's outer layout gets the
 * fragment's click listener. The tags are redrawn only for a new holder or when the rebind-pending
 * flag is set. The model is also kept in a local field, so setModel is the way to replace it.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detailv2.model.ServiceTagModel;

import java.util.ArrayList;

public class PromotionEndorsementAdapter extends BaseGoodsDetailAdapter<PromotionEndorsementAdapter.PromotionEndorsementViewHolder, PromotionAndEndorsementModel>{

    /**
     * The same model handed to the base class, kept here to read the service tag list and to
     * decide the row count.
     */
    private PromotionAndEndorsementModel promotionModel;

    /**
     * Scratch lists reused across redraws; resetTagLists empties them and splitTagsByType refills
     * them on each redraw.
     */
    private ArrayList<ServiceTagModel> firstTags;
    private ArrayList<ServiceTagModel> secondTags;

    public PromotionEndorsementAdapter(BaseFragment fragment, PromotionAndEndorsementModel data, int viewType) {
        super(fragment, data, viewType);
        this.promotionModel = data;
    }

    public PromotionAndEndorsementModel getModel() {
        return promotionModel;
    }

    @Override
    public int getItemCount() {
        // No row when there is no model or it has no service tags; otherwise exactly one.
        return (promotionModel == null || ListUtils.isEmpty(promotionModel.getServiceTagList()))?
                       0 : 1;
    }

    @NonNull
    @Override
    public PromotionEndorsementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PromotionEndorsementViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Updates both the local field and the base model, so the row count and the next redraw use
     * the new data. The rebind flag is not touched here, so a holder that has already drawn keeps
     * the old tags until setRebindPending(true) is called.
     */
    public void setModel(PromotionAndEndorsementModel promotionModel) {
        this.promotionModel = promotionModel;
        super.setModel(promotionModel);
    }

    @NonNull
    public PromotionEndorsementViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater()
                            .inflate(R.layout.item_goods_detail_endorsement, parent, false);
        return new PromotionEndorsementViewHolder(view);
    }

    /**
     * Runs the base bind, then redraws when either the adapter flag or the holder's first-bind
     * flag is set, and clears both. Example: after setRebindPending(true), the next bind redraws,
     * and later binds skip drawing until the flag is set again.
     */
    public void bindItem(PromotionEndorsementViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (promotionModel != null && (isRebindPending() || holder.needsRebind)) {
            renderEndorsements(holder, promotionModel.getServiceTagList());
            setRebindPending(false);
            holder.needsRebind = false;
        }
    }

    private void renderEndorsements(PromotionEndorsementViewHolder holder, ArrayList<ServiceTagModel> serviceTag) {
        // A null list leaves the previous tags in place and also skips setting the click listener.
        if (serviceTag == null) {
            return;
        }
        // Old tag views are removed first, so repeated redraws don't stack duplicate tags.
        clearLayout(holder.firstTagLayout);
        {
            resetTagLists();
            splitTagsByType(serviceTag);
            for (ServiceTagModel model : firstTags) {
                addFirstTag(holder, model);
            }
            for (ServiceTagModel model : secondTags) {
                addSecondTag(holder, model);
            }
        }

        holder.endorsementLayout.setOnClickListener(clickListener);
    }

    private void clearLayout(FlexboxLayout layout) {
        if (layout != null && layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
    }

    private void resetTagLists() {
        if (firstTags == null) {
            firstTags = new ArrayList<>();
        } else {
            firstTags.clear();
        }
        if (secondTags == null) {
            secondTags = new ArrayList<>();
        } else {
            secondTags.clear();
        }
    }

    private void splitTagsByType(ArrayList<ServiceTagModel> serviceTag) {
        for (ServiceTagModel model : serviceTag) {
            // Each tag type must be a decimal integer string. Integer.parseInt throws
            // NumberFormatException on null or non-numeric text, which aborts the whole redraw.
            int tagType = Integer.parseInt(model.getType());
            if (tagType == 1) {
                firstTags.add(model);
            } else if (tagType == 2) {
                secondTags.add(model);
            }
        }
    }

    private void addFirstTag(PromotionEndorsementViewHolder holder, ServiceTagModel model) {
        View view = createTagView(model, R.color.grey_font3, 12);
        holder.firstTagLayout.addView(view);
    }

    private void addSecondTag(PromotionEndorsementViewHolder holder, ServiceTagModel model) {
        View view = createTagView(model, R.color.grey_font2, 11);
        // Second-group tags go into the same flexbox as the first group, after all first-group
        // tags, so they differ only in colour and text size.
        holder.firstTagLayout.addView(view);
    }

    @NonNull
    private View createTagView(ServiceTagModel model, @ColorRes int colorId, int textSize) {
        View tagView = getLayoutInflater()
                               .inflate(R.layout.layout_goods_detail_endorsement, null);
        TextView titleView = (TextView) tagView.findViewById(R.id.tv_endorsement_tag);
        ImageView iconView = (ImageView) tagView.findViewById(R.id.iv_endorsement_tag);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        titleView.setTextColor(ContextCompat.getColor(host.getActivityCtx(), colorId));
        ToolViewExt.setText4Html(titleView, model.getTitle());
        // The icon is hidden when its URL is null or empty, so a text-only tag takes no icon
        // space.
        if (!TextUtils.isEmpty(model.getIcon())) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance()
                       .load(model.getIcon())
                       .with(host)
                       .into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        return tagView;
    }

    static class PromotionEndorsementViewHolder extends ItemViewHolder {
        /**
         * True for a new holder, so its first bind always draws the tags even if the adapter flag
         * is false.
         */
        boolean needsRebind;

        LinearLayout endorsementLayout;

        FlexboxLayout firstTagLayout;

        TextView titleView;

        private PromotionEndorsementViewHolder(View itemView) {
            super(itemView);
            needsRebind = true;
            endorsementLayout = (LinearLayout) itemView.findViewById(R.id.item_ll_endorsement);
            firstTagLayout = ((FlexboxLayout) itemView.findViewById(R.id.item_endorsement_first));
            titleView = ((TextView) itemView.findViewById(R.id.item_tv_endorsement));

        }

    }
}
