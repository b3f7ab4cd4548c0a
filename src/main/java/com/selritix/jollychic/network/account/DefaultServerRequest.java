/*
 * Calls AccountService.bindAccount with two strings from DefaultServerParams and maps the reply to
 * a DefaultRemoteModel. parseDataBean parses the response into a DefaultRemoteBean, and
 * DefaultServerMapper converts it. It shares the bean and mapper types with
 * DefaultRemoteDataRequest but makes a different repository call and exposes its params only
 * within the package.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class DefaultServerRequest extends VolleyUseCase {

    private AccountService repository;

    public DefaultServerRequest(UseCaseBundle bundle, AccountService repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 253;
    }

    @Override
    protected Object process(Request2 request2) {
        // Requires DefaultServerParams; any other Request2 throws on this cast.
        return request((DefaultServerParams) request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> request(DefaultServerParams params) {
        // The arguments keep the constructor's order, first then second.
        return repository.bindAccount(params.getFirst(), params.getSecond());
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity branchEntity) {
        return parseResponse(branchEntity);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // dataBean must be the DefaultRemoteBean from parseDataBean.
        return toModel(branchEntity, (DefaultRemoteBean) dataBean);
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> branchEntity) {
        return (DefaultRemoteBean) parseRemoteBean(branchEntity, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, DefaultRemoteBean remoteBean) {
        // The mapper alone decides the model's contents; the entity argument is unused.
        return new DefaultServerMapper().transform(remoteBean);
    }

    public static final class DefaultServerParams implements Request2 {

        private String first;
        private String second;

        public DefaultServerParams(String first, String second) {
            this.first = first;
            this.second = second;
        }

        /**
         * These getters are package-private, so only code in this package, such as the outer
         * class, can read the values.
         */
        String getFirst() {
            return first;
        }

        String getSecond() {
            return second;
        }
    }
}
