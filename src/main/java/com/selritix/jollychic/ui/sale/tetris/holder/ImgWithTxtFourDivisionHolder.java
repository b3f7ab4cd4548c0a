/*
 * Shows a module of up to four image-and-text slots over an optional background image. bindModule
 * reads the module's data list and fills each of four fixed slots from the item at the same index,
 * clearing any slot that has no item. onImpressBound keeps the impression parameters in step with
 * that same list. onRefreshEnd clears the background and reloads the four images through the base
 * class.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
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
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

import java.util.List;

public class ImgWithTxtFourDivisionHolder extends BaseEdtionHolder implements ViewHolderMarker {

    @BindView(R.id.rl_edtion_four_division_txt_one)
    RelativeLayout rlDivisionOne;

    @BindView(R.id.iv_edtion_four_division_txt_one)
    ImageView ivDivisionOne;

    @BindView(R.id.tv_edtion_four_division_txt_one)
    TextView tvDivisionOne;

    @BindView(R.id.rl_edtion_four_division_txt_two)
    RelativeLayout rlDivisionTwo;

    @BindView(R.id.iv_edtion_four_division_txt_two)
    ImageView ivDivisionTwo;

    @BindView(R.id.tv_edtion_four_division_txt_two)
    TextView tvDivisionTwo;

    @BindView(R.id.rl_edtion_four_division_txt_three)
    RelativeLayout rlDivisionThree;

    @BindView(R.id.iv_edtion_four_division_txt_three)
    ImageView ivDivisionThree;

    @BindView(R.id.tv_edtion_four_division_txt_three)
    TextView tvDivisionThree;

    @BindView(R.id.rl_edtion_four_division_txt_four)
    RelativeLayout rlDivisionFour;

    @BindView(R.id.iv_edtion_four_division_txt_four)
    ImageView ivDivisionFour;

    @BindView(R.id.tv_edtion_four_division_txt_four)
    TextView tvDivisionFour;

    @BindView(R.id.v_edtion_four_division_txt_line)
    View vLine;

    @BindView(R.id.ll_edtion_four_division_container)
    LinearLayout llContainer;

    @BindView(R.id.fl_edtion_four_division_bg_container)
    FrameLayoutForImageBg flBgContainer;

    /**
     * One instance serves all four slots' text.
     */
    private NativeEdtionViewHelper textHelper;

    public ImgWithTxtFourDivisionHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        textHelper = new NativeEdtionViewHelper();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        setWrapContentHeight(llContainer);
        if (baseModule instanceof ImageWithTextDivisionEdtionModule) {
            ImageWithTextDivisionEdtionModule textDivisionModule = (ImageWithTextDivisionEdtionModule) baseModule;
            ViewUtils.setVisibility(textDivisionModule.hasTopBorder() ? View.VISIBLE : View.GONE, vLine);
            flBgContainer.loadBgImg(textDivisionModule.getBgImg());

            // The whole list goes to assignDataPositions, though only indexes 0 to 3 are shown;
            // any later items are never bound by this holder.
            assignDataPositions(textDivisionModule.getDataList(), textDivisionModule);
            // The index decides the slot: item 0 fills the first slot and item 3 the fourth.
            bindDivision(rlDivisionOne, ivDivisionOne, tvDivisionOne, textDivisionModule, 0);
            bindDivision(rlDivisionTwo, ivDivisionTwo, tvDivisionTwo, textDivisionModule, 1);
            bindDivision(rlDivisionThree, ivDivisionThree, tvDivisionThree, textDivisionModule, 2);
            bindDivision(rlDivisionFour, ivDivisionFour, tvDivisionFour, textDivisionModule, 3);
        }
    }

    @Override
    public void onImpressBound(@NonNull List<ImpressParamsModel> paramsList, BaseNativeEdtionModule module) {
        if (module instanceof ImageWithTextDivisionEdtionModule) {
            // Other module types leave the parameters untouched.
            List<EdtionImageWithTextDataModel> dataList = ((ImageWithTextDivisionEdtionModule) module).getDataList();
            syncImpressParams(dataList, paramsList);
        }
    }

    private void bindDivision(RelativeLayout rlContainer, ImageView ivImg, TextView tvTxt, ImageWithTextDivisionEdtionModule textDivisionModule, int dataIndex) {
        // Example: with a three-item list, size 3 is not greater than index 3, so the fourth slot
        // gets null and is cleared. A null element in the list is cleared the same way.
        EdtionImageWithTextDataModel dataModel = ListUtils.size(textDivisionModule.getDataList()) > dataIndex
                ? textDivisionModule.getDataList().get(dataIndex) : null;
        if (dataModel == null) {
            ImageLoader.getInstance().load("")
                    .with(getContext())
                    .into(ivImg);
            // Removing the listener and the text keeps a recycled slot from acting on, or showing,
            // an item from an earlier bind.
            rlContainer.setOnClickListener(null);
            tvTxt.setText("");
        } else {
            // Each filled slot carries its own data model on the tag, while all four slots share
            // the one click listener from getClickListener.
            rlContainer.setTag(R.id.key_tag_glide_ad_image, dataModel);
            // All filled slots get the same view id. This runs after the constructor's ButterKnife
            // lookups, so the bound fields are unaffected.
            rlContainer.setId(R.id.native_edtion_ad);
            rlContainer.setOnClickListener(getClickListener());
            // The slot index is part of the tracking code, so the four slots of one module get
            // separate values.
            SpmUtils.setSpmItemValue(rlContainer, buildTrackingCode(textDivisionModule.getModuleId(), dataIndex));

            ImageLoader.getInstance().load(ToolViewExt.changeUrlToWebP(dataModel.getImgUrl()))
                    .with(getContext())
                    .into(ivImg);
            textHelper.setTextWithHtmlPrefix(tvTxt, dataModel.getText());
        }
    }

    @Override
    public void onRefreshEnd() {
        // The background gets an empty url, and all four slot images go to the base class's
        // loadImages in the order given.
        flBgContainer.loadBgImg("");
        loadImages(ivDivisionFour, ivDivisionOne, ivDivisionThree, ivDivisionTwo);
    }
}
