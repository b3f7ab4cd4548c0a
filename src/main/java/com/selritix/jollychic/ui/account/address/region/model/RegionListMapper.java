/*
 * Converts a server RegionListBean into an AddressRegionListModel: createModel supplies the empty
 * model, and transformSelf fills its region list through RegionMapper.
 */
package com.selritix.jollychic.ui.account.address.region.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.address.RegionBean;
import com.selritix.jollychic.data.entity.account.address.RegionListBean;

import java.util.List;

public class RegionListMapper extends BaseServerMapper<RegionListBean, AddressRegionListModel> {

	@Override
	@NonNull
	protected AddressRegionListModel createModel() {
		return new AddressRegionListModel();
	}

	@Override
	protected void transformSelf(@NonNull RegionListBean bean, @NonNull AddressRegionListModel model) {
		List<RegionBean> list = bean.getRegionList();
		// A new RegionMapper is made on each call; it holds no state, so one shared instance would
		// give the same result.
		RegionMapper util = new RegionMapper();
		model.setRegionList(util.transform(list));
	}
}
