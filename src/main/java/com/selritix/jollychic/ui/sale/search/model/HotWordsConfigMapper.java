/*
 * Extracts the hot-word entries from a hot-search bean into a new HotWordsConfigModel, copying
 * each entry's mark flag and text. transForm always returns a model, and its list is empty rather
 * than null when the bean or its configuration is missing.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.sale.search.HotSearchBean;
import com.selritix.jollychic.data.entity.sale.search.HotWordsBean;

import java.util.ArrayList;

public class HotWordsConfigMapper {

    @NonNull
    public HotWordsConfigModel transForm(HotSearchBean bean) {
        HotWordsConfigModel hotWordsConfigModel = new HotWordsConfigModel();
        hotWordsConfigModel.setHotWords(transHotWordsConfig(bean));
        return hotWordsConfigModel;
    }

    private ArrayList<HotWordsModel> transHotWordsConfig(HotSearchBean bean) {
        ArrayList<HotWordsModel> list = new ArrayList<>();
        // The null checks sit in the loop condition, so a null bean or configuration ends the loop
        // before any get call; null entries are skipped, so [w1, null, w2] yields two models.
        for (int i = 0; bean != null && bean.getHotWordsConfig() != null
                && i < ListUtils.size(bean.getHotWordsConfig().getHotWords()); i++) {
            HotWordsModel hotWordsModel = new HotWordsModel();
            HotWordsBean hotWordsBean = bean.getHotWordsConfig().getHotWords().get(i);
            if (hotWordsBean == null) {
                continue;
            }
            hotWordsModel.setMark(hotWordsBean.isMark());
            hotWordsModel.setText(hotWordsBean.getText());
            list.add(hotWordsModel);
        }
        return list;
    }
}
