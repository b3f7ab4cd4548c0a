/*
 * Renders a row of up to four advert tiles for an account list item, or hides the whole item when
 * it has no ad data. bindAdContainer is the entry point: it shows the item, sets the backgrounds,
 * then fillAdItems builds one equal-width tile per advert through createAdItemView. Each tile
 * keeps its advert model as a tag on its image view. When onContainerClick receives a tile click,
 * trackAdClick reads that tag back to log the event and open the advert through the navigator.
 */
package com.selritix.jollychic.ui.account.profile.accountitem;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

import java.util.List;

/**
 * 我的账户ad ViewHolder
 */
public class AccountAdItem {

    @BindView(R.id.fl_my_account_ad_model_container)
    FrameLayoutForImageBg flContainer;
    @BindView(R.id.ll_my_account_ad_container)
    LinearLayout llAdContainer;
    /**
     * Item position passed in by the owner; it is set as the plain tag of every tile so the shared
     * click listener can tell which list item was clicked.
     */
    private int position;
    private View itemView;
    private AccountItemNavigator listener;

    public AccountAdItem(View itemView, AccountItemNavigator listener, int position) {
        this.listener = listener;
        this.itemView = itemView;
        this.position = position;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only tile roots are RelativeLayouts, so any other view routed here is ignored.
     */
    public void onContainerClick(View view) {
        if (view instanceof RelativeLayout) {
            trackAdClick(view);
        }
    }

    /**
     * 填充广告位
     * @param dataModelList 数据集合
     */
    private void fillAdItems(@NonNull List<HomeAdvertModel> dataModelList) {
        // Clears the previous tiles so that rebinding replaces the row instead of appending to it.
        llAdContainer.removeAllViews();
        // The weight sum doubles as the tile count, capped at four: 6 adverts give 4 tiles
        // (indices 0 to 3), and 3 adverts give 3.
        llAdContainer.setWeightSum(dataModelList.size() > 4 ? 4 : dataModelList.size());
        for (int i = 0; i < llAdContainer.getWeightSum(); i++) {
            View view = createAdItemView(dataModelList.get(i), i);
            // The tile index, as a string, becomes the tile's SPM item value.
            SpmUtils.setSpmItemValue(view, i + "");
        }
    }

    /**
     * 创建广告位ItemView
     */
    @NonNull
    private RelativeLayout createAdItemView(HomeAdvertModel model, int flag) {
        // itemView is used as the parent only to resolve layout params, and attachToRoot is false;
        // this cast requires itemView to be a ViewGroup.
        RelativeLayout adContainer = (RelativeLayout) LayoutInflater.from(
                listener.getContext()).inflate(R.layout.layout_my_account_ad_item_container, (ViewGroup) itemView, false);
        ImageView ivAdItem = (ImageView) adContainer.findViewById(R.id.iv_my_account_ad_item);
        TextView tvAdName= (TextView) adContainer.findViewById(R.id.iv_my_account_ad_item_name);
        tvAdName.setText(model.getText());
        ImageLoader.getInstance().load(model.getImgUrl()).with(listener.getContext()).into(ivAdItem);
        // Stores the model under a key so trackAdClick can recover it from the clicked tile.
        ivAdItem.setTag(R.id.key_tag_glide_ad_image, model);
        adContainer.setTag(position);
        adContainer.setOnClickListener(listener.getClickListener());
        // Zero width plus weight 1 splits the row evenly among the tiles.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        adContainer.setLayoutParams(params);
        // The tile is attached here, so callers must not add the returned view again.
        llAdContainer.addView(adContainer);
        return adContainer;
    }

    private void trackAdClick(View view) {
        ImageView ivAdItem = (ImageView) view.findViewById(R.id.iv_my_account_ad_item);
        // Views without this image, or without a HomeAdvertModel tag, are skipped silently.
        if (ivAdItem == null || !(ivAdItem.getTag(R.id.key_tag_glide_ad_image) instanceof HomeAdvertModel)) {
            return;
        }
        HomeAdvertModel model = (HomeAdvertModel) ivAdItem.getTag(R.id.key_tag_glide_ad_image);
        // Records the click with the advert's code before navigation hands the model to the
        // listener.
        listener.trackEventWithProperties(
                "features_click", new String[]{""}, new String[]{model.getAdCode()});
        listener.openAdvert(model);
    }

    /**
     * @param homeAdContainerModel AD model
     */
    public void bindAdContainer(HomeAdContainerModel homeAdContainerModel) {
        // A null container or an empty ad list hides the whole item, so nothing below runs with no
        // data.
        if (homeAdContainerModel == null || ListUtils.isEmpty(homeAdContainerModel.getHomeAdList())) {
            ViewUtils.hide(itemView);
            return;
        }
        ViewUtils.show(itemView);
        //图片
        String url = homeAdContainerModel.getBgImage();
        flContainer.loadBgImg(url);
        // With no background image the row gets a white backing; otherwise it is transparent so
        // the loaded background shows through.
        if(TextUtils.isEmpty(url)){
            llAdContainer.setBackgroundColor(ContextCompat.getColor(listener.getContext(), R.color.white));
        }else{
            llAdContainer.setBackgroundColor(ContextCompat.getColor(listener.getContext(), R.color.transparent));
        }
        //广告位
        fillAdItems(homeAdContainerModel.getHomeAdList());
    }

}
