/*
 * Hosts product-detail pages as child fragments in a stack of at most two, where the last entry is
 * the visible page that receives forwarded pause, result, callback, share and coupon events. Each
 * new child gets a fresh "GoodsDetail" trace model: the first child derives it from the
 * container's own arguments, and later children derive it from the page they replace. Back presses
 * pop the front child and re-show the one below it, or close the container when none is left. The
 * public helpers open dialogs and navigate, and child pages are the evident callers.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.cart.SelectOffer.FragmentSelectOffer;
import com.selritix.jollychic.ui.account.cart.freeshipping.FragmentFreeShippingRecommendGoods;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.coupon.FragmentDialogGoodsCoupon;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detail.model.NoticeDialogParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.ShippingTipDialogParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareDialogParamsModel;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.sale.brand.FragmentBrandGoods;
import com.selritix.jollychic.ui.sale.category.category.model.BrandBundle;
import com.selritix.jollychic.ui.sale.event.FragmentSalesEvents;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.similar.FragmentSimilarGoods;

import java.util.LinkedList;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 描述：详情页组装容器。
 */
public class FragmentGoodsDetailHome extends BaseFragment {
	public static final String TAG = "Storefront:" + FragmentGoodsDetailHome.class.getCanonicalName();

	/**
	 * Child pages, oldest first. getLast() is the visible page. removeOldestFragment keeps the
	 * list at no more than two entries.
	 */
	private LinkedList<FragmentGoodsDetailNew> detailFragments;
	/**
	 * Copied from GoodsDetailBundle in initVariable and false if the bundle is absent. It must be
	 * true for the three page-code branches of popOrOpenShoppingBag that jump back by class tag.
	 */
	private boolean sourceFromCart;
	/**
	 * Stays null until showShareDialog creates it. onActivityResult forwards every result to it
	 * while it is non-null.
	 */
	private CallbackManager callbackManager;
	/**
	 * sku弹层dialog
	 */
	private FragmentDialogSKU skuDialog;
	/**
	 * coupon弹层dialog
	 */
	private FragmentDialogGoodsCoupon couponDialog;

	/**
	 * The bundle goes into arguments under "key_goods_detail_params", the key that
	 * checkGoodsDetailBundle and readGoodsDetailParams both read.
	 */
	public static FragmentGoodsDetailHome newInstance(GoodsDetailBundle bundle) {
		FragmentGoodsDetailHome fragment = new FragmentGoodsDetailHome();
		putGoodsDetailBundle(bundle, fragment);
		return fragment;
	}

	private static void putGoodsDetailBundle(GoodsDetailBundle bundle, FragmentGoodsDetailHome fragment) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("key_goods_detail_params", bundle);
		fragment.setArguments(arguments);
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_goods_detail_home;
	}

	@Override
	public short getPageCode() {
		return 89;
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	@Override
	public String getTagGAScreenName() {
		return "GoodsDetail";
	}

	@Override
	public boolean isContainerView() {
		return true;
	}

	@Override
	public void initVariable(@NonNull Bundle arguments) {
		detailFragments = new LinkedList<>();
		readGoodsDetailParams(arguments);
	}

	@Override
	public void bindData(@NonNull Bundle arguments) {
		// The whole arguments Bundle, not only the GoodsDetailBundle, becomes the first child's
		// arguments.
		if (checkGoodsDetailBundle()) {
			addGoodsDetailFragment(arguments);
		}
	}

	@Override
	protected void onPauseActive() {
		// Only the front child needs pausing here, because addGoodsDetailFragment paused the
		// hidden one before hiding it.
		if (!isLastFragmentInactive()) {
			detailFragments.getLast().onPauseActiveFacade();
		}
	}

	@Override
	protected void onFragmentResult(@NonNull FragmentResultParamsModel resultModel) {
		if (!isLastFragmentInactive()) {
			// Runs before forwarding, so the front child's previous view name is refreshed when
			// the result arrives.
			updatePreviousViewName();
			detailFragments.getLast().onFragmentResultFacade(resultModel);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
		//Coupon返回结果处理
		if (data != null) {
			// A coupon result needs both extra "key_coupon" equal to 1 and RESULT_OK. It is
			// handled before the front child receives the same result below.
			boolean isResult4GoodsCoupon = data.getIntExtra("key_coupon", 0) == 1;
			if (resultCode == Activity.RESULT_OK && isResult4GoodsCoupon) {
				handleCouponResult();
			}
		}
		if (!isLastFragmentInactive()) {
			detailFragments.getLast().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public ViewTraceModel getViewTraceModel() {
		// Builds a new model from the front child's fields rather than returning the child's own
		// object. It falls back to the base model when no usable child exists.
		return isLastFragmentInactive() ? super.getViewTraceModel() : buildViewTraceModelFromLast();
	}

	@Override
	public void onKeyBack() {
		popDetailPage();
	}

	@Override
	public int onCallback(int callbackType, int callbackKey, Intent extras) {
		return isLastFragmentInactive() ?
				super.onCallback(callbackType, callbackKey, extras) :
				detailFragments.getLast().onCallback(callbackType, callbackKey, extras);
	}

	@Override
	public void doGlobalEvent(short eventCode, @NonNull Bundle data) {
		// Events go to every child that reports isActive, including the hidden one, but only while
		// the front child is usable.
		if (!isLastFragmentInactive()) {
			for (FragmentGoodsDetailNew fragment : detailFragments) {
				if (fragment.isActive()) {
					fragment.doGlobalEvent(eventCode, data);
				}
			}
		}
	}

	/**
	 * Removal of the oldest page, hiding of the previous one and adding of the new one share a
	 * single transaction. For example, with [A, B], adding C removes A, pauses and hides B, and
	 * leaves the list as [B, C].
	 */
	public void addGoodsDetailFragment(@NonNull Bundle arguments) {
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		removeOldestFragment(transaction);
		//隐藏上一个活动的Fragment
		FragmentGoodsDetailNew lastFragment = null;
		if (ListUtils.size(detailFragments) > 0) {
			lastFragment = detailFragments.getLast();
		}
		if (lastFragment != null) {
			lastFragment.onPauseActiveFacade();
			transaction.hide(lastFragment);
		}
		//显示新的FragmentNew
		FragmentGoodsDetailNew fragment = FragmentGoodsDetailNew.newInstance(arguments);
		// Must run before the add, because it writes "key_view_trace_model" into the new child's
		// arguments, which the child reads once started.
		changeViewTraceModel(lastFragment, fragment);
		transaction.add(R.id.rlGoodsDetailHome, fragment);
		transaction.commitAllowingStateLoss();
		detailFragments.add(fragment);
	}

	private void changeViewTraceModel(BaseFragment lastFragment, FragmentGoodsDetailNew fragment) {
		// Without an arguments Bundle there is nowhere to store the new trace model. The problem
		// is reported through ToolException and the trace setup is skipped.
		if (fragment.getArguments() == null) {
			ToolException.throwIllegalStateExceptionError(FragmentGoodsDetailHome.class.getSimpleName(),
					"changeViewTraceModel() \u6570\u636e\u5f02\u5e38");
			return;
		}
		// The source model is the previous child's, or the container's argument model for the
		// first page. ensureViewTraceModel replaces a null with a blank "GoodsDetail" model.
		ViewTraceModel oldVTM = ensureViewTraceModel(resolveViewTraceModel(lastFragment));
		updateViewTraceModel(lastFragment, fragment, oldVTM);
		// Clears the non-hereditary and item spm of the source model only after the new model has
		// been built, so those values do not carry over.
		resetViewTraceSpm(oldVTM);
	}

	private ViewTraceModel resolveViewTraceModel(BaseFragment lastFragment) {
		return lastFragment != null ? lastFragment.getViewTraceModel() : getArgumentViewTraceModel();
	}

	/**
	 * 设置PreviousViewName、rootSpm，保存到新Fragment的ViewTraceModel中。
	 */
	private void updateViewTraceModel(BaseFragment oldFragment,
			FragmentGoodsDetailNew newFragment,
			ViewTraceModel oldVTM) {
		// First page: root spm comes from SpmUtils.getSpm(oldVTM) and the previous view name stays
		// the container's own. Opening C from page B gives root spm "REC" and sets the previous
		// view name to B's view name.
		boolean isRecSpm = oldFragment != null;
		//新的rootSpm要进行转换
		String newRootSpm = isRecSpm ? "REC" : SpmUtils.getSpm(oldVTM);
		//新的pvi取旧的vn，无旧Fragment时沿用旧的pvi
		String newPvi = isRecSpm ? oldVTM.getViewName() : oldVTM.getPreviousViewName();

		ViewTraceModel newVTM = new ViewTraceModel("GoodsDetail");
		newVTM.setRootSpm(newRootSpm);
		newVTM.setPreviousViewName(newPvi);
		// getArguments() is non-null here because changeViewTraceModel returns early otherwise.
		newFragment.getArguments().putParcelable("key_view_trace_model", newVTM);
	}

	private void resetViewTraceSpm(ViewTraceModel oldVTM) {
		oldVTM.setNonhereditarySpm(null);
		oldVTM.setItemSpm(null);
	}

	@NonNull
	private ViewTraceModel buildViewTraceModelFromLast() {
		// The view name is always "GoodsDetail". When the child has no model, only that name is
		// set.
		ViewTraceModel viewTraceModel = new ViewTraceModel("GoodsDetail");
		ViewTraceModel lastVTM = detailFragments.getLast().getViewTraceModel();
		if (lastVTM != null) {
			viewTraceModel.setPreviousViewName(lastVTM.getPreviousViewName());
			viewTraceModel.setRootSpm(lastVTM.getRootSpm());
			viewTraceModel.setPageViewId(lastVTM.getPageViewId());
			viewTraceModel.setItemSpm(lastVTM.getItemSpm());
		}
		return viewTraceModel;
	}

	/**
	 * 检查详情页上一个页面的viewTraceModel是否存在
	 */
	@NonNull
	private ViewTraceModel ensureViewTraceModel(ViewTraceModel newVTM) {
		// Substitutes a usable model after reporting, so callers never receive null.
		if (newVTM == null) {
			newVTM = new ViewTraceModel("GoodsDetail");
			ToolException.throwIllegalStateExceptionError(FragmentGoodsDetailHome.class.getSimpleName(),
					"\u8be6\u60c5\u9875\u4e0a\u4e00\u4e2a\u9875\u9762viewTraceModel\u4e3a\u7a7a");
		}
		return newVTM;
	}

	private void removeOldestFragment(FragmentTransaction transaction) {
		//同时存在2个Fragment，情况下移除最老的Fragment
		if (ListUtils.size(detailFragments) >= 2) {
			FragmentGoodsDetailNew oldestFragment = detailFragments.removeFirst();
			// The evicted child is flagged and removed in the same transaction that adds the new
			// page.
			oldestFragment.setSkipStopPv(true);
			transaction.remove(oldestFragment);
		}
	}

	private ViewTraceModel getArgumentViewTraceModel() {
		// Returns null when arguments exist but lack the key, and ensureViewTraceModel handles
		// that case.
		return getArguments() != null ?
				(ViewTraceModel) getArguments().getParcelable("key_view_trace_model") :
				new ViewTraceModel(getTagGAScreenName());
	}

	/**
	 * 最前端fragment的pvi设为当前页面的pvi
	 */
	private void updatePreviousViewName() {
		// Called only from onFragmentResult after the front child was checked, so
		// getViewTraceModel below goes through buildViewTraceModelFromLast.
		ViewTraceModel viewTraceModel = detailFragments.getLast().getViewTraceModel();
		if (viewTraceModel == null) {
			ToolException.throwIllegalStateExceptionError(FragmentGoodsDetailHome.class.getSimpleName(),
					"\u8be6\u60c5\u9875\u4e0a\u4e00\u4e2a\u9875\u9762viewTraceModel\u4e3a\u7a7a");
		} else {
			viewTraceModel.setPreviousViewName(getViewTraceModel().getPreviousViewName());
		}
	}

	/**
	 * 1、当前Fragment为空或者FragmentList的长度为0，则关闭当前类
	 * 2、若FragmentList的长度为1弹出最后一个Fragment，关闭当前类
	 * 3、若FragmentList的长度大于1，移除最后一个，显示前一个Fragment
	 */
	public void popDetailPage() {
		// With no usable front page, the container closes itself through the base back handling.
		if (isLastFragmentInactive()) {
			super.onKeyBack();
			return;
		}

		final int listSize = ListUtils.size(detailFragments);
		// Reaching this point means the list is non-empty, so any size other than 1 takes the
		// pop-and-show path.
		if (listSize == 1) {
			popFinalFragment();
		} else {
			popAndShowPrevious();
		}
	}

	//移除最后的Fragment，同时关闭自身
	private void popFinalFragment() {
		// The child is removed from the list before the container closes, so the list never holds
		// a removed fragment.
		FragmentGoodsDetailNew lastDetailFragment = detailFragments.removeLast();
		removeFragment(lastDetailFragment);
		super.onKeyBack();
	}

	/**
	 * 移除最后的Fragment，显示前一个Fragment
	 */
	private void popAndShowPrevious() {
		// With [A, B], B is removed, A receives a back result from buildBackResultModel, and A is
		// then shown again.
		removeFragment(detailFragments.removeLast());
		FragmentGoodsDetailNew previousFragment = detailFragments.getLast();
		previousFragment.onFragmentResultFacade(buildBackResultModel());
		showFragment(previousFragment);
	}

	//检查详情页容器或最前端Fragment是否不可用
	private boolean isLastFragmentInactive() {
		// Nearly every forwarding method checks this first, because the container view, the
		// activity or the front child's attachment can each be missing.
		return mFragmentView == null
				|| getActivity() == null
				|| ListUtils.size(detailFragments) == 0
				|| detailFragments.getLast() == null
				|| detailFragments.getLast().getActivity() == null;
	}

	private boolean checkGoodsDetailBundle() {
		// A missing bundle is reported through ToolException, and bindData then adds no page.
		boolean isSuccess = getArguments() != null
				&& getArguments().getSerializable("key_goods_detail_params") != null;
		if (!isSuccess) {
			ToolException.throwIllegalStateExceptionError(FragmentGoodsDetailHome.class.getSimpleName(),
					"checkGoodsDetailBundle() \u6570\u636e\u5f02\u5e38");
		}
		return isSuccess;
	}

	/**
	 * Each removal or show is committed in its own transaction, and a null fragment is ignored.
	 */
	private void removeFragment(FragmentGoodsDetailNew fragment) {
		if (fragment != null) {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.remove(fragment);
			transaction.commitAllowingStateLoss();
		}
	}

	private void showFragment(FragmentGoodsDetailNew fragment) {
		if (fragment != null) {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.show(fragment);
			transaction.commitAllowingStateLoss();
		}
	}

	private void readGoodsDetailParams(@NonNull Bundle bundle) {
		// sourceFromCart keeps its default false when the bundle is absent.
		GoodsDetailBundle detailBundle = (GoodsDetailBundle) bundle.getSerializable("key_goods_detail_params");
		if (detailBundle != null) {
			sourceFromCart = detailBundle.isSourceFromCart();
		}
	}

	public FragmentResultParamsModel buildBackResultModel() {
		FragmentResultParamsModel resultModel = new FragmentResultParamsModel("GoodsDetail");
		resultModel.setRequestCode(22);
		return resultModel;
	}

	public void gotoLogin(int requestCode) {
		if (!isLastFragmentInactive()) {
			// Login is started only while a usable front page exists.
			gotoLoginActivity(2000, requestCode);
		}
	}

	public void showSkuDialog(SkuParamsBundleModel paramsModel) {
		// Kept in a field so handleSkuResult and getSkuDialog can reach the open dialog.
		skuDialog = FragmentDialogSKU.newInstance(paramsModel);
		skuDialog.showDialog(getActivity().getSupportFragmentManager(), this,
				(short) 1);
	}

	public void showNoticeDialog(NoticeDialogParamsModel dialogParamsModel) {
		FragmentDialogNotice.newInstance(dialogParamsModel).show(getActivity().getSupportFragmentManager(), "");
	}

	public void handleSkuResult(Intent data) {
		SkuUtils.handlePicGalleryResult(this, skuDialog, data);
	}

	public void processDeepLink(String deepLinkKey) {
		if (!TextUtils.isEmpty(deepLinkKey)) {
			DeepLinkManager.getInstance().processDeepLink4AppInner(this, deepLinkKey);
		}
	}

	public void openHomeAdvert(HomeAdvertModel advertModel) {
		if (advertModel != null) {
			HomeAdJumper.gotoHomeAdvertAndTrack(getActivity(), this, advertModel);
		}
	}

	public void openBrandRecommend(GoodsBrandRecommendModel brandRecommendModel) {
		// A brand id of 0 opens nothing. Land page type 1 opens the link in a web view titled with
		// the brand name, type 2 handles the link as a deep link, and any other type opens the
		// brand goods listing.
		if (brandRecommendModel.getBrandId() == 0) {
			return;
		}
		int landPageType = brandRecommendModel.getLandPageType();
		String landPageLink = brandRecommendModel.getLandPageLink();
		if (landPageType == 1) {
			addBackFragmentForResult(this, FragmentWebViewNew.getInstance(new WebViewBundle
					.Builder(landPageLink)
					.setWebViewTitle(brandRecommendModel.getBrandName())
					.build()));
		} else if (landPageType == 2) {
			String deepLinkKey = landPageLink;
			processDeepLink(deepLinkKey);
		} else {
			addBackFragmentForResult(this, FragmentBrandGoods.newInstance(new BrandBundle
					.Builder(brandRecommendModel.getBrandId())
					.setCategoryName(brandRecommendModel.getBrandName())
					.build()));
		}
	}

	public void popOrOpenShoppingBag() {
		// Branches are tried in order and the first match wins. Codes 88, 97 and 45 also need
		// sourceFromCart, and when nothing matches the shopping bag is pushed.
		if (isEqualRequestPageCode((short) 35)) {
			popBackForResult(getPageCode(), getBackBundle());
		} else if (isEqualRequestPageCode((short) 87)) {
			String className = FragmentSelectOffer.TAG;
			popBackJumpForResult(className);
		} else if (isEqualRequestPageCode((short) 88) && sourceFromCart) {
			popBackJumpForResult(FragmentSalesEvents.TAG);
		} else if (isEqualRequestPageCode((short) 97) && sourceFromCart) {
			popBackJumpForResult(FragmentSimilarGoods.TAG);
		} else if (isEqualRequestPageCode((short) 45) && sourceFromCart) {
			popBackJumpForResult(FragmentFreeShippingRecommendGoods.TAG);
		} else {
			addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
		}
	}

	public void dismissSkuDialog() {
		// Only drops the reference and does not close the dialog.
		if (skuDialog != null) {
			skuDialog = null;
		}
	}

	public void goToHome() {
		changeFragmentToHome();
	}

	public void showShareDialog(ViewTraceModel viewTraceModel, int action, String discount) {
		if (viewTraceModel == null) {
			return;
		}
		// A new manager is created for every share, so onActivityResult forwards to the latest
		// one.
		callbackManager = CallbackManager.Factory.create();
		ShareDialogParamsModel shareParams = new ShareDialogParamsModel
				.Builder(viewTraceModel, 0, String.valueOf(action))
				.isShowDes(true)
                .setFeatureCode(discount)
				.setTitle(getString(R.string.goodsDetail_share_gift_title))
				.setContent(getString(R.string.goodsDetail_share_gift_tip))
				.build();
		FragmentDialogShare dialogShare = FragmentDialogShare.newInstance(shareParams);
		dialogShare.setFacebookCallbacks(shareCallback, callbackManager);
		dialogShare.showDialog(getActivity().getSupportFragmentManager(), this, (short) 4);
	}

	/**
	 * 商品详情优惠券
	 */
	public void showCouponDialog(GoodsCouponParamsModel paramsModel) {
		// Kept so updateCouponList can refill the dialog and handleCouponResult can clear it.
		couponDialog = FragmentDialogGoodsCoupon.newInstance(paramsModel);
		couponDialog.showDialog(getActivity().getSupportFragmentManager(), this, (short) 8);
	}

	public void updateCouponList(GoodsCouponListModel couponListModel) {
		// Skipped when no dialog has been shown or the dialog is hidden.
		if (couponDialog != null && !couponDialog.isHidden()) {
			couponDialog.bindCouponList(couponListModel);
		}
	}

	private void handleCouponResult() {
		if (!isLastFragmentInactive()) {
			// Clears the open coupon list, then has the front page reload its goods.
			if (couponDialog != null) {
				couponDialog.clearCouponList();
			}
			detailFragments.getLast().refreshGoods();
		}
	}

	/**
	 * 来源已是对应闪购页时直接返回，否则按deeplink跳转
	 */
	public void jumpToFlash(String deepLink) {
		// The URI authority is compared case-insensitively, and the previous view name is compared
		// exactly. With authority "flashsale" and previous view name "flashContainer", the page
		// pops back and reports the tracecode with "flash" prepended. Any other combination opens
		// the deep link and reports the tracecode unchanged.
		Uri uri = Uri.parse(deepLink);
		if (uri != null) {
			String currentPageViewName = getViewTraceModel().getPreviousViewName();
			String scheme = uri.getAuthority();
			boolean isFlash = ("flashsale".equalsIgnoreCase(scheme) && "flashContainer".equals(currentPageViewName));
			boolean isSpecialFlash = ("specialflash".equalsIgnoreCase(scheme) && "SpecialFlash".equals(currentPageViewName));
			String tracecode = uri.getQueryParameter("tracecode");
			if (!isFlash && !isSpecialFlash) {
				DeepLinkManager.getInstance().processDeepLink4AppInner(this, deepLink);
				sendCountlyEvent("jumptoflash_click", new String[]{"lcm"}, new String[]{tracecode});
			} else {
				popBackForResult(getPageCode(), getBackBundle());
				String newTracecode = "flash" + tracecode;
				sendCountlyEvent("jumptoflash_click", new String[]{"lcm"}, new String[]{newTracecode});
			}
		}
	}

	public void showShippingTipDialog(ShippingTipDialogParamsModel tipDialogParamsModel) {
		// A null model opens nothing.
		if (tipDialogParamsModel != null) {
			FragmentDialogDepotTips.newInstance(tipDialogParamsModel).show(getActivity().getSupportFragmentManager(), "");
		}
	}

	public void pushFragment(@NonNull BaseFragment fragment) {
		addBackFragmentForResult(this, fragment);
	}

	public FragmentDialogSKU getSkuDialog() {
		return skuDialog;
	}

	/**
	 * Maps share success, cancel and error to a flag and one of three fixed messages for the front
	 * page.
	 */
	private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
		@Override
		public void onSuccess(Sharer.Result result) {
			notifyShareResult(true, "success");
		}

		@Override
		public void onCancel() {
			notifyShareResult(false, "cancel");
		}

		@Override
		public void onError(FacebookException error) {
			notifyShareResult(false, "failed");
		}
	};

	private void notifyShareResult(boolean isSuccess, String msg) {
		// Dropped when the front page is not usable.
		if (!isLastFragmentInactive()) {
			detailFragments.getLast().shareFacebook(isSuccess, msg);
		}
	}

}
