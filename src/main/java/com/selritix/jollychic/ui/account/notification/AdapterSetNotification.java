/*
 * Shows notification settings as a RecyclerView list. Each PushSettingsModel with a parent becomes
 * a sub row, and every other item a top-level row. onCreateViewHolder inflates the layout for the
 * type from getItemViewType, and onBindViewHolder goes through bindSpmTrace to the per-type
 * binder. That binder fills the title and switch state and tags the switch with its position. The
 * single click listener from the constructor serves every switch, so the tag is what tells the
 * switches apart.
 */
package com.selritix.jollychic.ui.account.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.List;

public class AdapterSetNotification extends BaseRecyclerAdapter {
    /**
     * Both view-type constants are used by creation and binding alike, so those two switches must
     * stay in step.
     */
    private final int TYPE_PARENT = 0;
    private final int TYPE_SUB = 1;
    /**
     * Attached to every row's switch; the fragment passes itself here.
     */
    private View.OnClickListener clickListener;

    AdapterSetNotification(Context context, List<PushSettingsModel> settingsList,
                           View.OnClickListener listener) {
        super(context, settingsList);
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is empty, so no row is requested.
        return ListUtils.isEmpty(getItems()) ? 0 : getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the parent link decides the type: an item with a parent is always a sub row.
        PushSettingsModel model = (PushSettingsModel) getItems().get(position);
        if (model.getParent() != null) {
            return TYPE_SUB;
        }
        return TYPE_PARENT;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        switch (viewType) {
            case TYPE_SUB:
                holder = new PushSubViewHolder(getInflater().inflate(R.layout.item_list_notification_sub,
                        parent, false));
                break;
            case TYPE_PARENT:
            // Unknown types fall through to the top-level layout, so a row is always inflated.
            default:
                holder = new PushParentViewHolder(getInflater().inflate(R.layout.item_list_notification,
                        parent, false));
                break;
        }
        return holder;
    }

    public void bindSpmTrace(ItemViewHolder holder, int position) {
        // The base binding runs first, then the row content for its type.
        super.onBindViewHolder(holder, position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_SUB:
                bindSubViewHolder((PushSubViewHolder) holder, position);
                break;
            case TYPE_PARENT:
            default:
                // The cast matches creation because both use the same getItemViewType result for
                // this position.
                bindParentViewHolder((PushParentViewHolder) holder, position);
                break;
        }
    }

    private void bindSubViewHolder(PushSubViewHolder holder, int position) {
        PushSettingsModel model = (PushSettingsModel) getItems().get(position);
        holder.tvName.setText(model.getTitle());
        // Only a flag of exactly 1 shows the switch on; 0 or any other value shows it off.
        holder.scNotification.setChecked(model.getSwitchFlag() == 1);
        // The tag holds the position at bind time, and rebinding after a data change refreshes it.
        holder.scNotification.setTag(position);
        // Recycled holders keep their listener, so it is attached once per switch view rather than
        // on every bind.
        if (!holder.scNotification.hasOnClickListeners()) {
            holder.scNotification.setOnClickListener(clickListener);
        }
    }

    private void bindParentViewHolder(PushParentViewHolder holder, int position) {
        // Binds the same way as a sub row; only the holder type and layout differ.
        PushSettingsModel model = (PushSettingsModel) getItems().get(position);
        holder.tvName.setText(model.getTitle());
        holder.scNotification.setChecked(model.getSwitchFlag() == 1);
        holder.scNotification.setTag(position);
        if (!holder.scNotification.hasOnClickListeners()) {
            holder.scNotification.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class.
     */
    class PushParentViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_item_notification_name)
        TextView tvName;
        @BindView(R.id.sc_item_notification)
        SwitchCompat scNotification;

        PushParentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PushSubViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_item_notification_name)
        TextView tvName;
        @BindView(R.id.sc_item_notification)
        SwitchCompat scNotification;

        PushSubViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
