package com.selritix.jollychic.ui.sale.message.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.message.MessageUnReadBean;
import com.selritix.jollychic.data.entity.sale.message.MessageUnReadListBean;

import java.util.ArrayList;

/**
 * Turns the unread-count response into the message centre rows; null rows are left out.
 */
public class MessageListUnReadMapper extends BaseServerMapper<MessageUnReadListBean, MessageUnReadListModel> {

    @NonNull
    @Override
    protected MessageUnReadListModel createModel() {
        return new MessageUnReadListModel();
    }

    @Override
    protected void transformSelf(@NonNull MessageUnReadListBean bean, @NonNull MessageUnReadListModel model) {
        ArrayList<MessageUnReadModel> list = new ArrayList<>();
        if (bean.getMessageList() != null) {
            for (MessageUnReadBean item : bean.getMessageList()) {
                if (item != null) {
                    list.add(transform(item));
                }
            }
        }
        model.setMessageList(list);
    }

    @NonNull
    private MessageUnReadModel transform(@NonNull MessageUnReadBean bean) {
        MessageUnReadModel model = new MessageUnReadModel();
        model.setCountNum(bean.getCountNum());
        model.setMainType(bean.getMainType());
        model.setRecentMessageTitle(bean.getRecentMessageTitle());
        model.setTypeName(bean.getTypeName());
        model.setImgUrl(bean.getImgUrl());
        model.setIsLoginFlag(bean.getIsLoginFlag());
        model.setPageName(bean.getPageName());
        return model;
    }
}
