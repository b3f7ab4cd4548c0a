/*
 * Verifies a bonus or coupon selection through CartApi.verifyBonus and parses the reply into a
 * VerifyBonusResultModel. process casts the request to VerifyBonusParam, and buildRequest passes
 * it whole to the API. toModel reads the response text with parseRemoteModel, so the bean argument
 * only goes through a DefaultRemoteBean cast in parseDataModel. VerifyBonusParam is built with the
 * default constructor and filled through chained setters.
 */
package com.selritix.jollychic.domain.interactor.remote.checkout;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.account.checkout.model.VerifyBonusResultModel;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes", "WeakerAccess", "unused"})
public class VerifyBonusRequest extends VolleyUseCase {

    private CartApi repository;

    public VerifyBonusRequest(UseCaseBundle bundle,
                              CartApi repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        // A non-null bean that is not a DefaultRemoteBean throws ClassCastException; null passes.
        return toModel(response, (DefaultRemoteBean) bean);
    }

    @Override
    protected Object process(Request2 request) {
        return buildRequest((VerifyBonusParam) request);
    }

    protected VerifyBonusResultModel toModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean data) {
        return (VerifyBonusResultModel) parseRemoteModel(response, VerifyBonusResultModel.class);
    }

    @Override
    protected short getTag() {
        // Fixed tag 238.
        return 238;
    }

    protected Repo<com.android.volley.d.a.a_2<String>> buildRequest(VerifyBonusParam param) {
        // The whole param object is sent, with every field as currently set.
        return repository.verifyBonus(param);
    }

    // Built through the default constructor, so a field left unset keeps Java's default: 0 for the
    // ints and null for the lists.
    public static final class VerifyBonusParam implements Request2 {

        private int bonusId;

        private int bonusType;

        private List<Integer> couponIds;

        private int channel;

        private List<Long> goodsIds;

        public int getBonusId() {
            return bonusId;
        }

        public int getBonusType() {
            return bonusType;
        }

        /**
         * Returns this so calls chain. For example, new
         * VerifyBonusParam().setBonusType(1).setChannel(2) yields one object with both set and
         * everything else at defaults.
         */
        public VerifyBonusParam setBonusType(int bonusType) {
            this.bonusType = bonusType;
            return this;
        }

        public List<Integer> getCouponIds() {
            return couponIds;
        }

        /**
         * Stores the list by reference; later changes the caller makes to it show up in this
         * param.
         */
        public VerifyBonusParam setCouponIds(List<Integer> couponIds) {
            this.couponIds = couponIds;
            return this;
        }

        public int getChannel() {
            return channel;
        }

        public VerifyBonusParam setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        public List<Long> getGoodsIds() {
            return goodsIds;
        }

        /**
         * Also chainable, and the goods id list is likewise kept by reference.
         */
        public VerifyBonusParam setGoodsIds(List<Long> goodsIds) {
            this.goodsIds = goodsIds;
            return this;
        }
    }
}
