/*
 * Turns a LiveChatLinkBean into a LiveChatLinkModel. createModel supplies an empty model, and
 * transformSelf copies the single link value across unchanged.
 */
package com.selritix.jollychic.ui.other.func.model.mapper.server;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.LiveChatLinkBean;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;

public class LiveChatLinkMapper extends BaseServerMapper<LiveChatLinkBean, LiveChatLinkModel> {

    @Override
    @NonNull
    protected LiveChatLinkModel createModel() {
        return new LiveChatLinkModel();
    }

    @Override
    protected void transformSelf(@NonNull LiveChatLinkBean bean, @NonNull LiveChatLinkModel model) {
        // Nothing is validated here, so an empty or null link reaches the model as is.
        model.setLink(bean.getLink());
    }

}
