/*
 * Page where a card is typed in and bound. initView finds and sets up the inputs, initListener
 * adds the formatting watchers, and bindData asks the presenter for the agreement link, the
 * fingerprint settings and the bind status. The presenter answers through the View2 callbacks
 * below. Submitting validates the three inputs, stores them in editParams and sends the bind
 * request. The answer opens the result page, opens a password screen or shows a message, and a
 * password screen's result resends the stored card without new typing.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.pay.credit.CreditCardHelper;
import com.selritix.jollychic.ui.pay.credit.CreditPayUtil;
import com.selritix.jollychic.ui.pay.credit.model.BindCreditCardModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.adapter.HomeAdvertAdapter;
import com.selritix.jollychic.ui.pay.onekey.password.PaymentPasswordFragment;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;
import com.selritix.jollychic.ui.pay.onekey.result.FragmentBindCardResult;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * 绑定银行卡: the user enters a card (number, expiry, CVV) and saves it for one-key pay. The server
 * answers with the next step: done (the result page opens), or the payment password to set or
 * verify first, after which the card is sent again.
 */
public class FragmentBindCreditCard extends BaseFragment implements BindCardContract.View2 {

    public static final String TAG = "Storefront:" + FragmentBindCreditCard.class.getSimpleName();

    private CustomEditInputBox cardNumberInput;
    private CustomEditInputBox dateInput;
    private CustomEditInputBox cvvInput;
    private TextView tvAgreement;
    private Button btnBind;
    private FrameLayout flAd;
    private AutoScrollViewPager vpAd;
    private LinearLayout llAdNum;
    private ProgressBar pbLoading;

    /**
     * Created in initVariable; it must exist before initView, which uses it to set the agreement
     * text.
     */
    private CreditCardHelper cardHelper;
    /**
     * Null until the first submit that passes validation. While it is null, password results are
     * ignored.
     */
    private CreditCardPayEditParamsModel editParams;
    /**
     * Set only by showUserAgreement.
     */
    private String agreementUrl;

    public static FragmentBindCreditCard newInstance() {
        FragmentBindCreditCard fragment = new FragmentBindCreditCard();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public Presenter<BindCardContract.Presenter, BindCardContract.View2> createPresenter() {
        return new BindCardPresenter(this);
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return asBindCardView();
    }

    public BindCardContract.View2 asBindCardView() {
        return this;
    }

    private BindCardContract.Presenter getBindCardPresenter() {
        // getPre().getSub() must return the bind card contract's presenter, or this cast fails.
        return (BindCardContract.Presenter) getPre().getSub();
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {
        cardHelper = new CreditCardHelper();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle arguments) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.credit_card_title_name, null);
    }

    @Override
    public void initView(@NonNull Bundle arguments) {
        cardNumberInput = mFragmentView.findViewById(R.id.cib_credit_pay_cardNumber);
        dateInput = mFragmentView.findViewById(R.id.cib_credit_pay_data);
        cvvInput = mFragmentView.findViewById(R.id.cib_credit_pay_cvv);
        tvAgreement = mFragmentView.findViewById(R.id.tv_bind_card_agreement);
        btnBind = mFragmentView.findViewById(R.id.btn_bind_card);
        flAd = mFragmentView.findViewById(R.id.fl_payment_card_ad);
        vpAd = mFragmentView.findViewById(R.id.vp_payment_ad);
        llAdNum = mFragmentView.findViewById(R.id.ll_payment_ad_num);
        pbLoading = mFragmentView.findViewById(R.id.pbLoading);

        cardNumberInput.setHintText(getString(R.string.jp_card_number));
        dateInput.setHintText(getString(R.string.jp_expiry_hint));
        cvvInput.setHintText(getString(R.string.jp_cvv_hint));
        // Only the end slot gets a drawable, the card icon; the zeros leave start, top and bottom
        // empty.
        cardNumberInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_card_number, 0);
        cardHelper.setAgreementText(getContext(), tvAgreement);
    }

    @Override
    public void initListener(@NonNull Bundle arguments) {
        // Only the bind button and the agreement text are registered here. The back arrow gets
        // this fragment as its listener in showTitleBarView, and the banner adapter is handed the
        // fragment in showAd.
        setViewsOnClickListener(btnBind, tvAgreement);
        // The CVV box gets no watcher, so its text is taken exactly as typed.
        cardNumberInput.setTextWatcherForInputBox(new FormatWatcher(cardNumberInput));
        dateInput.setTextWatcherForInputBox(new FormatWatcher(dateInput));
    }

    @Override
    public void bindData(@NonNull Bundle arguments) {
        // The agreement answer arrives in showUserAgreement. Until then agreementUrl is null and a
        // tap on the agreement does nothing.
        getBindCardPresenter().loadUserAgreement();
        // loads the banner of this page (ad position 19)
        getBindCardPresenter().loadFingerprint();
        // fetches the device fingerprint settings the bind request is checked with
        getBindCardPresenter().queryBindCardStatus();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_bind_credit_card;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "Add Card";
    }

    /**
     * The saved cards page checks for this code to come back here.
     */
    @Override
    public short getPageCode() {
        return 99;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlTitleLeft:
                // The keyboard is hidden before going back, so it does not stay open over the
                // previous page.
                KeyboardUtils.hideKeyboard(getActivity());
                processBack();
                break;
            case R.id.btn_bind_card:
                submitCard();
                break;
            case R.id.tv_bind_card_agreement:
                openAgreement();
                break;
            case R.id.iv_ad:
                // The advert travels in the view's tag under key_tag_glide_ad_image; an image
                // without one is ignored.
                HomeAdvertModel advert = (HomeAdvertModel) view.getTag(R.id.key_tag_glide_ad_image);
                if (advert != null) {
                    HomeAdJumper.gotoHomeAdvertAndTrack(getActivity(), this, advert);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A password screen this page opened reports back with code 102; once the password is set or
     * verified the card is sent again.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel result) {
        // Example: code 102 with no data, or with data lacking the flag, resends the card. Data
        // with the flag set to false leaves the page as it is. Any other code, such as a return
        // from the agreement page, is ignored.
        if (result.getResponseCode() == 102 && editParams != null) {
            Bundle data = result.getResult();
            if (data == null || data.getBoolean("key_set_password_result", true)) {
                sendBindRequest();
            }
        }
    }

    private void submitCard() {
        // A failed check returns before anything is stored, so an earlier editParams is kept.
        if (!cardHelper.validateAllInputs(getContext(), cardNumberInput, dateInput, cvvInput)) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        editParams = new CreditCardPayEditParamsModel();
        // Dashes added by the number formatter are removed, so "1234-5678-9012-3456" is sent as
        // "1234567890123456".
        editParams.setCardNumber(cardNumberInput.getText().replaceAll("-", ""));
        CreditPayUtil.fillCardValidDate(editParams, dateInput);
        editParams.setCvv2(cvvInput.getText());
        getBindCardPresenter().verifyMasaFingerprint();
        sendBindRequest();
    }

    private void sendBindRequest() {
        // Not cancelable. hideLoading runs in every bind callback: success, failure and
        // showMessage.
        showLoading(false);
        // the card family goes along as the pay type, as the card is typed in
        getBindCardPresenter().bindCard(editParams, String.valueOf(cardHelper.getCardType(editParams.getCardNumber())));
    }

    private void openAgreement() {
        // Without a link from showUserAgreement, the tap does nothing.
        if (agreementUrl != null) {
            WebViewBundle bundle = new WebViewBundle.Builder(agreementUrl)
                    .setWebViewTitle(getString(R.string.bind_credit_card_agreement_underline))
                    .build();
            // Opened for result, so coming back from the page passes through onFragmentResult,
            // which ignores any code other than 102.
            addBackFragmentForResult(this, FragmentWebViewNew.getInstance(bundle));
        }
    }

    @Override
    public void onBindCardSuccess(BindCreditCardModel model) {
        hideLoading();
        // BIND_SUCCESS opens the result page. Each of the four phone and password statuses opens
        // the password screen in its matching mode, and that screen's code 102 result resends the
        // card. Any other status shows the server's message.
        switch (model.getBindStatus()) {
            case BindCreditCardModel.BIND_SUCCESS:
                addBackFragmentForResult(this, FragmentBindCardResult.newInstance());
                break;
            case BindCreditCardModel.BIND_PHONE:
                openPasswordPage(PwdViewParams.BIND_PHONE_SET_PWD);
                break;
            case BindCreditCardModel.VERIFY_PHONE:
                openPasswordPage(PwdViewParams.EXIST_PHONE_SET_PWD);
                break;
            case BindCreditCardModel.VERIFY_JP_PASSWORD:
                openPasswordPage(PwdViewParams.VERIFY_JP_SET_PWD);
                break;
            case BindCreditCardModel.VERIFY_JC_PASSWORD:
                openPasswordPage(PwdViewParams.VERIFY_JC_SET_PWD);
                break;
            default:
                showErrorMsg(model.getMessage());
                break;
        }
    }

    private void openPasswordPage(int mode) {
        // Opened for result, so that onFragmentResult receives the password outcome.
        addBackFragmentForResult(this, PaymentPasswordFragment.newInstance(new PwdViewParams.Builder(mode).build()));
    }

    @Override
    public void onBindCardFailed() {
        hideLoading();
        // Used when the request itself failed, so a generic network text is shown instead of a
        // server message.
        showErrorMsg(getString(R.string.net_error_tip));
    }

    @Override
    public void showUserAgreement(boolean isExsit, String url) {
        // A link is kept only when the server says the agreement exists. Otherwise the text is
        // hidden and the link cleared.
        agreementUrl = isExsit ? url : null;
        tvAgreement.setVisibility(isExsit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Hides the loading first, so a message from the presenter also ends the spinner of a
        // pending request.
        hideLoading();
        showMsg(message);
    }

    @Override
    public void showAd(HomeAdContainerModel adModel) {
        // A null model or an empty advert list hides the banner container, the same as a failed
        // load.
        if (adModel != null && ListUtils.isNotEmpty(adModel.getHomeAdList())) {
            flAd.setVisibility(View.VISIBLE);
            // onViewClick's iv_ad case expects each banner image made here to carry its advert
            // under key_tag_glide_ad_image.
            new HomeAdvertAdapter(getContext(), vpAd, this).setDataWithIndicators(adModel.getHomeAdList(), llAdNum,
                    R.drawable.ic_home_banner_point_sel, R.drawable.ic_home_banner_point_default);
        } else {
            hideAdOnFailure();
        }
    }

    @Override
    public void hideAdOnFailure() {
        flAd.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Also hides this page's own progress bar, so every path that ends loading clears both.
        super.hideLoading();
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * Keeps the card number as 4-digit groups and the expiry as MM/YY while the user types.
     */
    private class FormatWatcher implements CustomEditInputBox.TextWatcherForInputBox {

        /**
         * The box this watcher is attached to, compared by identity to pick the formatter.
         */
        private final CustomEditInputBox box;

        FormatWatcher(CustomEditInputBox box) {
            this.box = box;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the card number and date boxes get this watcher, so any other box here is the
            // date box.
            if (box == cardNumberInput) {
                cardHelper.formatCardNumberInput(s, cardNumberInput);
            } else {
                cardHelper.formatExpiryInput(s, start, dateInput);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
