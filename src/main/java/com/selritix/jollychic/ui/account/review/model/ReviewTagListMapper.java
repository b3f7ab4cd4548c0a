/*
 * Turns the server's ReviewOptionRemoteBean into a ReviewOptionsRemoteModel. BaseServerMapper gets
 * an empty model from createModel and then fills it through transformSelf. Tags are converted into
 * new ReviewTagModel objects, while the option and user-size lists go from bean to model without
 * conversion.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.review.ReviewOptionRemoteBean;
import com.selritix.jollychic.data.entity.account.review.ReviewTagBean;

import java.util.ArrayList;
import java.util.List;

public class ReviewTagListMapper extends BaseServerMapper<ReviewOptionRemoteBean, ReviewOptionsRemoteModel> {

	/**
	 * Tag Bean集合转换为Model集合
	 *
	 * @param beanList Bean集合
	 * @return Model集合
	 */
	public List<ReviewTagModel> transformBean(List<ReviewTagBean> beanList) {
		// The list is created before the size check, so the caller gets an empty list rather than
		// null when there are no beans.
		List<ReviewTagModel> modelList = new ArrayList<>();

		if (ListUtils.size(beanList) > 0) {
			// Each bean yields one model with only id and name copied, and the input order is
			// kept.
			for (ReviewTagBean reviewTagBean : beanList) {
				ReviewTagModel reviewTagModel = new ReviewTagModel();
				reviewTagModel.setId(reviewTagBean.getId());
				reviewTagModel.setName(reviewTagBean.getName());
				modelList.add(reviewTagModel);
			}
		}

		return modelList;
	}

	@Override
	@NonNull
	protected ReviewOptionsRemoteModel createModel() {
		return new ReviewOptionsRemoteModel();
	}

	@Override
	protected void transformSelf(@NonNull ReviewOptionRemoteBean bean, @NonNull ReviewOptionsRemoteModel model) {
		model.setTagList(transformBean(bean.getTagList()));
		// Unlike the tag list, these two lists are passed from the bean getters straight to the
		// setters with no conversion.
		model.setOptionList(bean.getOptionList());
		model.setUserSizeInfoList(bean.getUserSizeInfoList());
	}
}
