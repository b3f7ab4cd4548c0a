/*
 * Converts paging beans into PageInfoModel objects. It copies page number, page size, size, total,
 * page count and the end flag, and turns the integer last-page flag into a boolean.
 */
package com.selritix.jollychic.ui.other.func.model.mapper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.other.PageInfoBean;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;

import java.util.ArrayList;
import java.util.List;

public class PageInfoMapper {

    @NonNull
    public List<PageInfoModel> transform(List<PageInfoBean> originalList) {
        List<PageInfoModel> resultList;

        if (ListUtils.isEmpty(originalList)) {
            resultList = ToolListExt.createEmptyArrayList();
        } else {
            resultList = new ArrayList<>(originalList.size());
            for (PageInfoBean bean : originalList) {
                // Null beans are dropped. Calling transform(bean) with null would instead give an
                // empty model, but no such model is added to the list.
                if (bean != null) {
                    resultList.add(transform(bean));
                }
            }
        }

        return resultList;
    }

    @NonNull
    public PageInfoModel transform(@Nullable PageInfoBean bean) {
        // A null bean gives a model with default values, not null.
        PageInfoModel model = new PageInfoModel();
        if (bean != null) {
            model.setPageNum(bean.getPageNum());
            model.setPageSize(bean.getPageSize());
            model.setSize(bean.getSize());
            model.setTotal(bean.getTotal());
            model.setPages(bean.getPages());
            model.setEnd(bean.isEnd());
            // Only 1 marks the last page; 0 or any other value gives false. The end flag above is
            // already a boolean and is copied as is.
            model.setLastPage(bean.getIsLastPage() == 1);
        }

        return model;
    }

}
