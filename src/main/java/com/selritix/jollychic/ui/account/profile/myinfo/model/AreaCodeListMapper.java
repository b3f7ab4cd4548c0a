/*
 * Flattens the server's grouped country-code list into one display list. For each group it appends
 * a header entry holding the group's first letter, then one entry per country in that group.
 * transForm runs the outer loop, and the private helpers append to the same list in place, so
 * output order follows input order. A null bean or an empty group list yields an empty list, never
 * null.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.profile.AllAreaCodeBean;
import com.selritix.jollychic.data.entity.account.profile.AreaCodeBean;
import com.selritix.jollychic.data.entity.account.profile.AreaCodeListBean;

import java.util.ArrayList;

/**
 * Area code list mapper.
 */
public class AreaCodeListMapper {

    @NonNull
    public ArrayList<AreaCodeModel> transForm(AllAreaCodeBean remote) {
        ArrayList<AreaCodeModel> actualModels;

        // Example: groups A with two countries and B with one give five entries: header A, two
        // codes, header B, one code.
        if (remote == null || ListUtils.isEmpty(remote.getCountryCodeList())) {
            actualModels = ToolListExt.createEmptyArrayList();
        } else {
            actualModels = new ArrayList<>();
            for (int i = 0; i < ListUtils.size(remote.getCountryCodeList()); i++) {
                AreaCodeListBean item = remote.getCountryCodeList().get(i);
                // A null group is skipped whole, so it gets no header either.
                if (null == item) {
                    continue;
                }

                // The header is appended before the group's countries; swapping these two calls
                // would put each letter after its own entries.
                transFistAlphaModel(actualModels, item);
                transAreaCodeModels(actualModels, item);
            }
        }

        return actualModels;
    }

    private void transFistAlphaModel(ArrayList<AreaCodeModel> actualModels, AreaCodeListBean item) {
        AreaCodeModel model = new AreaCodeModel();
        model.setType(AreaCodeModel.FIRST_LETTER_TYPE);
        model.setFirstLetter(item.getFirstAlpha());

        actualModels.add(model);
    }

    private void transAreaCodeModels(ArrayList<AreaCodeModel> actualModels, AreaCodeListBean item) {
        // A group with no countries still keeps the header already added for it.
        for (int i = 0; i < ListUtils.size(item.getCountryList()); i++) {
            AreaCodeBean areaCode = item.getCountryList().get(i);
            // Null countries are dropped without leaving a placeholder row.
            if (areaCode == null) {
                continue;
            }

            transNormalAreaCode(actualModels, areaCode);
        }
    }

    /**
     * Copies id, ISO code, name, calling code and phone lengths; firstNum is not set on these
     * rows.
     */
    private void transNormalAreaCode(ArrayList<AreaCodeModel> actualModels, AreaCodeBean areaCode) {
        AreaCodeModel model = new AreaCodeModel();
        model.setType(AreaCodeModel.AREA_CODE_TYPE);

        model.setRegionId(areaCode.getRegionId());
        model.setIsoCode(areaCode.getIsoCode());
        model.setCountryName(areaCode.getCountryName());
        model.setCountryPhoneCode(areaCode.getCountryPhoneCode());
        model.setPhoneLength(areaCode.getPhoneLength());

        actualModels.add(model);
    }


}
