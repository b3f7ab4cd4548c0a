/*
 * Sends a remote call built from a type, a page and an optional keyword, and turns the reply into
 * a DefaultRemoteModel. process hands the whole params object to the CategoryApi. parseDataBean
 * reads the response into a DefaultRemoteBean, and parseDataModel maps that bean through a new
 * DefaultServerMapper. The API instance is fixed at construction and is used by every call on this
 * use case.
 */
package com.selritix.jollychic.order.request;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class DefaultRemoteRequest extends VolleyUseCase<DefaultRemoteRequest.DefaultRemoteParams, DefaultRemoteBean, DefaultRemoteModel> {

    /**
     * Set once by the constructor and never reassigned or checked, so a null API only fails when
     * process runs.
     */
    private CategoryApi api;

    public DefaultRemoteRequest(UseCaseBundle useCaseBundle, CategoryApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    // Tag identifying this request
    @Override
    protected short getTag() {
        // Each of the six request classes here returns a different tag: 215, 216, 217, 218, 220
        // and 221.
        return 217;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(DefaultRemoteParams params) {
        // Passes the whole params object rather than single fields, unlike the order detail and
        // order id requests, which unpack one id.
        return api.fetchCategoryRemote(params);
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response,
                                            DefaultRemoteBean defaultRemoteBean) {
        // A new mapper is created on each call, so no mapper state carries over from one response
        // to the next.
        return new DefaultServerMapper().transform(defaultRemoteBean);
    }

    /**
     * type and page are fixed at construction, while keyword stays null until setKeyword is
     * called. A caller that needs a search term must set it before the params reach process.
     */
    public static final class DefaultRemoteParams implements Request2{

        private int type;
        private int page;
        private String keyword;

        public DefaultRemoteParams(int type, int page) {
            this.type = type;
            this.page = page;
        }

        public int getType() {
            return type;
        }

        public int getPage() {
            return page;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }

}
