/*
 * Binds an image-grid module without inner dividers to a holder whose item view is the grid. The
 * item height is a fixed share of the screen width, not a ratio taken from the module. Each image
 * URL is rewritten by ToolViewExt.changeUrlToWebP and loaded without a size override. Slots that
 * have no data are cleared and lose their click listener. Impression sync and the reload after a
 * refresh follow the same base-class calls as the other grid holders.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageUnDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.edtion.ImgUnDivisionEdtionView;

import java.util.List;

/**
 * Description：图片不含分割线的item
 */
public class ImageUnDivisionEdtionHolder extends BaseEdtionHolder implements ViewHolderMarker {
    private ImgUnDivisionEdtionView unDivisionView;

    public ImageUnDivisionEdtionHolder(Context context, View itemView) {
        super(context, itemView);

        // The item view must be an ImgUnDivisionEdtionView, or this cast throws
        // ClassCastException.
        unDivisionView = (ImgUnDivisionEdtionView) itemView;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModule) {
        // Sixty-nine per cent is not used; the factor is 0.59 of the screen width, truncated. For
        // example, 1080 px gives 637.2, which becomes 637. This runs before the type check, so
        // even an unmatched module resizes the item.
        int unDivisionHeight = (int) (ScreenManager.getInstance().getScreenWidth() * 0.59);
        setItemLayoutParams(unDivisionView, unDivisionHeight);

        //设置图片，添加参数至View。
        if (!(edtionModule instanceof ImageUnDivisionEdtionModule)) {
            // A module of another type keeps the new height but leaves the previous images, clicks
            // and tags in place.
            return;
        }

        ImageUnDivisionEdtionModule unDivisionModule = (ImageUnDivisionEdtionModule) edtionModule;
        List<ImageView> imageViewList = unDivisionView.getImageViewList();
        List<EdtionImageDataModel> dataList = unDivisionModule.getDataList();

        // Positions are assigned before any model is tagged onto an image view below.
        assignDataPositions(dataList, unDivisionModule);

        unDivisionView.showSplitLineView(unDivisionModule.isShowSplitLine());

        for (int i = 0; i < imageViewList.size(); i++) {
            ImageView imageView = imageViewList.get(i);

            // The view is cleared for an empty or null list, for an index past the end of the
            // list, or for a null entry.
            if (!ListUtils.isNotEmpty(dataList) || dataList.size() <= i || dataList.get(i) == null) {
                // An empty URL clears the image a recycled view held from an earlier bind.
                ImageLoader.getInstance().load("").with(getContext()).into(imageView);
                imageView.setOnClickListener(null);
            } else {
                // No size override is passed here, unlike the divided grid holder.
                ImageLoader.getInstance().load(ToolViewExt.changeUrlToWebP(dataList.get(i).getImgUrl())).with(getContext()).into(imageView);
                imageView.setOnClickListener(getClickListener());
                // The tag gives the shared click listener the data model behind this image.
                imageView.setTag(R.id.key_tag_glide_ad_image, dataList.get(i));

                //添加spm信息
                SpmUtils.setSpmItemValue(imageView, buildTrackingCode(unDivisionModule.getModuleId(), i));
            }
        }
    }

    @Override
    public void onImpressBound(@NonNull List<ImpressParamsModel> paramsModels, BaseNativeEdtionModule edtionModel) {
        if (edtionModel instanceof ImageUnDivisionEdtionModule) {
            syncImpressParams(((ImageUnDivisionEdtionModule) edtionModel).getDataList(), paramsModels);
        }
    }

    /**
     * Every image view is reloaded through the base class after a refresh completes.
     */
    @Override
    public void onRefreshEnd() {
        //重新加载图片。
        for (ImageView imageView : unDivisionView.getImageViewList()) {
            loadImages(imageView);
        }
    }
}
