/*
 * Shows a product's key/value description list in a fragment. newInstance stores the list under
 * "key_goods_sku", initVariable reads it back and creates a GoodsDetailViewHelper, and initView
 * has the helper fill the LinearLayout with the pairs. The title bar gets a centered detail title
 * and uses the host activity's left-click listener.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailKeyValue;

import java.util.ArrayList;

/**
 * 商品详情描述页，展示商品信息的键值列表
 */
public class FragmentGoodsDetailDescription extends BaseFragment {

    private final String TAG = "Jollychic:" + FragmentGoodsDetailDescription.class.getSimpleName();

    @BindView(R.id.ll_Detail_Desc)
    LinearLayout llDetailDesc;

    private ArrayList<GoodsDetailKeyValue> keyValues;
    private GoodsDetailViewHelper descriptionHelper;

    public static FragmentGoodsDetailDescription newInstance(ArrayList<GoodsDetailKeyValue> keyValues) {
        FragmentGoodsDetailDescription fragment = new FragmentGoodsDetailDescription();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_goods_sku", keyValues);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_detail_sku;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {
        // Reads getArguments() directly rather than the passed bundle. A missing key yields a null
        // list, which is handed unchanged to fillKeyValues.
        keyValues = (ArrayList<GoodsDetailKeyValue>) getArguments().getSerializable("key_goods_sku");
        descriptionHelper = new GoodsDetailViewHelper();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        descriptionHelper.fillKeyValues(getActivity(), llDetailDesc, keyValues, true);
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.detail,  null);
    }

    @Override
    public short getPageCode() {
        // Constant page code and screen name returned to the base fragment for this page.
        return 77;
    }

    @Override
    public String getTagGAScreenName() {
        return "detail";
    }
}
