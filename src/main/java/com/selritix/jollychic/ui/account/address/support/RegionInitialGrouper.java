/*
 * Splits a region list into groups keyed by initial letter, for an indexed list. The initials come
 * from a string-array resource: the Arabic array for two country ids when the app language is
 * Arabic, the English array otherwise. Each initial with matches yields a one-entry map, in the
 * array's order, and matched regions are removed from the given list. What is left goes under "#"
 * at the end.
 */
package com.selritix.jollychic.ui.account.address.support;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国家地区列表按字母索引分割.
 */

public class RegionInitialGrouper {

    /**
     * 按字母索引分组.
     */
    public List<Map<String, List<RegionModel>>> groupByInitial(Context context, int countryId, List<RegionModel> regions){
        // A null context or an empty list gives an empty result.
        if(context == null || ListUtils.isEmpty(regions)){
            return ToolListExt.createEmptyArrayList();
        }

        List<Map<String, List<RegionModel>>> groupedRegions = new ArrayList<>();
        String[] initials;


        if(isArabicRegion(countryId)) {
            initials = context.getResources().getStringArray(R.array.arabic_initials);
        }else {
            initials = context.getResources().getStringArray(R.array.english_initials);
        }

        // Matches are removed from regions as they are grouped, so the caller's list changes and
        // each region lands in one group. Initials A and B with "Abha", "Buraydah" and "7th Zone"
        // give A: [Abha], B: [Buraydah], #: [7th Zone].
        for(String initial : initials) {
            Map<String, List<RegionModel>> initialRegion = buildInitialGroup(initial, regions);

            if(initialRegion != null) {
                groupedRegions.add(initialRegion);
            }
        }

        // 未匹配任何索引的剩余数据归入 "#" 分组
        if(ListUtils.isNotEmpty(regions)) {
            Map<String, List<RegionModel>> initialRegion = new HashMap<>();
            // The caller's own list, now holding only the unmatched regions, becomes the "#"
            // group.
            initialRegion.put("#", regions);
            groupedRegions.add(initialRegion);
        }

        return groupedRegions;
    }

    //--------------private helpers--------------


    /** 生成某一索引下数据列表 */
    @Nullable
    private Map<String, List<RegionModel>> buildInitialGroup(String initial, @NonNull List<RegionModel> source){
        Map<String, List<RegionModel>> initialRegion = null;
        //返回满足索引的数据
        List<RegionModel> compatibleInitials = filterByInitial(initial, source);

        if(ListUtils.isNotEmpty(compatibleInitials)) {
            //添加索引分组
            initialRegion = new HashMap<>();
            initialRegion.put(initial, compatibleInitials);
            //将已经满足索引的数据从源数据中删除
            source.removeAll(compatibleInitials);
        }

        return initialRegion;
    }

    /** 将原始数据源中过滤满足索引的数据 */
    @NonNull
    private List<RegionModel> filterByInitial(String initial, @NonNull List<RegionModel> source){
        List<RegionModel> compatible = new ArrayList<>();

        for(RegionModel regionModel : source) {
            // Compares only the first character; an empty initial or region name never matches, so
            // those regions fall through to "#".
            if(StringUtils2.isNotEmpty(initial) && StringUtils2.isNotEmpty(regionModel.getRegionName())
                    && initial.charAt(0) == regionModel.getRegionName().charAt(0)) {
                compatible.add(regionModel);
            }
        }

        return compatible;
    }

    /** 是否是阿拉伯语区域 */
    private boolean isArabicRegion(int countryId) {
        return BusinessLanguage.isLanguageArab() && (countryId == 1876 || countryId == 1859);
    }
}
