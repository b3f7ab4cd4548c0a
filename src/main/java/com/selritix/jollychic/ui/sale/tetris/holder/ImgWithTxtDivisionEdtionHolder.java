/*
 * Binds a divided image-and-text grid to a holder whose item view is the grid. The column count
 * and sizes come from the module's ratio strings, the screen width and two padding dimensions.
 * bindModule sets the item height and the image height, loads the module background without
 * transformation, and resizes the top divider. It then fills each container through bindItem,
 * setting its images and showing or hiding its title and subtitle. Containers without data are
 * cleared and lose their click. fillImpressParams replaces the base impression fields with a
 * goods-cover impression whenever a data item carries a goods id string.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import com.selritix.jollychic.ui.widget.edtion.ImgWithTxtDivisionEdtionView;

import java.util.List;

public class ImgWithTxtDivisionEdtionHolder extends BaseEdtionHolder implements ViewHolderMarker {
    /**
     * The item view cast to the grid type; it supplies the containers, the line views and the
     * background view.
     */
    private ImgWithTxtDivisionEdtionView divisionView;
    /**
     * Read once from dimens. The outside padding is taken off each side of the whole grid.
     */
    private int outsidePadding;
    /**
     * The inside padding is taken off each side of every column, so it is subtracted twice per
     * column width.
     */
    private int insidePadding;

    /**
     * Sets HTML-prefixed text on each container's title and subtitle.
     */
    private NativeEdtionViewHelper textBinder;

    public ImgWithTxtDivisionEdtionHolder(Context context, View itemView) {
        super(context, itemView);

        divisionView = (ImgWithTxtDivisionEdtionView) itemView;
        textBinder = new NativeEdtionViewHelper();

        outsidePadding = (int) getContext().getResources().getDimension(R.dimen.img_txt_division_outside_padding);
        insidePadding = (int) getContext().getResources().getDimension(R.dimen.img_txt_division_inside_padding);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModule) {
        if (!(edtionModule instanceof ImgWithTxtPersonalDivisionEdtionModule)) {
            return;
        }

        ImgWithTxtPersonalDivisionEdtionModule module = (ImgWithTxtPersonalDivisionEdtionModule) edtionModule;

        // The image height is computed separately from the item height, because the image and the
        // whole cell use different ratios.
        int boundHeight = calcImageHeight(module);

        // The item height comes from the divWhRatio string; calcImageHeight uses imgWhRatio for
        // the image inside.
        setItemLayoutParams(getItemView(), calcDivisionHeight(module));
        divisionView.setImgHeight(boundHeight);

        List<View> containerList = divisionView.getItemContainerList();
        ViewUtils.setVisibility(module.hasTopBorder() ? View.VISIBLE : View.GONE, divisionView.getLineView());

        // dontTransform loads the module background without any Glide transformation.
        Glide.with(getContext())
                .load(module.getBgImg())
                .apply(new RequestOptions().dontTransform())
                .into(divisionView.getBgView());

        //分割线的调整
        adjustDividerLine(module);

        List<EdtionImageWithTextDataModel> dataList = module.getDataList();
        // Positions are assigned before the models are tagged onto the containers.
        assignDataPositions(dataList, module);

        divisionView.showInSideLine(module.isShowSplitLine());

        // The loop runs over the containers; the data list is only indexed when it is long enough.
        for (int i = 0; i < containerList.size(); i++) {
            View mediumView = containerList.get(i);
            if (!ListUtils.isNotEmpty(dataList) || dataList.size() <= i || dataList.get(i) == null) {
                //图片资源对应的点击事件
                mediumView.setOnClickListener(null);
                // Passing null clears both images and hides both text views in this container.
                bindItem(mediumView, null);
            } else {
                mediumView.setOnClickListener(getClickListener());
                // The tag holds the data model that the shared click listener reads.
                mediumView.setTag(R.id.key_tag_glide_ad_image, dataList.get(i));
                bindItem(mediumView, dataList.get(i));

                //添加spm信息
                SpmUtils.setSpmItemValue(mediumView, buildTrackingCode(module.getModuleId(), i));
            }
        }
    }

    @Override
    public void onImpressBound(@NonNull List<ImpressParamsModel> paramsModels, BaseNativeEdtionModule edtionModel) {
        if (edtionModel instanceof ImgWithTxtPersonalDivisionEdtionModule) {
            syncImpressParams(((ImgWithTxtPersonalDivisionEdtionModule) edtionModel).getDataList(), paramsModels);
        }
    }

    /**
     * Items with no goods id string fall back to the base impression fields. Items with one are
     * reported as a goods-cover impression instead.
     */
    @Override
    protected void fillImpressParams(ImpressParamsModel holder, EdtionImageDataModel dataModel) {
        if (TextUtils.isEmpty(dataModel.getGoodsIdStr())) {
            super.fillImpressParams(holder, dataModel);
        } else {
            // The goods id string is turned into an int by NumberUtils.toInt, for example "123"
            // becomes 123.
            holder.setGoodsId(NumberUtils.toInt((Object) dataModel.getGoodsIdStr()));
            holder.setFeatureCode(dataModel.getAdCode());
            holder.setAlgorithm(dataModel.getBiTrackingCode());
            holder.setPosition(dataModel.getDataPosition());
            // The module id is sent as the category id, in string form.
            holder.setCategoryId(String.valueOf(dataModel.getModuleId()));
            holder.setLabel(dataModel.getSpmValue(getPageId()));
            // The spm, scm and price fields are sent blank for this event.
            holder.setSpm("");
            holder.setScm("");
            holder.setPrice("");
            holder.setEventName("goods_cover_impression");
        }
    }

    /**
     * The divider is full screen width with no module background. With a background it is narrowed
     * to the padded grid width. For example, with a 1080 px screen, outside 24 and inside 8, the
     * width is 1080 − (48 + 16) = 1016.
     */
    private void adjustDividerLine(ImgWithTxtPersonalDivisionEdtionModule module) {
        ViewUtils.setVisibility(module.hasTopBorder() ? View.VISIBLE : View.GONE, divisionView.getLineView());

        // The line is 1 px high; the MATCH_PARENT width is overwritten just below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
        params.width = TextUtils.isEmpty(module.getBgImg()) ? ScreenManager.getInstance().getScreenWidth()
                : ScreenManager.getInstance().getScreenWidth() - (outsidePadding * 2 + insidePadding * 2);
        // Horizontal centring keeps the narrowed line even under the padded grid.
        params.gravity = Gravity.CENTER_HORIZONTAL;

        divisionView.getLineView().setLayoutParams(params);
    }

    /**
     * The child views are looked up by id on every call; each container must hold these four ids.
     */
    private void bindItem(View containerView, @Nullable EdtionImageWithTextDataModel dataModel) {
        ImageView goodsImageView = containerView.findViewById(R.id.iv_img_division_with_txt_goods);
        // Loading an empty string when there is no data clears the image a recycled container
        // held.
        Glide.with(getContext())
                .load(dataModel == null ? "" : ToolViewExt.changeUrlToWebP(dataModel.getImgUrl()))
                .apply(new RequestOptions().dontTransform())
                .into(goodsImageView);

        ImageView bgImageView = containerView.findViewById(R.id.iv_img_division_with_txt_bg);
        Glide.with(getContext())
                .load(dataModel == null ? "" : dataModel.getBgImg())
                .apply(new RequestOptions().dontTransform())
                .into(bgImageView);

        TextView titleTextView = containerView.findViewById(R.id.tv_img_division_with_txt_title);
        TextView subtitleTextView = containerView.findViewById(R.id.tv_img_division_with_txt_subtitle);
        // With no data, both texts are hidden. Otherwise each text is shown only when its string
        // is non-empty.
        if (dataModel == null) {
            ViewUtils.hide(titleTextView, subtitleTextView);
        } else {
            ViewUtils.setVisibility(TextUtils.isEmpty(dataModel.getText()) ? View.GONE : View.VISIBLE, titleTextView);
            ViewUtils.setVisibility(TextUtils.isEmpty(dataModel.getSubText()) ? View.GONE : View.VISIBLE, subtitleTextView);

            textBinder.setTextWithHtmlPrefix(titleTextView, dataModel.getText());
            textBinder.setTextWithHtmlPrefix(subtitleTextView, dataModel.getSubText());
        }
    }

    /**
     * The column count is the length of the array parsed from divType. The column width is (screen
     * − 2·outside) / columns − 2·inside, and the height is width · h / w. For example, with 1080,
     * 24, 8, three columns and a divWhRatio of 1:2: (1080 − 48) / 3 = 344, minus 16 gives 328, and
     * the height is 328 · 2 / 1 = 656. All of it is integer arithmetic.
     */
    private int calcDivisionHeight(ImgWithTxtPersonalDivisionEdtionModule module) {
        int height = 0;
        int[] divTypeNumArray = GoodsHelper.parseRatio(module.getDivType());
        if (divTypeNumArray.length == 0) {
            // With no parsed columns the height is 0.
            return height;
        }

        int itemWidth = (ScreenManager.getInstance().getScreenWidth() - outsidePadding * 2) / divTypeNumArray.length - insidePadding * 2;
        int[] divWhRatio = GoodsHelper.parseRatio(module.getDivWhRatio());
        // Fewer than two ratio numbers leaves the height at 0. A zero first term would throw
        // ArithmeticException in the division.
        if (divWhRatio.length >= 2) {
            height = itemWidth * divWhRatio[1] / divWhRatio[0];
        }

        return height;
    }

    /**
     * Uses the same column width as calcDivisionHeight, scaled by imgWhRatio. Here divWhRatio is
     * parsed from getDivType and only its length is used. For example, a column of 328 with an
     * imgWhRatio of 1:1 gives 328.
     */
    private int calcImageHeight(ImgWithTxtPersonalDivisionEdtionModule module) {
        int itemImageHeight = 0;

        int[] imageWhRatio = GoodsHelper.parseRatio(module.getImgWhRatio());
        int[] divWhRatio = GoodsHelper.parseRatio(module.getDivType());
        if (imageWhRatio.length >= 2 && divWhRatio.length != 0) {
            itemImageHeight = ((ScreenManager.getInstance().getScreenWidth() - outsidePadding * 2) / divWhRatio.length - insidePadding * 2) * imageWhRatio[1] / imageWhRatio[0];
        }

        return itemImageHeight;
    }
}
