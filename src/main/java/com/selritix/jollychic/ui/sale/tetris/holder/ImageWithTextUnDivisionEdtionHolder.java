/*
 * Binds an image grid with titles, subtitles and backgrounds, without inner dividers, to a holder
 * whose item view is that grid. bindModule fixes the height at a share of the screen width and,
 * for a matching module, loads the container background. It then fills each slot: a WebP-converted
 * image, an item background, and HTML-prefixed title and subtitle text through
 * NativeEdtionViewHelper. Clicks, tags and tracking codes are set on each slot's container view
 * rather than on its image. onRefreshEnd clears the container background and reloads the image
 * views; the container background comes back only on the next bind.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextUnDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import com.selritix.jollychic.ui.widget.edtion.ImgUnDivisionWithTextEdtionView;

import java.util.List;

/**
 * The getters of the grid view are indexed in parallel, so the image, background, container, title
 * and subtitle lists must line up slot by slot.
 */
public class ImageWithTextUnDivisionEdtionHolder extends BaseEdtionHolder implements ViewHolderMarker {
    private ImgUnDivisionWithTextEdtionView unDivisionTextView;
    /**
     * The helper loads WebP images and sets HTML-prefixed text; one instance is kept for the life
     * of the holder.
     */
    private NativeEdtionViewHelper textBinder;

    public ImageWithTextUnDivisionEdtionHolder(Context context, View itemView) {
        super(context, itemView);

        unDivisionTextView = (ImgUnDivisionWithTextEdtionView) itemView;
        textBinder = new NativeEdtionViewHelper();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModule) {
        // 0.59 of the screen width, truncated, as in the plain grid holder. This is set before the
        // type check.
        int unDivisionHeight = (int) (ScreenManager.getInstance().getScreenWidth() * 0.59);
        setItemLayoutParams(unDivisionTextView, unDivisionHeight);

        //设置图片，添加参数至View。
        if (!(edtionModule instanceof ImageWithTextUnDivisionEdtionModule)) {
            // Other module types keep the new height but not new content.
            return;
        }

        ImageWithTextUnDivisionEdtionModule unDivisionModule = (ImageWithTextUnDivisionEdtionModule) edtionModule;
        List<EdtionImageWithTextDataModel> dataList = unDivisionModule.getDataList();

        // The whole-grid background comes from the module itself, not from any data item.
        textBinder.loadWebPImage(getContext(), unDivisionTextView.getContainerBgView(), unDivisionModule.getBgImg());

        // Positions are assigned before the models are tagged onto the containers below.
        assignDataPositions(dataList, unDivisionModule);

        unDivisionTextView.showSplitLineView(unDivisionModule.isShowSplitLine());
        // The top border line is shown only when the module reports one.
        ViewUtils.setVisibility(unDivisionModule.hasTopBorder() ? View.VISIBLE : View.GONE, unDivisionTextView.getTopLineView());

        // The loop runs over the image views, so a data list shorter than the views leaves the
        // extra slots cleared.
        for (int i = 0; i < unDivisionTextView.getImageViewList().size(); i++) {
            // In the empty branch the image and the item background are cleared and the click is
            // removed. The title and subtitle are not touched and keep the text they last held.
            if (!ListUtils.isNotEmpty(dataList) || dataList.size() <= i || dataList.get(i) == null) {
                ImageLoader.getInstance().load("").with(getContext()).into(unDivisionTextView.getImageViewList().get(i));
                ImageLoader.getInstance().load("").with(getContext()).into(unDivisionTextView.getBgItemViewList().get(i));
                unDivisionTextView.getContainerViewList().get(i).setOnClickListener(null);
            } else {
                ImageLoader.getInstance().load(ToolViewExt.changeUrlToWebP(dataList.get(i).getImgUrl())).with(getContext())
                        .into(unDivisionTextView.getImageViewList().get(i));

                // The click is set on the container, so the whole slot is the tap target and
                // carries the tag.
                unDivisionTextView.getContainerViewList().get(i).setOnClickListener(getClickListener());
                unDivisionTextView.getContainerViewList().get(i).setTag(R.id.key_tag_glide_ad_image, dataList.get(i));

                //添加spm信息
                SpmUtils.setSpmItemValue(unDivisionTextView.getContainerViewList().get(i),
                        buildTrackingCode(unDivisionModule.getModuleId(), i));

                // The title and subtitle both go through the helper's HTML-prefix setter.
                textBinder.setTextWithHtmlPrefix(unDivisionTextView.getTitleViewList().get(i),
                        dataList.get(i).getText());
                textBinder.setTextWithHtmlPrefix(unDivisionTextView.getSubTitleViewList().get(i),
                        dataList.get(i).getSubText());

                // Each slot has its own background image, separate from the container background.
                textBinder.loadWebPImage(getContext(), unDivisionTextView.getBgItemViewList().get(i),
                        dataList.get(i).getBgImg());
            }
        }
    }

    @Override
    public void onImpressBound(@NonNull List<ImpressParamsModel> paramsModels, BaseNativeEdtionModule edtionModel) {
        if (edtionModel instanceof ImageWithTextUnDivisionEdtionModule) {
            syncImpressParams(((ImageWithTextUnDivisionEdtionModule) edtionModel).getDataList(), paramsModels);
        }
    }

    @Override
    public void onRefreshEnd() {
        //重新加载图片。
        ImageLoader.getInstance().load("").with(getContext()).into(unDivisionTextView.getContainerBgView());
        for (ImageView imageView : unDivisionTextView.getImageViewList()) {
            loadImages(imageView);
        }
    }
}
