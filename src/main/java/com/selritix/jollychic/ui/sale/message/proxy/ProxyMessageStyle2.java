/*
 * Renders push messages of style 2. isForPosition selects them, createViewHolder inflates
 * item_message_style2, and bindMessage writes the time, title and content. It then hands the image
 * URL list to MessageCache.fillImageLayout together with the goods row. Unlike style 1 there is no
 * ad-status branch, so the title colour is always taken from the model with #333333 passed as the
 * default.
 */
package com.selritix.jollychic.ui.sale.message.proxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.base.adapter.proxy.AbstractAdapterProxy;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.sale.message.MessageCache;
import com.selritix.jollychic.ui.sale.message.model.PushMessageModel;

import java.util.List;

public class ProxyMessageStyle2 extends AbstractAdapterProxy {

    private Context context;
    private DateFormatter timeFormatter;

    public ProxyMessageStyle2(Context context) {
        this.context = context;
        timeFormatter = new DateFormatter();
    }

    @Override
    public boolean isForPosition(List items, int position) {
        // Out-of-range positions throw. Only PushMessageModel items with style 2 return true.
        Object object = items.get(position);
        if (object instanceof PushMessageModel) {
            return ((PushMessageModel)object).getMessageStyle() == 2;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_style2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        // The casts are unchecked, so item and holder must come from this proxy's own
        // isForPosition and createViewHolder.
        bindMessage(((PushMessageModel) item), position, ((ViewHolder) holder));
    }

    public void bindMessage(PushMessageModel model, int position, ViewHolder holder) {
        // A null model leaves the recycled views with their previous content.
        if (model != null) {
            holder.tvMessageTime.setText(timeFormatter.formatSmartTime(model.getAddTime()));
            // Colour is reset on every bind so that a recycled holder does not keep the previous
            // message's title colour.
            holder.tvMessageTitle.setTextColor(ToolViewExt.parseColorHasDefault(model.getTitleColor(), "#333333"));
            holder.tvMessageTitle.setText(model.getTitle());
            holder.tvMessageContent.setText(model.getContent());
            // The whole URL list goes to the shared helper along with the row and context, not
            // only its first entry as in the single-image styles.
            MessageCache.fillImageLayout(holder.llGoodsList, model.getImgUrls(), context);
        }
    }

    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.ll_goods_img_list)
        LinearLayout llGoodsList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
