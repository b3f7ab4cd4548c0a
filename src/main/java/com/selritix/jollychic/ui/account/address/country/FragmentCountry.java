/*
 * Country picker page: it takes an optional preloaded region list from its arguments, asks its
 * presenter for regions, and shows them in a RecyclerView with a side letter bar for jumping
 * between initials. The presenter reads the preloaded list back through getRegions and, from it or
 * from a network fetch, calls setRegions, which builds the adapter. A tapped row goes through the
 * presenter, which sends the chosen region back to the previous page.
 */
package com.selritix.jollychic.ui.account.address.country;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.address.contract.RegionContract;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.RegionViewSideBar;

import java.util.List;

public class FragmentCountry extends BaseFragment implements RegionContract.RegionViewContract{

	/**
	 * Returned by getTagClassName as this page's identifying tag.
	 */
	private static final String TAG = "Shopfront:" + FragmentCountry.class.getSimpleName();
	
	@BindView(R.id.rv_country)
    RecyclerView rvCountry;
	@BindView(R.id.pbLoading)
	ProgressBar pbLoading;
	@BindView(R.id.sb_country)
    RegionViewSideBar cvsItem;

	private AdapterCountry adapter;

	private AddressRegionListModel regionListModel;

	/**
	 * Touching a letter scrolls to the first row with that initial. The null checks cover touches
	 * that come before any adapter exists or after rvCountry is cleared, and -1 means no region
	 * starts with the letter.
	 */
	private RegionViewSideBar.OnTouchingLetterChangedListener letterListener = letter -> {
		if(adapter == null || rvCountry == null){
			return;
		}

		int position = adapter.findInitialPosition(letter.charAt(0));
		if (position != -1) {
			rvCountry.scrollToPosition(position);
		}
	};

	//onItemClickListener: return the selected country to the previous page
	private BaseRecyclerAdapter.OnItemClickListener itemClickListener = (view, position) ->
			((RegionContract.RegionPresenterContract) this.getPre().getSub()).showRegionPage(FragmentCountry.this, position);

	@Override
	public BaseView.ViewMarker getSub() {
		return getSubView();
	}

	/**
	 * Stores the model under the key that initVariable reads back; with null, getRegions returns
	 * null and the presenter fetches instead.
	 */
	public static FragmentCountry newInstance(AddressRegionListModel entity){
		Bundle args = new Bundle();
		args.putParcelable("key_address_region_entity", entity);

		FragmentCountry fragment = new FragmentCountry();
		fragment.setArguments(args);

		return fragment;
	}

	//------------------------------------------------------show view depend on bundle-----------------------------
	@Override
	protected void showTitleBarView(@NonNull Bundle args) {
		ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
		ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.country_title, null);
	}


	//------------------------------------------------------initialize data and view-----------------------------
	@Override
	public void initVariable(@NonNull Bundle args) {
		regionListModel = args.getParcelable("key_address_region_entity");
	}

	@Override
	public void initView(@NonNull Bundle args) {
		//设置RecyclerView布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvCountry.setLayoutManager(layoutManager);
	}

	@Override
	public void initListener(@NonNull Bundle args) {
		cvsItem.setOnTouchingLetterChangedListener(letterListener);
	}

	/**
	 * Starts loading: the presenter reuses the list stored by initVariable when it is non-empty
	 * and otherwise fetches all regions.
	 */
	@Override
	public void bindData(@NonNull Bundle args) {
		((RegionContract.RegionPresenterContract) getPre().getSub()).resetRegions();
	}


	//------------------------------------------------------BaseConfig data---------------------------
	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_country;
	}

	@Override
	public String getTagGAScreenName() {
		return "SelectCountry";
	}

	@Override
	public short getPageCode() {
		return 42;
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	/**
	 * The presenter gets this fragment as its view and casts getSub() back to the region view
	 * contract to reach setRegions, getRegions and hideLoading.
	 */
	@Override
	public Presenter<RegionContract.RegionPresenterContract, RegionContract.RegionViewContract> createPresenter() {
		return new CountryPresenterImpl(this);
	}


	//---------------------------------------public/protected/private method----------------------------------
	public RegionContract.RegionViewContract getSubView() {
		return this;
	}


	//------------------------------------------------------Interface---------------------------

	///////////////////////////////////////////////////////////////////////////
	// RegionContract.RegionViewContract
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void setRegions(List<RegionModel> list) {
		// A new adapter is built on each call instead of updating the old one, so the letter
		// listener always searches the list set most recently.
		adapter = new AdapterCountry(mainActivity, list);
		adapter.setClickListener(itemClickListener);
		rvCountry.setAdapter(adapter);
	}

	@Override
	public @Nullable List<RegionModel> getRegions() {
		// Null when no model came through newInstance, which makes the presenter fetch the list.
		return regionListModel == null ?
				null : regionListModel.getRegionList();
	}

	@Override
	public void hideLoading() {
		ViewUtils.hide(pbLoading);
	}

}
