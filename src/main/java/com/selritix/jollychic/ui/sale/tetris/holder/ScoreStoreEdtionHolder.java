/*
 * Shows a module's list of stores as pages in a view pager, with a row of dot indicators beneath
 * it. bindModule acts only on a ScoreStoreEdtionModule. It hides the item for any other module or
 * for an empty store list. The pager adapter is built once and then reused, so later binds do not
 * replace the stores already shown. markNeedImpress drops the adapter and empties the pager and
 * the dot row, so the next bindModule rebuilds them from the current module.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.AdapterScoreStore;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ScoreStoreEdtionModule;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;

public class ScoreStoreEdtionHolder extends BaseEdtionHolder {

    @BindView(R.id.vp_score_store)
    RtlViewPager vpStore;
    @BindView(R.id.ll_store_point)
    LinearLayout llStorePoint;

    /**
     * Null until the first non-empty bind, and null again after markNeedImpress; while it is set,
     * loadStoreList skips building pages.
     */
    private AdapterScoreStore adapter;

    public ScoreStoreEdtionHolder(Context context, View containView) {
        super(context, containView);
        ButterKnife.bind(this, containView);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModule) {
        if (edtionModule instanceof ScoreStoreEdtionModule) {
            setWrapContentHeight(getItemView());
            ScoreStoreEdtionModule scoreStoreEdtionModule = (ScoreStoreEdtionModule) edtionModule;
            loadStoreList(scoreStoreEdtionModule.getStoreList(), scoreStoreEdtionModule.getModuleId());
        } else {
            getItemView().setVisibility(View.GONE);
        }
    }

    @Override
    public void markNeedImpress(BaseNativeEdtionModule module) {
        super.markNeedImpress(module);
        // Clearing the adapter together with the old pages and dots means the next loadStoreList
        // fills empty containers.
        adapter = null;
        vpStore.removeAllViews();
        llStorePoint.removeAllViews();
    }

    private void loadStoreList(ArrayList<CommonStoreModel> storeList, int moduleId) {
        if (ListUtils.isEmpty(storeList)) {
            getItemView().setVisibility(View.GONE);
        } else {
            // Visibility is restored on every non-empty bind because an earlier bind may have
            // hidden this item.
            getItemView().setVisibility(View.VISIBLE);

            if (adapter == null) {
                // The adapter gets the page id and module id before it is attached. It receives
                // the stores and the selected and normal dot drawables only after setAdapter.
                adapter = new AdapterScoreStore(getContext(), vpStore, getClickListener());
                adapter.showPage(getPageId());
                adapter.updateIndicators(moduleId);

                vpStore.setAdapter(adapter);
                adapter.setDataWithIndicators(storeList, llStorePoint, R.drawable.ic_home_store_select, R.drawable.ic_home_store_normal);
            }
        }
    }
}
