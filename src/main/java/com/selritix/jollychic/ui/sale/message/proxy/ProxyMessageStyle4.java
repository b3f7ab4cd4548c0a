/*
 * Renders push messages of style 4 as a product card. isForPosition picks style-4 PushMessageModel
 * items, createViewHolder inflates item_message_style4, and bindMessage fills the time and title
 * from the message. Product fields come from the message's attached notification message. The
 * picture comes from the outer model's image URLs but loads only when that notification message
 * exists. The price text is delegated to WishListHelper.setPriceText with the old and discount
 * prices.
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
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.adapter.proxy.AbstractAdapterProxy;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.sale.message.model.MessageNotificationModel;
import com.selritix.jollychic.ui.sale.message.model.PushMessageModel;

import java.util.List;

public class ProxyMessageStyle4 extends AbstractAdapterProxy {

    private Context context;
    private DateFormatter timeFormatter;

    public ProxyMessageStyle4(Context context) {
        this.context = context;
        timeFormatter = new DateFormatter();
    }

    @Override
    public boolean isForPosition(List items, int position) {
        // Out-of-range positions throw. Anything but a style-4 PushMessageModel returns false.
        Object object = items.get(position);
        if (object instanceof PushMessageModel) {
            return ((PushMessageModel)object).getMessageStyle() == 4;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_style4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        // The casts are unchecked, so only items and holders from this same proxy may be passed.
        bindMessage(((PushMessageModel) item), position, ((ViewHolder) holder));
    }

    public void bindMessage(PushMessageModel model, int position, ViewHolder holder) {
        // A null model rebinds nothing and leaves the recycled card as it was.
        if (model != null) {
            holder.tvMessageTime.setText(timeFormatter.formatSmartTime(model.getAddTime()));
            holder.tvMessageTitle.setTextColor(ToolViewExt.parseColorHasDefault(model.getTitleColor(), "#333333"));
            holder.tvMessageTitle.setText(model.getTitle());
            // Without a notification message there is no product data, so the else branch blanks
            // all four product views rather than leave a recycled holder's old product visible.
            MessageNotificationModel msgModel = model.getNotificationMessage();
            if (msgModel != null) {
                holder.tvGoodsName.setText(msgModel.getGoodsName());

                // Only a non-empty first URL is loaded. For imgUrls that are null, empty or [""],
                // the image is cleared instead.
                if (ListUtils.isNotEmpty(model.getImgUrls()) && !TextUtils.isEmpty(model.getImgUrls().get(0))) {
                    ImageLoader.getInstance().load(model.getImgUrls().get(0))
                            .with(context)
                            .placeholder(R.drawable.bg_default_download)
                            .error(R.drawable.ic_error)
                            .into(holder.ivImg);
                } else {
                    holder.ivImg.setImageDrawable(null);
                }

                WishListHelper.setPriceText(context, msgModel.getOldPrice(), msgModel.getDiscountPrice(), holder.tvPrice);

                // TextUtils.isEmpty covers both null and "", so a missing cut price shows as blank
                // text.
                holder.tvOffText.setText(TextUtils.isEmpty(msgModel.getCutPrice()) ? "" : msgModel.getCutPrice());
            } else {
                holder.tvGoodsName.setText("");
                holder.tvPrice.setText("");
                holder.tvOffText.setText("");
                holder.ivImg.setImageDrawable(null);
            }
        }
    }

    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_off_text)
        TextView tvOffText;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
