/*
 * Turns the server's account-settings bean into ShowMemberModel, mapping four integer switches to
 * booleans and copying the edition URL and two lists as the bean returns them.
 */
package com.selritix.jollychic.ui.account.other.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.other.ShowMemberBean;

public class ShowMemberMapper extends BaseServerMapper<ShowMemberBean, ShowMemberModel> {

    @NonNull
    @Override
    protected ShowMemberModel createModel() {
        return new ShowMemberModel();
    }

    @Override
    protected void transformSelf(@NonNull ShowMemberBean oldEntity, @NonNull ShowMemberModel newModel) {
        // Only the value 1 counts as true; 0, 2 or any other number gives false, and the same rule
        // applies to the three switches below.
        newModel.setShowMember(oldEntity.getShowMembership() == 1);

        newModel.setShowPayment(oldEntity.getShowPaymentCard() == 1);

        newModel.setShowContactUs(oldEntity.getShowContactUs() == 1);

        newModel.setShowCorpProgram(oldEntity.getShowCorpProgram() == 1);

        newModel.setEditionUrl(oldEntity.getEditionUrl());
        newModel.setNoticeList(oldEntity.getNoticeList());
        newModel.setServiceInfoList(oldEntity.getServiceInfoList());
    }

}
