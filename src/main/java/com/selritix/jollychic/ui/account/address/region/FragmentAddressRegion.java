/*
 * Shows one level of the address region picker: a list of regions with group headers, a letter
 * side bar for jumping, and an input box for filtering or adding a name. After the views and
 * listeners are set up, bindData hands the bundle to AddressRegionPresenter. The presenter then
 * calls back into setRegions, setOptions and the title methods. Typed text goes to the presenter's
 * setTitle and setSubtitle, which send a filtered or full list back through appendRegions and
 * setLoading. A tapped region, the add button or back closes the page through popBackForResult or
 * popBackJumpForResult with the presenter's mode and bundle, or through processBack when no result
 * applies.
 */
package com.selritix.jollychic.ui.account.address.region;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.address.contract.AddressDefaultContract.AddressDefaultPresenterContract;
import com.selritix.jollychic.ui.account.address.contract.AddressDefaultContract.AddressDefaultViewContract;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.RegionViewSideBar;

import java.util.List;

public class FragmentAddressRegion
        extends BaseFragment
        implements AddressDefaultViewContract {

    private static final String TAG = "Jollychic:" + FragmentAddressRegion.class.getSimpleName();
    /**
     * Created only when setRegions gets a non-empty list and stays null otherwise. appendRegions,
     * the side-bar listener, onRegionClicked and goBack all test it.
     */
    private AdapterAddressRegion adapter;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.tv_region_no_data)
    TextView tvNoData;

    @BindView(R.id.cv_region)
    RecyclerView cvRegion;

    @BindView(R.id.cv_address_region_bottom)
    CardView cvBottom;

    @BindView(R.id.eib_address_region_edit)
    CustomEditInputBox eibInput;

    @BindView(R.id.btn_address_region_edit_add)
    Button btnAdd;

    @BindView(R.id.iv_address_region_edit_clear)
    ImageView ivEditClear;

    @BindView(R.id.sb_region)
    RegionViewSideBar cvsItem;

    @Override
    public BaseView.ViewMarker getSub() {
        return getViewContract();
    }

    /**
     * The keys written here are the ones the presenter's setBundle reads. The type also decides
     * the screen name reported below.
     */
    public static FragmentAddressRegion newInstance(
            int parentId,
            byte type,
            AddressRegionListModel entity,
            int countryId
    ) {

        FragmentAddressRegion fragment = new FragmentAddressRegion();

        Bundle args = new Bundle();
        args.putInt("key_address_region_parent_id", parentId);
        args.putParcelable("key_address_region_entity", entity);
        args.putByte("key_address_region_type", type);
        args.putInt("key_address_region_country_id", countryId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        // Default title; the presenter's showTitleForType replaces it per type once the data is
        // bound.
        ToolbarHelper.setupCenterTitle(mFragmentView,
                (byte) 2, R.string.address_district_title, null);
    }


    @Override
    public short getPageCode() {
        return 61;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {

        String screenName;

        // Unknown types, including a missing type read as 0, are reported as SelectState.
        switch (getArguments().getByte("key_address_region_type")) {

            case 1:
                screenName = "SelectState";
                break;

            case 2:
                screenName = "SelectCity";
                break;

            case 3:
                screenName = "SelectDistrict";
                break;

            default:
                screenName = "SelectState";
                break;
        }

        return screenName;
    }

    @Override
    public void initView(@NonNull Bundle bundle) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        cvRegion.setLayoutManager(linearLayoutManager);

        eibInput.setMaxLine(1);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {

        eibInput.setTextWatcherForInputBox(textWatcher);
        // The add button and the clear icon both go to onViewClick.
        setViewsOnClickListener(new View[]{
                btnAdd, ivEditClear
        });
        // Touches on the side bar jump the list to the touched letter.
        cvsItem.setOnTouchingLetterChangedListener(letterChangedListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        ((AddressDefaultPresenterContract) getPre().getSub()).setBundle(bundle);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_address_region;
    }

    @Override
    public void onViewClick(View v) {
        // The toolbar back arrow and the hardware back key share goBack. The clear icon only
        // empties the input box.
        switch (v.getId()) {

            case R.id.rlTitleLeft:
                goBack();
                break;

            case R.id.btn_address_region_edit_add:
                submitSelection();
                break;

            case R.id.iv_address_region_edit_clear:
                eibInput.setText("");
                break;
        }
    }

    /**
     * 当手机返回键被点击时，父类调用此方法
     */
    @Override
    public void onKeyBack() {
        goBack();
    }

    /**
     * 隐藏 Loading
     */
    @Override
    public void hideLoading() {
        ViewUtils.hide(pbLoading);
    }

    public AddressDefaultViewContract getViewContract() {
        return this;
    }

    @Override
    public Presenter<AddressDefaultPresenterContract, AddressDefaultViewContract> createPresenter() {
        return new AddressRegionPresenter(this);
    }

    @Override
    public void setRegions(@Nullable List<RegionModel> list) {

        // Empty or null input shows the no-data text and hides the list, and any earlier adapter
        // is kept. A non-empty list gets a new adapter each time, with the click listener attached
        // before the adapter is set on the view.
        if (ListUtils.isEmpty(list)) {
            showEmptyList();
        } else {
            adapter = new AdapterAddressRegion(getActivityCtx(), list);
            adapter.setClickListener(itemClickListener);
            cvRegion.setAdapter(adapter);
        }
    }

    @Override
    public void refreshView() {
        // Block-level title and empty text; the input hint is left unchanged.
        ToolbarHelper.setupCenterTitle(mFragmentView,
                (byte) 2, R.string.address_block_title, null);

        tvNoData.setText(R.string.address_block_no_data);
    }

    @Override
    public void clearRegions() {
        // Sets the state-level title, empty text and add hint; the list itself is not changed.
        ToolbarHelper.setupCenterTitle(mFragmentView,
                (byte) 2, R.string.stateOrCity_state_title, null);

        tvNoData.setText(R.string.stateOrCity_state_no_data);
        eibInput.setHintText(getString(R.string.stateOrCity_add_state_hint));
    }

    @Override
    public void showNoResult() {
        // Sets the city-level title, empty text and add hint.
        ToolbarHelper.setupCenterTitle(mFragmentView,
                (byte) 2, R.string.stateOrCity_city_title, null);

        tvNoData.setText(R.string.stateOrCity_city_no_data);
        eibInput.setHintText(getString(R.string.stateOrCity_add_city_hint));
    }

    @Override
    public void hideNoResult() {
        // Sets the district title and empty text; the hint is left as it was.
        ToolbarHelper.setupCenterTitle(mFragmentView,
                (byte) 2, R.string.address_district_title, null);

        tvNoData.setText(R.string.address_district_no_data);
    }

    @Override
    public void dismiss() {
        ViewUtils.show(new View[]{

        });
    }

    @Override
    public void appendRegions(List<RegionModel> list) {
        // Does nothing before the first non-empty setRegions, so filtering has no visible effect
        // on an empty screen. Otherwise the adapter's items are swapped and the whole list is
        // redrawn.
        if(adapter != null && list != null){
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLoading(boolean enable) {

        // true enables the add button and shows the clear icon; false disables the button and
        // removes the icon.
        btnAdd.setEnabled(enable);

        ViewUtils.setVisibility(enable ? View.VISIBLE : View.GONE,
                ivEditClear);
    }

    @Override
    public void setOptions(@NonNull String[] arr) {
        // With no groups, the side bar is left as it was.
        if(arr.length == 0) {
            return;
        }
        //字母之间间隔为20dp，这个大小包含了字母的间隔
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cvsItem.getLayoutParams();
        // The bar height grows with the number of groups. For example, if 20dp converts to 40px, 5
        // keys give a 200px bar.
        layoutParams.height = DensityUtils.dpToPx(getActivity(), 20.0F) * arr.length;
        cvsItem.setLayoutParams(layoutParams);
        cvsItem.setSelectItemArr(arr);
        ViewUtils.show(cvsItem);
    }

    /**
     * 显示空列表数据
     */
    private void showEmptyList() {
        ViewUtils.show(tvNoData);
        ViewUtils.hide(cvRegion);
    }

    private void submitSelection(){

        // The presenter returns null for empty text, and the page then stays open. Otherwise the
        // page closes with the mode for this level.
        Bundle bundle = ((AddressDefaultPresenterContract) getPre().getSub()).buildBundle(eibInput.getText());

        if(bundle != null){
            popBackForResult(((AddressDefaultPresenterContract) getPre().getSub()).getMode(), bundle);
        }
    }

    private void goBack() {

        Bundle bundle = ((AddressDefaultPresenterContract) getPre().getSub()).getBundle();

        // The result jump is taken only when loading has finished, no list was ever shown, and the
        // presenter supplied a bundle, which only type 3 does. For example, a district page with
        // no districts returns the null-district bundle under 2025; every other case falls through
        // to processBack.
        if (pbLoading.getVisibility() == View.GONE && adapter == null && bundle != null) {
            popBackJumpForResult((short) 2025, bundle);
            return;
        }

        processBack();
    }

    private void onRegionClicked(int position){

        // Guards against a tap that arrives when there is no adapter or list.
        if (adapter == null || ListUtils.isEmpty(adapter.getItems())) {
            return;
        }

        RegionModel item = (RegionModel) adapter.getItems().get(position);

        // Header rows (parentId 0) cannot be selected. Tapping a region row closes the page with
        // the presenter's mode and a bundle holding that region.
        if(item.getParentId() != 0){
            popBackForResult(((AddressDefaultPresenterContract) getPre().getSub()).getMode(),
                    ((AddressDefaultPresenterContract) getPre().getSub()).createBundle(item));
        }
    }

    private CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // setTitle acts only on non-blank text and setSubtitle only on blank text, so each edit is
        // handled by at most one of them.
        @Override
        public void onTextChanged(CharSequence key, int start, int before, int count) {
            ((AddressDefaultPresenterContract) getPre().getSub()).setTitle(key);
        }

        @Override
        public void afterTextChanged(Editable s) {
            ((AddressDefaultPresenterContract) getPre().getSub()).setSubtitle(s);
        }
    };

    private RegionViewSideBar.OnTouchingLetterChangedListener letterChangedListener =
                new RegionViewSideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            // Touches before any list exists are ignored.
            if (adapter != null && cvRegion != null) {

                // 该字母首次出现的位置
                int position = adapter.findPositionByLetter(s.charAt(0));

                if (position != -1) {
                    cvRegion.scrollToPosition(position);
                }
            }
        }
    };

    private BaseRecyclerAdapter.OnItemClickListener itemClickListener =
            new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onRegionClicked(position);
                }
            };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard, which the input box may have left open.
        KeyboardUtils.hideKeyboard(getActivity());
    }

}
