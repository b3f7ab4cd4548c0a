/*
 * Renders push messages of style 5 as rows through an AbstractAdapterProxy. isForPosition claims a
 * list entry only when it is a PushMessageModel whose style is 5. createViewHolder inflates the
 * style-5 row, and bindViewHolder copies the message's time, title, title colour and content into
 * the holder's three text views. The context given to the constructor is used for inflation, and
 * one DateFormatter is shared by every binding.
 */
package com.selritix.jollychic.ui.sale.message.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.base.adapter.proxy.AbstractAdapterProxy;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.sale.message.model.PushMessageModel;

import java.util.List;

/**
 * 代理，消息，
 *
 *
 */
public class ProxyMessageStyle5 extends AbstractAdapterProxy<PushMessageModel, ProxyMessageStyle5.ViewHolder> {

    private Context context;
    private DateFormatter dateFormatter;

    public ProxyMessageStyle5(Context context) {
        this.context = context;
        dateFormatter = new DateFormatter();
    }

    @Override
    public boolean isForPosition(List<Object> list, int position) {
        Object object = list.get(position);

        // The instanceof test guards the cast, because the list holds plain Object entries of
        // mixed kinds.
        return (object instanceof PushMessageModel)
                && (((PushMessageModel) object).getMessageStyle() == 5);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching the view to the caller.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_style5,
            parent, false));
    }

    @Override
    public void bindViewHolder(PushMessageModel message, int position, final ViewHolder holder) {
        // A null message leaves the holder's views as they were.
        if (message != null) {
            holder.tvMessageTime.setText(dateFormatter.formatSmartTime(message.getAddTime()));
            holder.tvMessageTitle.setTextColor(ToolViewExt.parseColorHasDefault(message.getTitleColor(), ""));
            holder.tvMessageTitle.setText(message.getTitle());

            holder.tvMessageContent.setText(message.getContent());
        }
    }

    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView. They stay package-private so the
            // binding class can assign them directly.
            ButterKnife.bind(this, itemView);
        }
    }

}
