/*
 * Shows one store's goods as square images in the score-store grid. onCreateViewHolder and
 * onBindViewHolder delegate to createHolder and bindHolder. Each bound image gets the shared click
 * listener, the store model as a tag, and an spm value built from the module and block positions
 * set from outside plus the item position. Items are read from the base adapter's list and cast to
 * GoodsGeneralModel.
 */
package com.selritix.jollychic.ui.sale.tetris;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;

import java.util.List;

public class AdapterScoreStoreGoods extends BaseRecyclerAdapter {

    //事件处理
    private View.OnClickListener clickListener;
    //第几个模块，第一个刷新的位置
    private int modulePosition, blockPosition;
    private CommonStoreModel storeModel;

    public AdapterScoreStoreGoods(Context context, List<GoodsGeneralModel> goods, View.OnClickListener
            clickListener, CommonStoreModel storeModel) {
        super(context, goods);
        this.clickListener = clickListener;
        this.storeModel = storeModel;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is where this adapter makes its holders, and it
        // makes only this ViewHolder type.
        bindHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_store_recommend_goods,parent,false));
    }

    public void bindHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        bindItemTags(holder,position);
        // The image link gets the configured picture suffix through GoodsHelper before loading,
        // and a grey placeholder shows until the image arrives.
        ImageLoader.getInstance().load(GoodsHelper.buildImageName(((GoodsGeneralModel) getItems().get(position)).getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix4()))
                .with(getContext2()).placeholder(R.color.grey_f7f7f7).into(holder.ivGoods);
    }

    private void bindItemTags(ViewHolder holder, int position) {
        ViewUtils.setOnClickListener(clickListener,new View[]{holder.ivGoods});
        // The tag is the store, not the goods item, so the listener receives the store under
        // key_item_model whichever goods image was tapped.
        holder.ivGoods.setTag(R.id.key_item_model,storeModel);
        // Example: module 2, block 0 and the third item give spm parts "2", "0" and "2", because
        // the adapter position counts from zero.
        SpmUtils.setSpmItemValue(holder.ivGoods,SpmUtils.buildSpm(""+modulePosition,""+blockPosition,""+position));
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public void setBlockPosition(int blockPosition) {
        this.blockPosition = blockPosition;
    }

    class ViewHolder extends ItemViewHolder{

        @BindView(R.id.iv_store_goods)
        ImageView ivGoods;
        @BindView(R.id.v_background)
        View vBackGround;

        /**
         * This is an instance field, so each new holder starts at 0 and computes its own size.
         */
        private int itemSize;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);

            //一行三个，减去24dp间距后均分屏宽
            if (itemSize == 0){
                // Example: a 1080 px screen at density 3 turns 24 dp into 72 px, so (1080 - 72) /
                // 3 = 336 px per side. Integer division drops any remainder.
                itemSize = (ScreenUtils.getScreenWidth(getContext2()) -
                        DensityUtils.dp2px(getContext2(),24.0F)) / 3;
            }
            // One params object, with a 5 dp top margin, is shared by the image and the background
            // so both cover the same square.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize,itemSize);
            layoutParams.setMargins(0,DensityUtils.dp2px(getContext2(),5.0F),0,0);
            ivGoods.setLayoutParams(layoutParams);
            vBackGround.setLayoutParams(layoutParams);
        }

    }
}
