/*
 * Shows a bottom-anchored dialog that lists a product's promotion tags, their promotion lines and
 * the coupons that can be claimed, all built from the DialogPromoteModel passed in the arguments.
 * newInstance puts the model into the argument bundle, onInitView attaches a DelegateAdapter
 * driven by a VirtualLayoutManager, and onLoadData fills that adapter with one row adapter per tag
 * header and promotion line, followed by a coupon title and the shared coupon list adapter. Clicks
 * on linked lines, coupons and the close icon all pass through onViewClick. Depending on the
 * click, the dialog either dismisses with a result code and intent for the caller or asks the
 * coupon presenter to claim a coupon. The presenter calls back into this fragment as its view to
 * show toasts, report events and refresh a coupon.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.a.i;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.goods.coupon.AdapterGoodsCouponList;
import com.selritix.jollychic.ui.goods.coupon.GoodsCouponContract;
import com.selritix.jollychic.ui.goods.coupon.GoodsCouponPresenterImpl;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponParamsModel;
import com.selritix.jollychic.ui.goods.detailv2.model.DialogPromoteModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionTagModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentDialogPromote
        extends GoodsDetailDialogFragment<DialogPromoteModel, GoodsCouponContract.GoodsCouponPresenter, GoodsCouponContract.GoodsCouponView>
        implements GoodsCouponContract.GoodsCouponView {

    /**
     * Prefixed simple class name, returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentDialogPromote.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_dialog_promote)
    RecyclerView rlvPromote;

    /**
     * Holds every row of the dialog; setAdapters in onLoadData replaces its whole set of
     * sub-adapters.
     */
    private DelegateAdapter promoteAdapter;
    /**
     * Stays null until addCouponItems sees a non-empty coupon list, then is reused on later builds
     * so click handling and refreshCoupon work on the same instance.
     */
    private AdapterGoodsCouponList couponAdapter;

    /**
     * Returns this fragment, so the presenter's view callbacks (showReceiveSuccess, refreshCoupon
     * and the rest) land here.
     */
    @Override
    public GoodsCouponContract.GoodsCouponView getSub() {
        return getSubView();
    }

    /**
     * The model goes under the base class's getParamsKey, which is where getParamsModel later
     * reads it from, so the model must be Parcelable.
     */
    public static FragmentDialogPromote newInstance(DialogPromoteModel model) {
        FragmentDialogPromote dialogFragment = new FragmentDialogPromote();
        Bundle bundle = new Bundle();
        bundle.putParcelable(dialogFragment.getParamsKey(), model);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is dereferenced without a check, so this relies on the dialog existing by
        // onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            // The animation is written straight into the live attributes object, which is fetched
            // again below and applied along with bottom gravity.
            window.getAttributes().windowAnimations = R.style.sku_open;
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // Full width, fixed 500dp height; the transparent background leaves only the layout's
            // own drawing visible.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(getContext(), 500.0F));
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_good_detail_promote;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    public GoodsCouponContract.GoodsCouponView getSubView() {
        return this;
    }

    @Override
    public Presenter<GoodsCouponContract.GoodsCouponPresenter, GoodsCouponContract.GoodsCouponView> createPresenter() {
        return new GoodsCouponPresenterImpl(this);
    }

    @Override
    public void onReadArguments(@NonNull Bundle bundle) {
        // Parsing the arguments is left to the presenter's readPromoteArgs rather than done here.
        getPresenter().getSub().readPromoteArgs(bundle);
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        // The DelegateAdapter is built on the same VirtualLayoutManager, so each sub-adapter's
        // layout helper decides how its rows are placed.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivityCtx());
        promoteAdapter = new DelegateAdapter(layoutManager);
        rlvPromote.setLayoutManager(layoutManager);
        rlvPromote.setAdapter(promoteAdapter);
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // Only the close icon is wired here; listeners for the promotion lines and coupons are
        // attached when those rows are built.
        ViewUtils.setOnClickListener(this, ivClose);
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        PromotionAndEndorsementModel promoteModel = getParamsModel().getPromoteModel();
        // With no promote model, no adapters are set and the list stays empty.
        if (promoteModel != null) {
            promoteAdapter.setAdapters(buildPromoteItems(promoteModel));
            promoteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewClick(View view) {
        // Routing goes by the clicked view's id: promotion line rows must have root id
        // rl_tag_content and coupon clicks must come with id rl_coupon, or the click falls to
        // default and is ignored.
        switch (view.getId()) {
            case R.id.rl_tag_content:
                onPromoteTagClick(view);
                break;

            case R.id.rl_coupon:
                onCouponClick(view);
                break;

            case R.id.iv_close:
                // Close dismisses with result code 32 and no intent.
                dismissWithResult(32, null);
                break;

            default:
                break;
        }
    }

    @Override
    public GoodsCouponParamsModel getParamsModel2() {
        // Always null here; this view works from the promote model exposed by getPromoteModel2.
        return null;
    }

    @Override
    public DialogPromoteModel getPromoteModel2() {
        return getParamsModel();
    }

    @Override
    public void showNoCoupon() {

    }

    @Override
    public void showCouponList(ArrayList<GoodsCouponModel> resultList) {

    }

    @Override
    public void showReceiveSuccess() {
        CustomToast.showToast(R.string.coupon_success_toast);
    }

    @Override
    public void showReceiveResult(String promoteSn, int receiveResult) {
        // Event parameters are built by the presenter from the coupon's sn and result code;
        // receiveCoupon passes 2 for a coupon whose status is 0.
        sendCountlyEvent("goodsdetail_coupon_receive_result",
                getPresenter().getSub().buildReceiveParams(promoteSn, receiveResult));
    }

    @Override
    public void refreshCoupon(GoodsCouponModel couponModel) {
        // Only a coupon with status 0 is moved; any other status leaves the list untouched.
        if (couponModel.getStatus() != 0) {
            return;
        }
        List<GoodsCouponModel> couponList = couponAdapter.getItems();
        // The coupon is removed by equals and re-added at the end, so [A, B, C] with B at status 0
        // becomes [A, C, B]. If it is not in the list, nothing changes. The move only shows if
        // getItems returns the adapter's own list, since only that list is changed before
        // notifying.
        if (ListUtils.size(couponList) <= 0 || !couponList.remove(couponModel)) {
            return;
        }
        couponList.add(couponModel);
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * Order of rows: all tag headers and promotion lines first, then the coupon title and coupons.
     */
    private List<DelegateAdapter.Adapter> buildPromoteItems(PromotionAndEndorsementModel promoteModel) {
        List<DelegateAdapter.Adapter> holderList = new ArrayList<>();
        addPromoteTags(holderList, promoteModel.getPromotionTagList());
        addCouponItems(holderList, promoteModel.getCouponList());
        return holderList;
    }

    private void addPromoteTags(List<DelegateAdapter.Adapter> holderList, List<PromotionTagModel> promoteTagList) {
        for (int i = 0; i < ListUtils.size(promoteTagList); i++) {
            PromotionTagModel promoteTagModel = promoteTagList.get(i);
            // Null tags are skipped without adding any row.
            if (promoteTagModel == null) {
                continue;
            }
            // A header row is added only when showTitle is non-zero; the tag's lines are added
            // either way.
            if (promoteTagModel.getShowTitle() != 0) {
                View tagView = getLayoutInflater().inflate(R.layout.layout_dialog_promote_tag, null);
                TextView tvPromoteTag = tagView.findViewById(R.id.tv_promote_tag);
                tvPromoteTag.setText(promoteTagModel.getTitle());
                holderList.add(DelegateAdapter.simpleAdapter(tagView));
            }

            for (int j = 0; j < ListUtils.size(promoteTagModel.getPromotionInfoList()); j++) {
                PromotionInfoModel promoteInfoModel = promoteTagModel.getPromotionInfoList().get(j);
                if (promoteInfoModel == null) {
                    continue;
                }
                View contentView = getLayoutInflater().inflate(R.layout.layout_dialog_promote_tag_content, null);
                TextView tvContent = contentView.findViewById(R.id.tv_content);
                // 6dp top and bottom padding is set in code, overriding whatever the layout gives
                // tv_content.
                tvContent.setPadding(0, DensityUtils.dp2px(getContext(), 6.0F), 0, DensityUtils.dp2px(getContext(), 6.0F));
                ImageView ivRightRow = contentView.findViewById(R.id.iv_content_right_row);
                ToolViewExt.setText4Html(tvContent, promoteInfoModel.getContent());
                // The arrow and the click listener below use the same empty-link test, so only
                // lines with a link look clickable and react to a click.
                ivRightRow.setVisibility(TextUtils.isEmpty(promoteInfoModel.getLink()) ? View.GONE : View.VISIBLE);
                // The tag's tracking code is copied onto each line's model so the click handler
                // can report it from the row's tag alone.
                promoteInfoModel.setBiTrackingCode(promoteTagModel.getBiTrackingCode());
                // Stored under the rl_tag_content key; onPromoteTagClick reads the model back from
                // this key.
                contentView.setTag(R.id.rl_tag_content, promoteInfoModel);
                contentView.setOnClickListener(TextUtils.isEmpty(promoteInfoModel.getLink()) ? null : this::onViewClick);
                holderList.add(DelegateAdapter.simpleAdapter(contentView));
            }
        }
    }

    private void addCouponItems(List<DelegateAdapter.Adapter> holderList, ArrayList<GoodsCouponModel> couponList) {
        // No coupons means no title row and no coupon adapter; couponAdapter keeps whatever value
        // it had.
        if (ListUtils.isEmpty(couponList)) {
            return;
        }
        holderList.add(DelegateAdapter.simpleAdapter(
                getLayoutInflater().inflate(R.layout.layout_dialog_promote_coupon_title, null)
        ));

        // The first build creates the adapter with onViewClick as its click callback; later builds
        // only swap its items.
        if (couponAdapter == null) {
            couponAdapter = new AdapterGoodsCouponList(getActivityCtx(), couponList, this::onViewClick);
            // Each DelegateAdapter sub-adapter needs a layout helper; the coupon list uses i.
            couponAdapter.setLayoutHelper(new i());
        } else {
            couponAdapter.setItems(couponList);
        }
        holderList.add(couponAdapter);
    }

    private void onPromoteTagClick(View view) {
        // The model was set as the row's tag in addPromoteTags; rows reach here only when their
        // link is non-empty.
        PromotionInfoModel promoteTagModel = (PromotionInfoModel) view.getTag(R.id.rl_tag_content);
        String link = promoteTagModel.getLink();
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent();
            // The caller receives the link in this extra along with the result code.
            intent.putExtra("key_dialog_promote_tag_link", promoteTagModel.getLink());
            // 35 for links on the app's own host, 34 for any other link
            dismissWithResult(link.startsWith(ToolApp.getEnvHome().getBaseUrl()) ? 35 : 34, intent);
        }
        // The click is reported after dismissing, with the goods id and the line's tracking code
        // as values.
        sendCountlyEvent("goodsdetail_promtion_promtion_click",
                new String[]{"", ""},
                new String[]{String.valueOf(getParamsModel().getGoodsId()) , promoteTagModel.getBiTrackingCode()});
    }

    private void onCouponClick(View view) {
        // The clicked view must carry an int position under key_tag_receive; a missing tag would
        // fail the cast.
        int index = (int) view.getTag(R.id.key_tag_receive);
        ArrayList<GoodsCouponModel> couponList = (ArrayList<GoodsCouponModel>) couponAdapter.getItems();
        // Rejects an empty list and positions past the end, e.g. index 3 with 3 coupons returns
        // without doing anything.
        if (ListUtils.size(couponList) <= 0 || ListUtils.size(couponList) <= index) {
            return;
        }

        GoodsCouponModel couponModel = couponList.get(index);
        // The selected coupon is stored on the presenter before the login check, so it is set in
        // both branches.
        getPresenter().getSub().setCouponModel(couponModel);
        if (UserSecurityManager.getInstance().isLogin()) {
            receiveCoupon(couponModel);
        } else {
            // When not logged in, the dialog dismisses with result code 18 and an empty intent,
            // and the click is still reported.
            dismissWithResult(18, new Intent());
            sendCountlyEvent("goodsdetail_coupon_receive_click",
                    getPresenter().getSub().buildClickParams(couponModel.getPromoteSn()));
        }
    }

    private void receiveCoupon(GoodsCouponModel couponModel) {
        // Status 0 sends no request: it toasts the error, reports result 2 and moves the coupon to
        // the end through refreshCoupon. Any other status shows loading, asks the presenter to
        // claim it by sn and reports the click.
        if (couponModel.getStatus() == 0) {
            showCouponError();
            showReceiveResult(couponModel.getPromoteSn(), 2);
            refreshCoupon(couponModel);
        } else {
            showLoading();
            getPresenter().getSub().requestReceiveCoupon(couponModel.getPromoteSn());
            sendCountlyEvent("goodsdetail_coupon_receive_click",
                    getPresenter().getSub().buildClickParams(couponModel.getPromoteSn()));
        }
    }

    private void showCouponError() {
        CustomToast.showToast(R.string.coupon_error_toast);
    }

}
