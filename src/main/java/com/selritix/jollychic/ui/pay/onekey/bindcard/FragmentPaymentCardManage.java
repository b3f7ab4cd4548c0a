/*
 * Shows the user's saved payment cards in a RecyclerView with an ad banner above them, and lets
 * the user delete cards or open the bind-card screen. On bind it asks PaymentCardManagePresenter
 * for cards and ads, and the presenter answers through the View2 methods here. A deletion runs
 * from a long press or delete button, through a confirm dialog and deleteCardAt, to the presenter,
 * and ends in showDeletedCard. The edit menu toggles the adapter's delete mode. A result with flag
 * 2033 from a child screen reloads the list.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.adapter.AdapterPaymentCards;
import com.selritix.jollychic.ui.pay.onekey.bindcard.adapter.HomeAdvertAdapter;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.CreditCardModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.ArrayList;

public class FragmentPaymentCardManage extends BaseFragment implements PaymentCardManageContract.View2{

    private static final String logTag = "Jollychic:" + FragmentPaymentCardManage.class.getSimpleName();
    @BindView(R.id.rv_payment_card_manage) RecyclerView rvCreditCards;
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.fl_payment_card_ad) FrameLayout flAd;
    @BindView(R.id.vp_payment_ad) AutoScrollViewPager vpAd;
    @BindView(R.id.ll_payment_ad_num) LinearLayout llAdNum;
    private AdapterPaymentCards adapter;
    private DialogBuilder dialog;
    /**
     * The last adapter position never starts a deletion. With three items, positions 0 and 1 open
     * the confirm dialog and position 2 is ignored.
     */
    private BaseRecyclerAdapter.OnItemLongClickListener itemClickListener = new BaseRecyclerAdapter.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, int position) {
            if(position != adapter.getItemCount() - 1){
                confirmDeleteCard(position);
            }
        }
    };

    /**
     * The edit item flips delete mode based on the adapter's current state. False is returned, so
     * the click is not reported as consumed.
     */
    Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_edit:
                    setEditMode(!adapter.getDeleteMode());
                    break;
                default:
            }
            return false;
        }
    };

    /**
     * An empty arguments Bundle is set, so getArguments() returns a Bundle rather than null.
     */
    public static FragmentPaymentCardManage newInstance(){
        FragmentPaymentCardManage paymentCardManage = new FragmentPaymentCardManage();
        paymentCardManage.setArguments(new Bundle());
        return paymentCardManage;
    }

    @Override
    public BaseView.ViewMarker getSub(){
        return getViewContract();
    }

    @Override
    public Presenter<PaymentCardManageContract.Presenter, PaymentCardManageContract.View2> createPresenter(){
        return new PaymentCardManagePresenter(this);
    }

    public PaymentCardManageContract.View2 getViewContract(){
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle argumentsBundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.payment_cards, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_edit, menuClickListener);
        ToolbarHelper.setMenuItemVisible(mFragmentView, R.id.menu_edit, false);
    }

    @Override
    public void initVariable(@NonNull Bundle argumentsBundle) {
        // The next line turns off change animations, so notifyItemRangeChanged rebinds rows
        // without a crossfade. That cast assumes the default DefaultItemAnimator is still
        // installed and throws otherwise.
        rvCreditCards.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagGAScreenName()));
        ((DefaultItemAnimator)(rvCreditCards.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    @Override
    public void initView(@NonNull Bundle argumentsBundle) {
        ViewGroup.LayoutParams params = flAd.getLayoutParams();
        //设备宽度
        params.width = ScreenManager.getInstance().getScreenWidth();
        //设置高度为宽度的1/3
        params.height = params.width/3;

        // Applies the size set on the same LayoutParams object. A 1080-pixel-wide screen gives a
        // 1080 x 360 banner, and integer division also turns 1081 into 360.
        flAd.setLayoutParams(params);
    }

    @Override
    public void initListener(@NonNull Bundle argumentsBundle) {
        ViewUtils.setOnClickListener(this);
    }

    /**
     * Cards and ads are requested back to back without waiting, so their answers may arrive in
     * either order.
     */
    @Override
    public void bindData(@NonNull Bundle argumentsBundle) {
        ((PaymentCardManageContract.Presenter) getPre().getSub()).loadCards();
        ((PaymentCardManageContract.Presenter) getPre().getSub()).loadAds();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_payment_card_manage;
    }

    @Override
    public String getTagGAScreenName() {
        return "Payment Cards";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode(){
        return 103;
    }

    @Override
    public void onViewClick(View clickView){
        switch (clickView.getId()){
            case R.id.rlTitleLeft:
                goBack();
                break;

            case R.id.tv_delete_payment_card:
                confirmDeleteCard((int) clickView.getTag());
                break;

            case R.id.ll_add_payment_cards:
                onAddCardClick();
                break;

            case R.id.iv_ad:
                onAdClick(clickView);
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventNames) {
        biEventNames.put(R.id.tv_delete_payment_card, "paymentcards_remove_click");
        biEventNames.put(R.id.ll_add_payment_cards, "paymentcards_addcard_click");
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel requestParams) {
        // Only flag 2033 reloads the list. The presenter dismisses the process dialog shown here
        // once the list answer or an error arrives.
        if(requestParams.getFlag() == 2033){
            showProcessLoading();
            ((PaymentCardManageContract.Presenter) getPre().getSub()).loadCards();
        }
    }

    @Override
    public void onKeyBack() {
        goBack();
    }

    @Override
    public void hideLoading() {
        // The presenter's isAdEmpty turns true only after an empty or failed ad answer. If cards
        // arrive before ads, the area is shown here, and showAd or hideAd hides it later if the
        // ads turn out empty or fail.
        if(((PaymentCardManageContract.Presenter) getPre().getSub()).isAdEmpty()) {
            flAd.setVisibility(View.GONE);
        } else {
            flAd.setVisibility(View.VISIBLE);
        }
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void hideProcessLoading() {
        getCustomProgressDialog().dismissLoading();
    }

    @Override
    public void showProcessLoading() {
        showLoading(false);
    }

    @Override
    public void showCardList(ArrayList<CreditCardModel> cardList) {
        // Each call leaves edit mode and shows the edit item only for a non-empty list. It also
        // swaps in a brand-new adapter, so any earlier delete mode is dropped.
        updateEditIcon(false);
        ToolbarHelper.setMenuItemVisible(mFragmentView, R.id.menu_edit, ListUtils.isNotEmpty(cardList));
        setupAdapter();
        adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
        adapter.setItems(cardList);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void onAddCardClick(){
        // adapter.getAddPosition() serves as the current card count. With a limit of 5, a value of
        // 5 shows the limit dialog and 4 opens FragmentBindCreditCard for a result. Before any
        // list has loaded the limit is 0, so the dialog always shows.
        if(((PaymentCardManageContract.Presenter) getPre().getSub()).isCardLimitReached(adapter.getAddPosition())) {
            showCardLimitDialog();
        } else {
            addBackFragmentForResult(this, FragmentBindCreditCard.newInstance());
        }
    }

    private void showCardLimitDialog(){
        if(dialog == null){
            dialog = new DialogBuilder(this);
        }
        dialog.showHintWithListener("", getString(R.string.add_new_card_upper_limit,
                        ((PaymentCardManageContract.Presenter) getPre().getSub()).getCardLimit()+""),
                R.string.ok, null);
    }

    private void onAdClick(View clickView){
        // The ad model is read from the image's tag under key_tag_glide_ad_image. An untagged
        // image does nothing.
        HomeAdvertModel homeAdvertModel = (HomeAdvertModel) clickView.getTag(R.id.key_tag_glide_ad_image);
        if(homeAdvertModel != null) {
            HomeAdJumper.gotoHomeAdvertAndTrack(getActivity(), this, homeAdvertModel);
        }
    }

    private void setupAdapter(){
        // Starts from an empty list and reattaches the long-press listener, because every list
        // shown gets a new adapter.
        adapter = new AdapterPaymentCards(getContext(), new ArrayList<>(), this);
        rvCreditCards.setAdapter(adapter);
        adapter.setLongClickListener(itemClickListener);
    }

    @Override
    public void showDeletedCard(CreditCardModel card) {
        // The card is removed from the adapter's items by equals, and the whole list is rebound.
        // The edit item hides when nothing is left, and delete mode ends.
        adapter.getItems().remove(card);
        adapter.notifyDataSetChanged();
        ToolbarHelper.setMenuItemVisible(mFragmentView, R.id.menu_edit, ListUtils.isNotEmpty(adapter.getItems()));
        setEditMode(false);
    }

    @Override
    public void showAd(HomeAdContainerModel adContainer) {
        // A null container or an empty ad list hides the whole ad area instead. Otherwise the area
        // gets a white background, the pager is shown, and a new HomeAdvertAdapter fills it and
        // builds the page indicators in llAdNum.
        if(adContainer != null && ListUtils.isNotEmpty(adContainer.getHomeAdList())){
            flAd.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
            vpAd.setVisibility(View.VISIBLE);
            new HomeAdvertAdapter(getContext(), vpAd, this).setDataWithIndicators(adContainer.getHomeAdList(), llAdNum,
                    R.drawable.ic_home_banner_point_sel, R.drawable.ic_home_banner_point_default);
        } else {
            flAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideAd() {
        flAd.setVisibility(View.GONE);
    }

    @Override
    public void showNetError() {
        showErrorMsg(getString(R.string.net_error_tip));
    }

    private void goBack(){
        // Request page code 99 pops back to the FragmentBindCreditCard entry with a result. Any
        // other caller gets the normal back step.
        if(getRequestPageCode() == 99){
            popBackJumpForResult(FragmentBindCreditCard.TAG);
        } else {
            processBack();
        }
    }

    private void setEditMode(boolean editMode){
        // The icon, the adapter's mode and a rebind of every row change together, so the rows
        // redraw in the new mode.
        updateEditIcon(editMode);
        adapter.setDeleteMode(editMode);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void updateEditIcon(boolean editMode){
        // The toolbar is looked up on each call, so showTitleBarView must already have inflated
        // the edit item.
        Toolbar toolbar = (Toolbar) mFragmentView.findViewById(R.id.tb_title_container);
        MenuItem menuEdit = toolbar.getMenu().findItem(R.id.menu_edit);
        menuEdit.setIcon(editMode ? R.drawable.ic_address_done : R.drawable.ic_address_title_edit);
    }

    private void deleteCardAt(int position){
        // Positions outside the items list are ignored, so a stale position from a dialog opened
        // before the list changed cannot index past the end.
        if(position < 0 || position >= adapter.getItems().size()){
            return;
        }
        showProcessLoading();
        CreditCardModel pendingCard = (CreditCardModel) adapter.getItems().get(position);
        ((PaymentCardManageContract.Presenter) getPre().getSub()).deleteCard(pendingCard);
    }

    private void confirmDeleteCard(int position){
        // Each request gets a fresh dialog, and the lambdas capture the position. Confirming
        // deletes the card and sends the confirm event, while cancelling only sends the cancel
        // event.
        new DialogBuilder(this).showCustomHint(null, R.string.delete_credit_card_dialog_title, R.string.remove, R.string.cancel,
                (dialog, which) -> {
                    deleteCardAt(position);
                    sendCountlyEvent("paymentcards_remove_confirm_click");
                },
                (dialog, which) -> sendCountlyEvent("paymentcards_remove_cancel_click"));
    }

}
