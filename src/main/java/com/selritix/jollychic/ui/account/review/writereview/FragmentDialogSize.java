/*
 * Shows a bottom dialog with a wheel for picking one body measurement value. onReadArguments takes
 * the ReviewSizeParamsModel argument and builds the wheel entries from the measurement's minimum,
 * maximum and step. onInitView sizes the wheel rows and text, and onBindData wires the done and
 * cancel labels. onLoadData gives the wheel an adapter that reads wheelModels, so that list must
 * be built before the wheel asks for items. Cancel only dismisses the dialog. Done returns the
 * selected ReviewSizeWheelModel in an Intent with result code 31.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeParamsModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeWheelModel;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.widget.brith.WheelAdapter;
import com.selritix.jollychic.ui.widget.brith.WheelView;

import java.util.ArrayList;

public class FragmentDialogSize
		extends BaseDialogFragment<ReviewSizeParamsModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker>
		implements SubViewHolder.SubViewMarker {

	@BindView(R.id.tv_done)
	TextView tvDone;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.wv_size)
	WheelView wvSize;

	private ReviewUserSizeInfoModel sizeInfo;
	private ArrayList<ReviewSizeWheelModel> wheelModels;

	private final String logTag = "Jollychic:" + FragmentDialogSize.class.getSimpleName();
	
	public FragmentDialogSize() {}
	
	/**
	 * The params model is stored under getParamsKey, the key that getParamsModel reads back. The
	 * empty public constructor above lets the system recreate the fragment.
	 */
	public static FragmentDialogSize newInstance(ReviewSizeParamsModel paramModel) {
		FragmentDialogSize fragmentDialogSize = new FragmentDialogSize();
		Bundle args = new Bundle();
		args.putParcelable(fragmentDialogSize.getParamsKey(), paramModel);
		fragmentDialogSize.setArguments(args);
		return fragmentDialogSize;
	}
	
	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_dialog_user_size;
	}
	
	@Override
	public String getTagClassName() {
		return logTag;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The window settings are made here because the dialog's window exists only after the
		// dialog is created. The dialog sits at the bottom, full width and 270dp high, with a 0.8
		// dim behind it and a transparent background so the layout draws its own.
		Window window = getDialog().getWindow();
		// getAttributes returns the window's attribute object, so the animation set here is
		// applied together with the dim by setAttributes below.
		window.getAttributes().windowAnimations = R.style.sku_open;
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.dimAmount = 0.8f; 
		window.setAttributes(wl);
		int height = DensityUtils.dpToPx(getContext(), 270);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
		window.setBackgroundDrawableResource(R.color.transparent);
		window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
	}
	
	@Override
	public void onReadArguments(@NonNull Bundle savedInstanceState) {
		sizeInfo = getParamsModel().getReviewUserSizeInfoModel();
		wheelModels = new ArrayList<>();
		initWheelModels();
	}

	@Override
	public void onInitView(@NonNull Bundle savedInstanceState) {
		wvSize.setAdditionalItemHeight(DensityUtils.dpToPx(getContext(), 40));
		// TEXT_SIZE is set directly as a field on the wheel, as 14sp converted to pixels.
		wvSize.TEXT_SIZE = DensityUtils.spToPx(getContext(), 14);
	}

	@Override
	public void onBindData(@NonNull Bundle savedInstanceState) {
		ViewUtils.setOnClickListener(this, new View[]{tvDone, tvCancel});
	}

	@Override
	public void onLoadData(@NonNull Bundle savedInstanceState) {
		wvSize.setAdapter(new WheelAdapter() {
			@Override
			public int getItemsCount() {
				return wheelModels.size();
			}

			@Override
			public String getItem(int position) {
				return wheelModels.get(position).getShowText();
			}

			@Override
			public int getMaximumLength() {
				return 0;
			}
		});
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_done:
				applySkin();
				break;
			default:
				break;
		}
	}

	/**
	 * Reads the entry at the wheel's current index. If there are no entries, because sizeInfo was
	 * null or the minimum is above the maximum, wheelModels is empty and get throws.
	 */
	private void applySkin() {
		ReviewSizeWheelModel wheelModel = wheelModels.get(wvSize.getCurrentItem());
		Intent intent = new Intent();
		// The receiver reads the chosen entry under key_review_user_size.
		intent.putExtra("key_review_user_size", wheelModel);
		dismissWithResult(31, intent);
	}
	
	// Builds the wheel entries from the minimum to the maximum value in interval steps
	private void initWheelModels() {
		if (sizeInfo != null) {
			double size = sizeInfo.getMinValue();
			String showText = "";
			// Both bounds are inclusive. For example, min 60, max 62 and step 0.5 give five
			// entries: 60, 60.5, 61, 61.5 and 62.
			while (DecimalUtils.lessOrEqual(size, sizeInfo.getMaxValue())) {
				ReviewSizeWheelModel wheelModel = new ReviewSizeWheelModel();
				wheelModel.setKeyId(sizeInfo.getKeyId());
				wheelModel.setValue(size);
				showText = GoodsHelper.formatSizeInInches(size);
				// Each label is the truncated whole value plus its inches form, in the same format
				// AdapterReviewSize uses for its rows, so the wheel and the list read the same
				// way.
				wheelModel.setShowText(getContext().getString(R.string.review_size_value, String.valueOf(Double.valueOf(size).intValue()), showText));
				wheelModels.add(wheelModel);
				size = DecimalUtils.add(size, sizeInfo.getInterval());
			}
		}
	}
}
