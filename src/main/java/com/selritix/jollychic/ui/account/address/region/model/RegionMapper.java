/*
 * Copies region beans from the data layer into parcelable RegionModel objects, either one at a
 * time or as a whole list whose order matches the input.
 */
package com.selritix.jollychic.ui.account.address.region.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.address.RegionBean;

import java.util.ArrayList;
import java.util.List;

public class RegionMapper {

	@NonNull
	public RegionModel transform(@NonNull RegionBean bean) {
		RegionModel model = new RegionModel();
		model.setParentId(bean.getParentId());
		model.setRegionId(bean.getRegionId());
		model.setRegionName(bean.getRegionName());
		model.setRegionType(bean.getRegionType());
		model.setTips(bean.getTips());
		return model;
	}

	@NonNull
	public List<RegionModel> transform(List<RegionBean> beanList) {
		// A list that ListUtils reports as empty yields ToolListExt.createEmptyArrayList() instead
		// of null, which keeps the @NonNull promise.
		if (ListUtils.isEmpty(beanList)) {
			return ToolListExt.createEmptyArrayList();
		}

		// The list is sized to the input, since exactly one model is added for each bean.
		List<RegionModel> modelList = new ArrayList<>(beanList.size());
		for (RegionBean demand : beanList) {
			modelList.add(transform(demand));
		}

		return modelList;
	}

}
