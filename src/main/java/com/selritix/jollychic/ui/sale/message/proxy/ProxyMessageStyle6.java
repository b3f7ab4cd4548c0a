/*
 * Renders push messages of style 6, which carry an order notification, as adapter rows.
 * isForPosition accepts only PushMessageModel entries with style 6, and createViewHolder inflates
 * the style-6 layout. bindViewHolder fills the time, the coloured title, a thumbnail from the
 * first image URL, and the order's goods name and text. The constructor's context serves both
 * inflation and image loading, and one DateFormatter is reused for every row.
 */
package com.selritix.jollychic.ui.sale.message.proxy;

import android.content.Context;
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
import com.selritix.jollychic.ui.sale.message.model.OrderNotificationModel;
import com.selritix.jollychic.ui.sale.message.model.PushMessageModel;

import java.util.List;

/**
 * 代理，消息，
 *
 */
public class ProxyMessageStyle6 extends AbstractAdapterProxy<PushMessageModel, ProxyMessageStyle6.ViewHolder> {

    private Context context;
    private DateFormatter dateFormatter;

    public ProxyMessageStyle6(Context context) {
        this.context = context;
        dateFormatter = new DateFormatter();
    }

    @Override
    public boolean isForPosition(List<Object> list, int position) {
        Object object = list.get(position);

        // The instanceof test guards the cast, because the list holds Object entries of mixed
        // kinds.
        return (object instanceof PushMessageModel)
                && (((PushMessageModel) object).getMessageStyle() == 6);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_style6,
            parent, false));
    }

    @Override
    public void bindViewHolder(PushMessageModel message, int position, final ViewHolder holder) {
        if (message != null) {
            holder.tvMessageTime.setText(dateFormatter.formatSmartTime(message.getAddTime()));
            holder.tvMessageTitle.setTextColor(ToolViewExt.parseColorHasDefault(message.getTitleColor(), ""));
            holder.tvMessageTitle.setText(message.getTitle());

            // Only the first URL is used, and only when the list is non-empty and that first entry
            // is not empty. For example, a list holding just an empty string falls to the else
            // branch.
            if(ListUtils.isNotEmpty(message.getImgUrls()) && !TextUtils.isEmpty(message.getImgUrls().get(0))){
                ImageLoader.getInstance().load(message.getImgUrls().get(0))
                    .with(context)
                    .placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error)
                    .into(holder.ivImg);
            } else {
                // Clearing the drawable keeps a reused holder from showing the image of the row it
                // displayed before.
                holder.ivImg.setImageDrawable(null);
            }

            OrderNotificationModel orderModel = message.getNotificationOrder();
            // Both order lines depend only on whether an order is attached. Without one they are
            // blanked; with one, the second line shows the message content rather than a field of
            // the order.
            holder.tvGoodsName.setText(orderModel != null? orderModel.getGoodsName() :"");
            holder.tvOrderText.setText(orderModel != null? message.getContent() :"");

        }//end if
    }

    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_order_text)
        TextView tvOrderText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
