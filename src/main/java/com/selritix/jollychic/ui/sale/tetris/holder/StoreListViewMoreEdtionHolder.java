/*
 * Shows a view-more label with a loading spinner. A tap shows the spinner, hides the label and
 * passes the click to the shared click listener. Taps that arrive while the spinner is visible are
 * ignored. markNeedImpress restores the label and hides the spinner again.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;

public class StoreListViewMoreEdtionHolder extends BaseEdtionHolder {

    @BindView(R.id.tv_recommend_store_more)
    TextView tvViewMore;
    @BindView(R.id.pb_recommend_store)
    ProgressBar pbLoading;

    public StoreListViewMoreEdtionHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModel) {
        setWrapContentHeight(getItemView());
        if (edtionModel instanceof StoreListViewMoreEdtionModule) {
            StoreListViewMoreEdtionModule viewMoreModule = (StoreListViewMoreEdtionModule) edtionModel;
            ViewUtils.setVisibility(viewMoreModule.isPressClick() ? View.VISIBLE : View.GONE);

            ViewUtils.setVisibility(viewMoreModule.isPressClick() ? View.INVISIBLE : View.VISIBLE);

            // The bound module travels to the shared click listener as the tapped view's tag.
            tvViewMore.setTag(viewMoreModule);

            bindViewMoreClick();
        }
    }

    @Override
    public void markNeedImpress(BaseNativeEdtionModule module) {
        super.markNeedImpress(module);

        ViewUtils.show(tvViewMore);
        ViewUtils.hide(pbLoading);
    }

    private void bindViewMoreClick() {
        // Each bind replaces the previous listener, because a view holds a single click listener.
        tvViewMore.setOnClickListener(view -> {
            if (pbLoading.getVisibility() != View.VISIBLE) {
                ViewUtils.show(pbLoading);
                // INVISIBLE, unlike GONE, keeps the label's layout space while the spinner shows.
                ViewUtils.setVisibility(View.INVISIBLE, tvViewMore);

                getClickListener().onClick(view);
            }
        });
    }
}
