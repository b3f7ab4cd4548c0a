/*
 * Wires each view of the address add/edit screen into the fields of a FragmentAddressAddAndEdit
 * and later releases them. The constructor looks up every view by id in the inflated source view
 * and stores it on the target, and unbind drops every one of those references again. The two calls
 * must be paired: bind once when the fragment's view exists, then unbind once, because the binding
 * keeps the target only until the first unbind.
 */
package com.selritix.jollychic.ui.account.address.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItemIdNumber;

/**
 * 地址添加或编辑界面 View Binding
 */
public class FragmentAddressAddAndEdit_ViewBinding implements Unbinder {

    /**
     * The bound fragment. The constructor sets it and the first unbind clears it, so null here
     * means the views were already released.
     */
    private FragmentAddressAddAndEdit target;

    /**
     * Must run on the main thread because it reads views from the hierarchy. Each
     * Utils.findRequiredViewAsType call throws if the id is absent from the source layout or the
     * view has another type, and the quoted field name appears in that error. A layout change that
     * drops or retypes one of these ids therefore fails here at bind time rather than later with a
     * null field.
     */
    @UiThread
    public FragmentAddressAddAndEdit_ViewBinding(FragmentAddressAddAndEdit target, View source) {
        this.target = target;

        // The coordinator root of the screen. Each lookup is independent of the others, so their
        // order does not matter.
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_adr_add_edit_container, "field 'clContainer'", CoordinatorLayout.class);
        // Most rows below share the LinearLayoutAddressItem type, so changing a row's layout id
        // means changing it here while keeping the field type in step with the layout.
        target.llFirstName = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_first_name, "field 'llFirstName'", LinearLayoutAddressItem.class);
        //父名
        target.llParentalName = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_parental_name, "field 'llParentalName'", LinearLayoutAddressItem.class);
        target.llLastName = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_last_name, "field 'llLastName'", LinearLayoutAddressItem.class);
        //所在国家
        target.llCountry = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_country, "field 'llCountry'", LinearLayoutAddressItem.class);
        //所在市/城市
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_city, "field 'llCity'", LinearLayoutAddressItem.class);
        //所在省
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_state, "field 'llState'", LinearLayoutAddressItem.class);
        //所在地区/街区
        target.llDistrictOrBlock = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_district, "field 'llDistrictOrBlock'", LinearLayoutAddressItem.class);
        //详细地址1
        target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_line1, "field 'llLine1'", LinearLayoutAddressItem.class);
        //详细地址2
        target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_line2, "field 'llLine2'", LinearLayoutAddressItem.class);
        //就近地点
        target.llNearest = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_nearest, "field 'llNearest'", LinearLayoutAddressItem.class);
        //邮编
        target.llZip = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_zip, "field 'llZip'", LinearLayoutAddressItem.class);
        // The location row is bound separately from the map container further down.
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_location, "field 'llLocation'", LinearLayoutAddressItem.class);
        //Shipping信息
        target.llShipping = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_shipping, "field 'llShipping'", LinearLayoutAddressItem.class);
        // The id number row is the only one bound as LinearLayoutAddressItemIdNumber, so its
        // layout entry must use that class or the typed lookup throws.
        target.llIdNumber = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_id_number, "field 'llIdNumber'", LinearLayoutAddressItemIdNumber.class);
        //收件人电话
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_phone, "field 'llPhone'", LinearLayoutAddressItem.class);
        // The area code rows are bound as their own items, separate from the phone and alternate
        // phone rows.
        target.llPhoneArea = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_phone_area, "field 'llPhoneArea'", LinearLayoutAddressItem.class);
        //备用电话
        target.llAlternatePhone = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_alternate_phone, "field 'llAlternatePhone'", LinearLayoutAddressItem.class);
        target.llAlternatePhoneArea = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_alternate_phone_area, "field 'llAlternatePhoneArea'", LinearLayoutAddressItem.class);
        //CPF label
        target.llCpfLabel = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_cpf_label, "field 'llCpfLabel'", LinearLayoutAddressItem.class);
        //CPF value
        target.llCpfValue = Utils.findRequiredViewAsType(source, R.id.ll_adr_add_edit_cpf_value, "field 'llCpfValue'", LinearLayoutAddressItem.class);
        //选择门店自提地址容器
        target.cvAddStoreAdr = Utils.findRequiredViewAsType(source, R.id.cv_adr_add_store_container, "field 'cvAddStoreAdr'", CardView.class);
        //选择门店自提
        target.btnAddStoreAdr = Utils.findRequiredViewAsType(source, R.id.btn_adr_add_store_address, "field 'btnAddStoreAdr'", Button.class);
        //设置地址为默认
        target.scAddressSwitch = Utils.findRequiredViewAsType(source, R.id.sc_adr_add_edit_switch, "field 'scAddressSwitch'", SwitchCompat.class);
        //默认收货标签标识
        target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_adr_add_edit_default_address, "field 'tvDefaultAddress'", TextView.class);
        // The edit tip is bound as three views: its text, the RelativeLayout holding it and the
        // clear icon.
        target.tvEditTip = Utils.findRequiredViewAsType(source, R.id.tv_adr_add_edit_edit_tip, "field 'tvEditTip'", TextView.class);
        target.rlEditTip = Utils.findRequiredViewAsType(source, R.id.rl_adr_add_edit_edit_tip , "field 'rlEditTip'", RelativeLayout.class);
        target.ivEditTipClear = Utils.findRequiredViewAsType(source, R.id.iv_adr_add_edit_edit_tip_clear , "field 'ivEditTipClear'", ImageView.class);
        //SV容器
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_adr_add_edit, "field 'svContainer'", NestedScrollView.class);
        //地图容器
        target.flMapContainer = Utils.findRequiredViewAsType(source, R.id.fl_adr_add_edit_map_container, "field 'flMapContainer'", FrameLayout.class);
        // The loading overlay is the last view bound. Any new bound view needs a lookup here and a
        // matching null assignment in unbind.
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_adr_add_edit_loading, "field 'flLoading'", FrameLayout.class);
    }

    /**
     * Subclasses must call super, since this is where the fragment's view fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentAddressAddAndEdit target = this.target;
        // A second unbind finds target already null and throws, so the owner must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so the binding stops holding the
        // fragment.
        this.target = null;

        // Every field set in the constructor is nulled here, one for one, so the fragment no
        // longer holds views of a destroyed layout.
        target.clContainer = null;
        target.llFirstName = null;
        target.llParentalName = null;
        target.llLastName = null;
        target.llCountry = null;
        target.llCity = null;
        target.llState = null;
        target.llDistrictOrBlock = null;
        target.llLine1 = null;
        target.llLine2 = null;
        target.llNearest = null;
        target.llZip = null;
        target.llLocation = null;
        target.llShipping = null;
        target.llIdNumber = null;
        target.llPhone = null;
        target.llPhoneArea = null;
        target.llAlternatePhone = null;
        target.llAlternatePhoneArea = null;
        target.llCpfLabel = null;
        target.llCpfValue = null;
        target.cvAddStoreAdr = null;
        target.btnAddStoreAdr = null;
        target.scAddressSwitch = null;
        target.tvDefaultAddress = null;
        target.tvEditTip = null;
        target.rlEditTip = null;
        target.ivEditTipClear = null;
        target.svContainer = null;
        target.flMapContainer = null;
        target.flLoading = null;
    }
}
