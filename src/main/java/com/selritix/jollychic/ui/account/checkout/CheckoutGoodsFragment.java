/*
 * Shows the goods of the order being checked out in a list on their own page. newInstance stores
 * the list in the arguments bundle, initVariable reads it back under the same key, initView finds
 * the list view, and bindData starts a background task only when the list has entries. The task
 * waits briefly off the main thread and then, on the main thread, attaches an OrderGoodsAdapter
 * and hides the loading indicator. onDestroy marks the fragment destroyed and cancels a running
 * task, so nothing is attached to a view that is gone.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ListView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.adapter.OrderGoodsAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * description: 确认页订单中的商品列表展示
 */
public class CheckoutGoodsFragment extends BaseFragment {

    private static final String TAG = "Shopfront:" + CheckoutGoodsFragment.class.getSimpleName();

    /**商品列表*/
    private ListView goodsListView;
    /**
     * Set in onDestroy and checked by the task on the main thread, so a result that arrives after
     * destruction is dropped rather than bound.
     */
    private boolean destroyed;
    /**
     * Kept so that onDestroy can cancel the task while it is still running.
     */
    private AsyncTask<Void, Void, Void> loadTask;
    /**商品列表*/
    private ArrayList<ShoppingGoodModel> goodsList;

    public static CheckoutGoodsFragment newInstance(ArrayList<ShoppingGoodModel> goodsList) {
        Bundle args = new Bundle();

        // An empty or null list is not stored, so the bundle then carries no entry under this key.
        if(ListUtils.isNotEmpty(goodsList)){
            args.putParcelableArrayList("key_checkout_goods", goodsList);
        }

        CheckoutGoodsFragment fragment = new CheckoutGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.text_title_checkout_goods, null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Uses the same key that newInstance writes.
        goodsList = (ArrayList<ShoppingGoodModel>) savedInstanceState.getSerializable("key_checkout_goods");
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        goodsListView = (ListView)mFragmentView.findViewById(R.id.lvShippingGoods);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // With no goods, no task runs and the loading indicator is never shown.
        if(!ListUtils.isEmpty(goodsList)){
            loadGoods();
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Only a running task is cancelled. cancel(true) interrupts its sleep, and AsyncTask then
        // skips onPostExecute, so the loading indicator has to be hidden here instead.
        if(loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING){
            loadTask.cancel(true);
            hideLoading();
        }
        super.onDestroy();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_checkout_goods;
    }

    @Override
    public String getTagGAScreenName() {
        return "Product_Checkout_List";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 15;
    }

    private void loadGoods(){
        // The indicator shown here is hidden in showGoods once the adapter is set, or in onDestroy
        // if the task is cancelled first.
        showLoading();
        loadTask = new LoadGoodsTask(this);
        loadTask.execute();
    }


    /**
     * The task is static and holds the fragment only through a WeakReference, so a pending task
     * does not keep a finished fragment in memory.
     */
    private static class LoadGoodsTask extends AsyncTask<Void, Void, Void> {

        WeakReference<CheckoutGoodsFragment> fragmentRef;

        LoadGoodsTask(CheckoutGoodsFragment fragment) {
            // In a new task this field is still null, so the reference is always created.
            if(fragmentRef == null) {
                fragmentRef = new WeakReference<>(fragment);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The 200 ms sleep is skipped once the fragment has been collected. An interrupt from
            // cancel is caught and only printed.
            if(fragmentRef != null && fragmentRef.get() != null){
                try {
                    TimeUnit.MILLISECONDS.sleep(200);
                } catch (InterruptedException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showGoods(aVoid);
        }


        protected void showGoods(Void v) {
            super.onPostExecute(v);

            // The reference and the destroyed flag are both checked, because the fragment may be
            // collected or destroyed while the task slept. Only then is the adapter built from
            // goodsList and set on the list view.
            if(fragmentRef != null && fragmentRef.get() != null) {
                CheckoutGoodsFragment fragment = fragmentRef.get();

                if (fragment.getActivity() != null && !fragment.destroyed) {
                    OrderGoodsAdapter adapterCheckOutGoods = new OrderGoodsAdapter(fragment.getActivity(), fragment.goodsList);
                    fragment.goodsListView.setAdapter(adapterCheckOutGoods);
                    fragment.hideLoading();
                }
            }
        }
    }
}
