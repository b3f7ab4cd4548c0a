/*
 * Lists the cities of a country and province so the user can pick a pickup city, with a letter
 * side bar for jumping through the list. newInstance stores the two ids in the arguments. bindData
 * reads them back by the same keys and passes them to the presenter's onItemSelected, which
 * answers through showRegions and showOptions. showRegions builds the adapter that both listeners
 * need, so taps and side-bar touches before it exists do nothing. Picking a city ends the screen
 * with popBackForResult, using code 2010 and carrying the chosen RegionModel.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.address.contract.RegionSelectContract;
import com.selritix.jollychic.ui.account.address.region.AdapterAddressRegion;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.RegionViewSideBar;

import java.util.List;

/**
 * desc : 自提点接收城市选择
 */
public class FragmentPickupCity extends BaseFragment
                implements RegionSelectContract.RegionSelectViewContract {
	
	private static final String TAG = "Jollychic:" + FragmentPickupCity.class.getSimpleName();

	/**
	 * Null until showRegions runs, and replaced on every call, so the listeners always read the
	 * current list.
	 */
	private AdapterAddressRegion regionAdapter;
	@BindView(R.id.rv_pickup_city)
	RecyclerView rvCity;
	@BindView(R.id.sb_pickup_city)
	RegionViewSideBar sbCity;
	@BindView(R.id.pbLoading)
	ProgressBar pbLoading;


	public FragmentPickupCity() {
	}


	@Override
	public BaseView.ViewMarker getSub() {
		return asSubView();
	}

	/**
	 * These keys must match the ones bindData reads; a missing key reads back as 0.
	 */
	public static FragmentPickupCity newInstance(int countryId, int provinceId) {
		FragmentPickupCity fragment = new FragmentPickupCity();

		Bundle arguments = new Bundle();
		arguments.putInt("key_address_region_country_id", countryId);
		arguments.putInt("key_pickup_location_province_id", provinceId);

		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public Presenter<RegionSelectContract.RegionSelectPresenterContract,
						RegionSelectContract.RegionSelectViewContract> createPresenter() {
		// The presenter gets this fragment as its view, which is how showRegions and showOptions
		// are reached.
		return new PickupRegionPresenter(this);
	}

	public RegionSelectContract.RegionSelectViewContract asSubView() {
		return this;
	}


	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
		ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
		ToolbarHelper.setupCenterTitle(mFragmentView, (byte)2,
						R.string.pickup_locations_title, null);
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_pickup_city;
	}

	@Override
	public String getTagGAScreenName() {
		return "PickupCity";
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	@Override
	public short getPageCode() {
		return 112;
	}


	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
		rvCity.setLayoutManager(new ExceptionLinearLayoutManager(getActivity(), TAG));
	}

	@Override
	public void initListener(@NonNull Bundle savedInstanceState) {
		sbCity.setOnTouchingLetterChangedListener(touchingLetterListener);
	}

	@Override
	public void bindData(@NonNull Bundle savedInstanceState) {
		int countryId, provinceId;

		Bundle bundle = savedInstanceState;
		countryId = bundle.getInt("key_address_region_country_id");
		provinceId = bundle.getInt("key_pickup_location_province_id");

		// The cast fails if createPresenter returns a presenter whose sub is not this contract.
		RegionSelectContract.RegionSelectPresenterContract pre
						= (RegionSelectContract.RegionSelectPresenterContract)getPre().getSub();

		// Starts the load; results come back through the view-contract methods below.
		pre.onItemSelected(countryId, provinceId);
	}


	@Override
	public void hideLoading() {
		ViewUtils.hide(pbLoading);
	}

	@Override
	public void showLoading() {
		ViewUtils.show(new View[]{});
	}

	@Override
	public void showRegions(@Nullable List<RegionModel> regionList) {
		regionAdapter = new AdapterAddressRegion(getActivity(), regionList);
		// The click listener is attached again because each call creates a fresh adapter.
		regionAdapter.setClickListener(itemClickListener);
		rvCity.setAdapter(regionAdapter);
	}

	@Override
	public void showOptions(@NonNull String[] sideBarOptionArr) {
		// An empty array leaves the side bar's size and letters as they were.
		if (sideBarOptionArr.length == 0){
			return;
		}

		ViewGroup.LayoutParams lp = sbCity.getLayoutParams();
		// The cast requires the side bar's parent to be a RelativeLayout.
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) lp;
		// Each option gets a row of 20 dp: if 20 dp is 40 px, 26 options give a height of 1040 px.
		rlp.height = DensityUtils.dpToPx(getActivity(), 20.0F) * sideBarOptionArr.length;
		lp = rlp;
		sbCity.setLayoutParams(lp);

		sbCity.setSelectItemArr(sideBarOptionArr);
		ViewUtils.show(new View[]{});
	}



	private BaseRecyclerAdapter.OnItemClickListener itemClickListener =
					new BaseRecyclerAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(View view, int position) {
			openCity(position);
		}

		/**
		 * 选择了接收城市
		 */
		private void openCity(int position) {
			// Ignores taps that arrive before any list is shown or while the list is empty.
			if (regionAdapter == null || ListUtils.isEmpty(regionAdapter.getItems())){
				return;
			}
			RegionModel sCityModel = (RegionModel)regionAdapter.getItems().get(position);
			// Rows whose parent id is 0 are ignored, so only rows under a parent end the screen.
			if (sCityModel.getParentId() == 0){
				return;
			}

			// Reports the tap, with the chosen region id as the event value.
			sendCountlyEvent("pickup_citylist_city_click", new String[]{
				"",
			}, new String[]{
				String.valueOf(sCityModel.getRegionId()),
			});
			Bundle args = new Bundle();
			// The chosen city goes back under this key with result code 2010.
			args.putParcelable("key_sel_state_city", sCityModel);
			//返回并将结果传递回上一个界面
			popBackForResult((short) 2010, args);
		}

	};


	private RegionViewSideBar.OnTouchingLetterChangedListener touchingLetterListener =
					letter -> {
		if (regionAdapter != null){
			// Searches the adapter by the first character of the touched letter. -1 means no row
			// starts with it, and the list then stays where it is.
			int position = regionAdapter.findPositionByLetter(letter.charAt(0));
			if (position != -1) {
				rvCity.scrollToPosition(position);
			}
		}
	};


}
