/*
 * Lists service tags in a dialog, one row per tag. Each row shows an optional icon and an
 * HTML-rendered title and content, plus an arrow and a click handler only when the tag has a link.
 * The dialog fragment passed to the constructor supplies both the context and the click listener.
 * That listener can read the row position stored as the row layout's tag.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.goods.detailv2.model.ServiceTagModel;

import java.util.ArrayList;

public class EndorsementDialogAdapter extends RecyclerView.Adapter{
    private ArrayList<ServiceTagModel> serviceTags;
    private Context context;
    private View.OnClickListener clickListener;

    public EndorsementDialogAdapter(BaseDialogFragment fragment, ArrayList<ServiceTagModel> serviceTags) {
        this.context = fragment.getContext();
        this.clickListener = fragment;
        this.serviceTags = serviceTags;
    }

    @NonNull
    public EndorsementDialogViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.item_endorsement_dialog, parent, false);
        return new EndorsementDialogViewHolder(view);
    }

    public void bindItem(@NonNull EndorsementDialogViewHolder holder, int position) {
        // Returns early on a null list or a position past its end, which leaves the recycled row
        // showing whatever it held before.
        if (serviceTags == null || serviceTags.size() <= position) {
            return;
        }
        ServiceTagModel serviceTag = serviceTags.get(position);
        if (serviceTag == null) {
            return;
        }
        // The icon is hidden when its URL is null or empty, so a recycled row doesn't keep showing
        // an earlier tag's image.
        if (TextUtils.isEmpty(serviceTag.getIcon())) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance()
                       .load(serviceTag.getIcon())
                       .with(context)
                       .into(holder.icon);
        }
        ToolViewExt.setText4Html(holder.content, serviceTag.getContent());
        ToolViewExt.setText4Html(holder.title, serviceTag.getTitle());
        // Rows without a link drop the listener explicitly, because a recycled holder may still
        // carry one from a linked tag. Rows with a link get the listener and their position as the
        // tag.
        if (StringUtils2.isEmpty(serviceTag.getLink())) {
            holder.nextArrow.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(null);
        } else {
            holder.nextArrow.setVisibility(View.VISIBLE);
            holder.itemLayout.setOnClickListener(clickListener);
            holder.itemLayout.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(serviceTags);
    }

    @NonNull
    @Override
    public EndorsementDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever produces
        // EndorsementDialogViewHolder.
        bindItem(((EndorsementDialogViewHolder) holder), position);
    }

    /**
     * Looks up the row's views once at creation, so binding doesn't search the layout every time.
     */
    static class EndorsementDialogViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView content;
        ImageView nextArrow;
        RelativeLayout itemLayout;

        private EndorsementDialogViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_item_endorsement_dialog_icon);
            title = (TextView) itemView.findViewById(R.id.tv_item_endorsement_dialog_title);
            nextArrow = (ImageView) itemView.findViewById(R.id.iv_item_endorsement_dialog_next);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_endorsement_dialog);
            content = (TextView) itemView.findViewById(R.id.tv_item_endorsement_dialog_content);
        }

    }

}
