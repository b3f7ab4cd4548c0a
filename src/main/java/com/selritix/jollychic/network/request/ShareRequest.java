/*
 * Sends share data through OrderApi.share, parses the reply into a ShareBean, and maps it to a
 * ShareModel with ShareMapper. The base use case calls the hooks in turn: process sends
 * ShareParams, parseDataBean reads the bean, and parseDataModel converts it.
 */
package com.selritix.jollychic.network.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.goods.detail.ShareBean;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareMapper;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareModel;

public class ShareRequest extends VolleyUseCase {

    private OrderApi service;

    public ShareRequest(UseCaseBundle bundle, OrderApi service) {
        super(bundle);
        this.service = service;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // The bean must be the ShareBean from parseDataBean; another type throws
        // ClassCastException, while null reaches the mapper.
        return toModel(entity, (ShareBean) bean);
    }

    @Override
    protected short getTag() {
        // Tag 199, one above ShareCallBackRequest's 198.
        return 199;
    }

    @Override
    protected Object process(Request2 params) {
        // Only ShareParams are accepted; anything else fails the cast.
        return request((ShareParams) params);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(ShareParams params) {
        // Passes the params unchanged and returns the service's Repo.
        return service.share(params);
    }

    protected ShareBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        // The parseRemoteBean result is cast to ShareBean.
        return (ShareBean) parseRemoteBean(entity, ShareBean.class);
    }

    protected ShareModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, ShareBean bean) {
        // A mapper is built per call; the entity argument is not used.
        return new ShareMapper().transform(bean);
    }

    /**
     * title and url are set by the constructor, and no setters exist for them.
     */
    public static final class ShareParams implements Request2 {

        private String content;
        private String title;
        private String url;

        public ShareParams(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }

}
