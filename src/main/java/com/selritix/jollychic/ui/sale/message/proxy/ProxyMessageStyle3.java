/*
 * Renders push messages of style 3 as a text block with one image. isForPosition claims style-3
 * PushMessageModel items, createViewHolder inflates item_message_style3, and bindMessage sets the
 * time, title colour, title, content and image. The image view stays in place even when there is
 * no image and is only cleared, whereas style 1 hides its banner.
 */
package com.selritix.jollychic.ui.sale.message.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ProxyMessageStyle3 extends AbstractAdapterProxy {

    private Context context;
    private DateFormatter timeFormatter;

    public ProxyMessageStyle3(Context context) {
        this.context = context;
        timeFormatter = new DateFormatter();
    }

    @Override
    public boolean isForPosition(List items, int position) {
        // Throws for an out-of-range position. Non-PushMessageModel items and other styles return
        // false.
        Object object = items.get(position);
        if (object instanceof PushMessageModel) {
            return ((PushMessageModel)object).getMessageStyle() == 3;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_style3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        // Both casts are unchecked, so only items this proxy accepted and holders it created may
        // reach here.
        bindMessage(((PushMessageModel) item), position, ((ViewHolder) holder));
    }

    public void bindMessage(PushMessageModel model, int position, ViewHolder holder) {
        // For a null model nothing is rebound, so the recycled views keep their old content.
        if (model != null) {
            holder.tvMessageTime.setText(timeFormatter.formatSmartTime(model.getAddTime()));
            holder.tvMessageTitle.setTextColor(ToolViewExt.parseColorHasDefault(model.getTitleColor(), "#333333"));
            holder.tvMessageTitle.setText(model.getTitle());
            holder.tvMessageContent.setText(model.getContent());
            // Only the first URL is used, and it must be non-empty. For ["a.jpg", "b.jpg"] only
            // a.jpg loads, while [""] or an empty list falls through to clearing the image.
            if (ListUtils.isNotEmpty(model.getImgUrls()) && !TextUtils.isEmpty(model.getImgUrls().get(0))) {
                ImageLoader.getInstance().load(model.getImgUrls().get(0))
                        .with(context)
                        .placeholder(R.drawable.bg_default_download)
                        .error(R.drawable.ic_error)
                        .into(holder.ivImg);
            } else {
                // Clearing is needed because a recycled ImageView would otherwise still show the
                // previous message's picture.
                holder.ivImg.setImageDrawable(null);
            }
        }
    }

    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
