/*
 * Converts a ShareBean parsed from server JSON into a ShareModel. The base mapper calls
 * createModel for an empty model, then transformSelf copies the nine text and URL fields one to
 * one; the two image Uris of ShareModel are not set here and stay null.
 */
package com.selritix.jollychic.ui.goods.detail.model.share;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.detail.ShareBean;

/**
 * describe：来自Json的ShareBean的转换器
 * 页面转换器
 *
 * @see ShareModel
 * @see ShareBean
 */
public class ShareMapper extends BaseServerMapper<ShareBean, ShareModel>{

    @NonNull
    @Override
    protected ShareModel createModel() {
        return new ShareModel();
    }

    @Override
    protected void transformSelf(@NonNull ShareBean bean, @NonNull ShareModel model) {
        model.setShareUrl(bean.getShareUrl());
        model.setFacebookTextOne(bean.getFacebookTextOne());
        model.setFacebookTextTwo(bean.getFacebookTextTwo());
        model.setFacebookTextThree(bean.getFacebookTextThree());
        model.setWhatsappText(bean.getWhatsappText());
        model.setShareLongUrl(bean.getShareLongUrl());
        model.setTwitterText(bean.getTwitterText());
        model.setShareText(bean.getShareText());
        model.setShareImgUrl(bean.getShareImgUrl());
    }
}
