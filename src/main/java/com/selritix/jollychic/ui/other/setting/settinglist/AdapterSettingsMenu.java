/*
 * Shows the settings menu as a RecyclerView list of SettingsModel rows. onCreateViewHolder
 * inflates the same row layout for every view type and wraps it in SettingViewHolder, whose
 * constructor binds the two text views through ButterKnife. onBindViewHolder casts the holder and
 * delegates to bindSettingItem. That method reads the item at the position from the base adapter's
 * list, shows its name and stores its slide id as the tag. Every item is cast to SettingsModel, so
 * the data list must hold only that type.
 */
package com.selritix.jollychic.ui.other.setting.settinglist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.other.setting.settinglist.model.SettingsModel;

import java.util.List;

public class AdapterSettingsMenu extends BaseRecyclerAdapter {
    public AdapterSettingsMenu(Context context, List data) {
        super(context, data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed along but not used, so every row gets the same layout.
        return createSettingViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSettingItem((SettingViewHolder) holder, position);
    }

    public void bindSettingItem(SettingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            SettingsModel info = (SettingsModel) getItems().get(position);
            holder.tvSettingsMenu.setText(info.getSettingsName());
            // The short slide id is autoboxed, so the tag holds a Short, not an Integer.
            holder.tvSettingsMenu.setTag(info.getSlideId());

            // the app version entry also shows the current version name
            if (info.getSlideId() == 20013) {
                holder.tvAppVersion.setVisibility(View.VISIBLE);
                // For example, a version name of 2.1.0 is shown as V2.1.0.
                holder.tvAppVersion.setText("V" + ToolApp.getCurrentVerName(getContext()));
            }else {
                // Rows are recycled, so other entries must hide the version view explicitly.
                // Otherwise a reused row that once showed the version would keep showing it.
                holder.tvAppVersion.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    public SettingViewHolder createSettingViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.listitem_settings_menu_top, parent, false);
        return new SettingViewHolder(view);
    }

    /**
     * Field assignment is done by the generated ViewBinding class when ButterKnife.bind runs in
     * the constructor.
     */
    class SettingViewHolder extends ItemViewHolder {
        @BindView(R.id.tvSettingsMenu) TextView tvSettingsMenu;
        @BindView(R.id.tvSettingsMenu_app_version) TextView tvAppVersion;

        private SettingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
