/*
 * Builds the parameters for an ad's target page from three different source models. Each overload
 * returns a non-null AdJumpParamsModel, and a null source yields a default-constructed one. The
 * home advert and edition image overloads copy the same fields: type, title and ad code through
 * the constructor, then URL, category, edition, spec code and goods id. The store image overload
 * copies only type and ad URL.
 */
package com.selritix.jollychic.ui.other.func.model.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.AdJumpParamsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

public class AdJumpParamsMapper {

    @NonNull
    public AdJumpParamsModel transform(HomeAdvertModel value) {
        AdJumpParamsModel paramsModel;

        if (value == null) {
            paramsModel = new AdJumpParamsModel();
        } else {
            paramsModel = new AdJumpParamsModel(value.getType(), value.getTitle(), value.getAdCode());
            paramsModel.setAdUrl(value.getAdUrl());
            paramsModel.setCatId(value.getCatId());
            paramsModel.setCatName(value.getCatName());
            paramsModel.setEdtionId(value.getEdtionId());
            paramsModel.setSpecCode(value.getSpecCode());
            paramsModel.setGoodsId(value.getGoodsId());
        }

        return paramsModel;
    }

    @NonNull
    public AdJumpParamsModel transform(EdtionImageDataModel value) {
        AdJumpParamsModel paramsModel;

        if (value == null) {
            paramsModel = new AdJumpParamsModel();
        } else {
            // Copies the same fields as the HomeAdvertModel overload, so jumps from both sources
            // carry identical parameters as long as the two stay in step.
            paramsModel = new AdJumpParamsModel(value.getType(), value.getTitle(), value.getAdCode());
            paramsModel.setAdUrl(value.getAdUrl());
            paramsModel.setCatId(value.getCatId());
            paramsModel.setCatName(value.getCatName());
            paramsModel.setEdtionId(value.getEdtionId());
            paramsModel.setSpecCode(value.getSpecCode());
            paramsModel.setGoodsId(value.getGoodsId());
        }

        return paramsModel;
    }

    /**
     * 广告跳转目的页 参数封装
     */
    @NonNull
    public AdJumpParamsModel transform(ImageDataModel value) {
        AdJumpParamsModel paramsModel;
        if (value == null) {
            paramsModel = new AdJumpParamsModel();
        } else {
            // Uses the no-argument constructor plus setters because ImageDataModel supplies only a
            // type and an ad URL. Title, ad code, category and goods id stay at their defaults.
            paramsModel = new AdJumpParamsModel();
            paramsModel.setType(value.getType());
            paramsModel.setAdUrl(value.getAdUrl());
        }

        return paramsModel;
    }

}
