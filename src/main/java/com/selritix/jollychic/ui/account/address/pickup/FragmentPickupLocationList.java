/*
 * Shows the pickup locations that match a set of search parameters and returns the tapped one to
 * the previous screen. newInstance puts the parameters in the arguments. initVariable reads them
 * back and asks the presenter to load, and the presenter answers through showPickupLocations with
 * the list, the selected id and the distance flag. A tap reports an event and ends the screen with
 * popBackForResult, using code 2000 and carrying the chosen PickupLocationModel.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.address.contract.PickupLocationContract;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationListParamsModel;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.List;

/**
 * desc : 自提点列表
 */
public class FragmentPickupLocationList extends BaseFragment
                implements PickupLocationContract.PickupLocationViewContract {

	private static final String TAG = "Jollychic:" + FragmentPickupLocationList.class.getSimpleName();

	/**
	 * The click listener reads this field. Taps can only arrive once it exists, because the
	 * listener is attached to this same adapter.
	 */
	private AdapterPickupLocationList adapter;
	@BindView(R.id.rl_location_list)
	RecyclerView rvLocationList;
	


	public FragmentPickupLocationList() {
	}


	@Override
	public BaseView.ViewMarker getSub() {
		return asSubView();
	}

	/**
	 * @param searchConditionModel 搜索条件
	 * @return Fragment实例
	 */
	public static FragmentPickupLocationList newInstance(@NonNull PickupLocationListParamsModel searchConditionModel) {
		FragmentPickupLocationList fragment = new FragmentPickupLocationList();
		Bundle arguments = new Bundle();
		// initVariable reads the parameters back under this same key.
		arguments.putParcelable("key_pickup_location_list_params", searchConditionModel);
		fragment.setArguments(arguments);
		return fragment;
	}


	@Override
	public Presenter<PickupLocationContract.PickupLocationPresenterContract,
					PickupLocationContract.PickupLocationViewContract> createPresenter() {
		return new PickupLocationSortPresenter(this);
	}

	public PickupLocationContract.PickupLocationViewContract asSubView() {
		return this;
	}


	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
		ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
		ToolbarHelper.setupCenterTitle(mFragmentView, (byte)2,
						R.string.pickup_locations_title, null);
	}

	@Override
	public void initVariable(@NonNull Bundle savedInstanceState) {
		Bundle bundle = savedInstanceState;
		// Reads the parameters that newInstance stored; if the key is absent, null is passed on to
		// the presenter unchanged.
		PickupLocationListParamsModel paramsModel
				= bundle.getParcelable("key_pickup_location_list_params");

		((PickupLocationContract.PickupLocationPresenterContract)getPre().getSub())
				.loadPickupLocations(paramsModel);
	}

	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
		ExceptionLinearLayoutManager layoutManager
						= new ExceptionLinearLayoutManager(mainActivity, getTagClassName());
		rvLocationList.setLayoutManager(layoutManager);
	}


	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_pickup_location;
	}

	@Override
	public String getTagGAScreenName() {
		return "PickupLocationList";
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	@Override
	public short getPageCode() {
		return 111;
	}



	@Override
	public void showPickupLocations(List<PickupLocationModel> locationList,
					int selectedLocationId, boolean showDistance) {

		adapter = new AdapterPickupLocationList(getContext(), locationList);
		// The flag and the selected id are set before setAdapter, so the first bind already uses
		// them.
		adapter.setShowDistance(showDistance);
		adapter.setSelectedLocationId(selectedLocationId);
		adapter.setClickListener(itemClickListener);
		rvLocationList.setAdapter(adapter);
	}


	/**
	 * 点击某个自选点后的回调
	 */
	BaseRecyclerAdapter.OnItemClickListener itemClickListener =
					(view, position) -> {
		// A position outside the list yields null, and the tap is dropped.
		PickupLocationModel currentSelectedLocationModel = adapter.getLocationModel(position);
		if (currentSelectedLocationModel == null){
			return;
		}
		// The event carries the location id and its distance, each turned into a string.
		sendCountlyEvent("pickup_locationlist_location_click", new String[]{
			"",
			"dst",
		}, new String[]{
			currentSelectedLocationModel.getLocationId() + "",
			currentSelectedLocationModel.getDistance() + "",
		});
		Bundle args = new Bundle();
		// The result reuses the parameters key but holds a PickupLocationModel, so the receiver
		// must read that type under it.
		args.putParcelable("key_pickup_location_list_params", currentSelectedLocationModel);
		popBackForResult((short) 2000, args);
	};

}
