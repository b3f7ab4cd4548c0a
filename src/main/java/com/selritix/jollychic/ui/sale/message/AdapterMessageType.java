/*
 * Binds message-type rows into a RecyclerView. BaseRecyclerAdapter keeps the item list,
 * onCreateViewHolder inflates item_message_type, and onBindViewHolder fills the holder's four
 * views from the MessageUnReadModel at that position. FragmentMessage replaces the list with
 * setItems and redraws it with notifyDataSetChanged.
 */
package com.selritix.jollychic.ui.sale.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.sale.message.model.MessageUnReadModel;

import java.util.List;

/**
 * Rows of the message centre: one per message type, with its banner, name, latest title and
 * unread count (99+ above 99).
 */
public class AdapterMessageType extends BaseRecyclerAdapter<AdapterMessageType.TypeViewHolder, MessageUnReadModel> {

    public AdapterMessageType(Context context, List<MessageUnReadModel> items) {
        super(context, items);
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(getInflater().inflate(R.layout.item_message_type, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        // The super call is kept so the base adapter's own binding still runs for every row.
        super.onBindViewHolder(holder, position);
        MessageUnReadModel model = getItems().get(position);
        holder.tvTypeName.setText(model.getTypeName());
        holder.tvRecentTitle.setText(model.getRecentMessageTitle());
        // Hides the title line when the title is null or empty, leaving only the type name in the
        // row.
        holder.tvRecentTitle.setVisibility(TextUtils.isEmpty(model.getRecentMessageTitle()) ? View.GONE : View.VISIBLE);
        int count = model.getCountNum();
        // Both the shown and the hidden case set the view each time, because a recycled holder
        // keeps the state of the row it showed before.
        holder.tvUnreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show as 99+, so 5 shows 5 and 100 shows 99+. A count of 0 or less still
        // sets text, but the view is hidden.
        holder.tvUnreadCount.setText(count > 99 ? "99+" : String.valueOf(count));
        // Without an image URL the default drawable is set directly. With one, the same drawable
        // serves as the placeholder while ImageLoader fetches the image.
        if (TextUtils.isEmpty(model.getImgUrl())) {
            holder.ivTypeIcon.setImageResource(R.drawable.bg_default_download);
        } else {
            ImageLoader.getInstance().load(model.getImgUrl()).with(getContext())
                    .placeholder(R.drawable.bg_default_download).into(holder.ivTypeIcon);
        }
    }

    /**
     * Looks up the four views once when the holder is created, so binding does no findViewById
     * calls.
     */
    static class TypeViewHolder extends ItemViewHolder {
        final ImageView ivTypeIcon;
        final TextView tvTypeName;
        final TextView tvRecentTitle;
        final TextView tvUnreadCount;

        TypeViewHolder(View itemView) {
            super(itemView);
            ivTypeIcon = itemView.findViewById(R.id.iv_message_type_icon);
            tvTypeName = itemView.findViewById(R.id.tv_message_type_name);
            tvRecentTitle = itemView.findViewById(R.id.tv_message_type_recent);
            tvUnreadCount = itemView.findViewById(R.id.tv_message_type_count);
        }
    }
}
