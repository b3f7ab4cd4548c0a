/*
 * Turns the server's area-code response into an AllAreaCodeModel through the BaseServerMapper
 * hooks: createModel supplies the empty target and transformSelf fills it. The default entry comes
 * from the bean's current code, and the flat list comes from AreaCodeListMapper. The letter list
 * is then read back out of that flat list, so the list must be set before the letters are derived.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.AllAreaCodeBean;
import com.selritix.jollychic.data.entity.account.profile.AreaCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Get areaCode mapper.
 */

public class GetAreaCodeMapper extends BaseServerMapper<AllAreaCodeBean, AllAreaCodeModel> {

    /** Create a data model. */
    @Override
    @NonNull
    protected AllAreaCodeModel createModel() {
        return new AllAreaCodeModel();
    }


    /** Transform self model. */
    @Override
    protected void transformSelf(@NonNull AllAreaCodeBean bean, @NonNull AllAreaCodeModel model) {
        // transAreaModel never returns null, so the model always has a default entry even when the
        // server sends no current code.
        model.setDefaultAreaCodeModel(transAreaModel(bean.getCurrent()));
        model.setAreaCodeList(new AreaCodeListMapper().transForm(bean));
        // Reads the list stored just above; running this before setAreaCodeList would give it
        // null.
        model.setFirstLetterList(transForFirstLetterMap(model.getAreaCodeList()));
    }

    @NonNull
    private AreaCodeModel transAreaModel(AreaCodeBean areaCode) {
        // When current is null the model keeps its default values: zero id and code, null strings,
        // and type 0.
        AreaCodeModel model = new AreaCodeModel();
        if (areaCode != null) {
            model.setCountryName(areaCode.getCountryName());
            model.setCountryPhoneCode(areaCode.getCountryPhoneCode());
            model.setPhoneLength(areaCode.getPhoneLength());
            model.setRegionId(areaCode.getRegionId());
            model.setIsoCode(areaCode.getIsoCode());
            // firstNum is copied here for the default entry, though AreaCodeListMapper does not
            // copy it for list rows.
            model.setFirstNum(areaCode.getFirstNum());
        }

        return model;
    }


    @NonNull
    private List<String> transForFirstLetterMap(ArrayList<AreaCodeModel> areaCodeList) {
        List<String> firstLetterMap = new ArrayList<>();
        AreaCodeModel item;
        // Example: rows header A, country, header B, country give the letters [A, B].
        for (int i = 0; i < ListUtils.size(areaCodeList); i++) {
            item = areaCodeList.get(i);
            // Null rows and country rows are skipped; header order and any repeated letters are
            // kept as in the list.
            if (item == null || !item.isFirstLetterType()) {
                continue;
            }

            firstLetterMap.add(item.getFirstLetter());
        }

        return firstLetterMap;
    }


}
