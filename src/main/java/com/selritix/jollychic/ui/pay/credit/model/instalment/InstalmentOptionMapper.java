/*
 * Copies a list of InstalmentOptionBean into a new list of InstalmentOptionModel in the same
 * order, setting the instalment number, the instalment price and the total price on each one.
 */
package com.selritix.jollychic.ui.pay.credit.model.instalment;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.pay.credit.InstalmentOptionBean;

import java.util.ArrayList;

public class InstalmentOptionMapper {

    @NonNull
    public ArrayList<InstalmentOptionModel> transForm(ArrayList<InstalmentOptionBean> originList) {
        ArrayList<InstalmentOptionModel> targetList = new ArrayList<>();
        // The loop bound comes from ListUtils.size instead of originList.size(). A null element in
        // the list would throw NullPointerException at the getter calls below.
        for (int i = 0; i < ListUtils.size(originList); i++) {
            InstalmentOptionBean originBean = originList.get(i);
            InstalmentOptionModel targetModel = new InstalmentOptionModel();
            targetModel.setInstallmentNumber(originBean.getInstallmentNumber());
            targetModel.setInstallmentPrice(originBean.getInstallmentPrice());
            targetModel.setTotalPrice(originBean.getTotalPrice());
            targetList.add(targetModel);
        }
        return targetList;
    }
}
