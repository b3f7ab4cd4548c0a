/*
 * Renders push messages whose message style is 1 in a RecyclerView. isForPosition claims those
 * items, createViewHolder inflates item_message_style1 into a ViewHolder, and bindViewHolder fills
 * it. Binding loads an optional banner from the first image URL and writes the formatted add time,
 * title and content, then sets the ended-ad label and text colours from the attached
 * advertisement's status. Every branch sets both visibility and colour, because a recycled holder
 * still carries the values of the item it last showed.
 */
package com.selritix.jollychic.ui.sale.message.proxy;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.base.adapter.proxy.AbstractAdapterProxy;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.sale.message.model.PushMessageModel;

import java.util.List;

public class ProxyMessageStyle1 extends AbstractAdapterProxy {

    private Context context;
    /**
     * One formatter per proxy turns each message's add time into the time label.
     */
    private DateFormatter timeFormatter;

    public ProxyMessageStyle1(Context context) {
        this.context = context;
        timeFormatter = new DateFormatter();
    }

    @Override
    public boolean isForPosition(List items, int position) {
        // Throws if position is outside items. Example: a PushMessageModel of style 3, or any item
        // that is not a PushMessageModel, returns false.
        Object object = items.get(position);
        if (object instanceof PushMessageModel) {
            return ((PushMessageModel)object).getMessageStyle() == 1;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_style1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        // Both casts are unchecked, so this must only receive items isForPosition accepted and
        // holders createViewHolder built. Anything else throws ClassCastException.
        bindMessage(((PushMessageModel) item), position, ((ViewHolder) holder));
    }

    public void bindMessage(PushMessageModel model, int position, ViewHolder holder) {
        // A null model rebinds nothing, so the holder keeps showing whatever it was last bound to.
        if (model != null) {
            bindBanner(holder, model);
            holder.tvMessageTime.setText(timeFormatter.formatSmartTime(model.getAddTime()));
            holder.tvMessageTitle.setText(model.getTitle());
            holder.tvMessageContent.setText(model.getContent());
            bindAdStatus(holder, model);
        }
    }

    /**
     * A missing advertisement counts as not ended. An ended ad greys out both title and content.
     * Otherwise the title colour comes from the model with #333333 passed as the default.
     */
    private void bindAdStatus(ViewHolder holder, PushMessageModel model) {
        // status 0: the advertised campaign has ended
        if (model.getNotificationAdvertise() != null && model.getNotificationAdvertise().getStatus() == 0) {
            holder.tvAdEnd.setVisibility(View.VISIBLE);
            holder.tvMessageTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_separator));
            holder.tvMessageContent.setTextColor(ContextCompat.getColor(context, R.color.grey_separator));
        } else {
            holder.tvAdEnd.setVisibility(View.GONE);
            holder.tvMessageTitle.setTextColor(ToolViewExt.parseColorHasDefault(model.getTitleColor(), "#333333"));
            holder.tvMessageContent.setTextColor(ContextCompat.getColor(context, R.color.grey_font1));
        }
    }

    private void bindBanner(ViewHolder holder, PushMessageModel model) {
        // Only the first URL decides. For imgUrls ["", "b.jpg"] the first entry is empty, so the
        // whole banner is hidden even though a second URL exists. A null or empty list hides it
        // too.
        if (ListUtils.isNotEmpty(model.getImgUrls()) && !TextUtils.isEmpty(model.getImgUrls().get(0))) {
            ImageLoader.getInstance().load(model.getImgUrls().get(0))
                    .with(context)
                    .placeholder(R.drawable.bg_default_download)
                    .error(R.drawable.ic_error)
                    .into(holder.ivBannerImg);
            holder.ivBannerImg.setVisibility(View.VISIBLE);
            holder.rlBanner.setVisibility(View.VISIBLE);
        } else {
            holder.ivBannerImg.setVisibility(View.GONE);
            holder.rlBanner.setVisibility(View.GONE);
        }
    }


    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.rl_banner)
        RelativeLayout rlBanner;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.iv_banner_img)
        ImageView ivBannerImg;
        @BindView(R.id.tv_ad_end)
        TextView tvAdEnd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
