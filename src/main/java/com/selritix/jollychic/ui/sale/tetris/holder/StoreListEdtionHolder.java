/*
 * Shows one store row: logo, name, score bar, follower count, follow controls and a three-column
 * grid of the store's goods. bindModule acts only on a StoreListEdtionModule with a non-null store
 * model. Otherwise the views keep whatever an earlier bind put there. bindStore fills the header
 * and tags its clickable views for the shared click listener. bindGoods installs a fresh layout
 * manager and adapter on the goods grid. Both receive the module id as the block position used in
 * tracking values.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BannerPagerAdapter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.sale.tetris.AdapterScoreStoreGoods;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListEdtionModule;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.StoreGridItemDecoration;

public class StoreListEdtionHolder extends BaseEdtionHolder {

    @BindView(R.id.cl_explore_store)
    ConstraintLayout clExplore;
    @BindView(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rb_store)
    ProgressBar rbStore;
    @BindView(R.id.tv_store_score)
    TextView tvStoreScore;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_store_follow_num)
    TextView tvStoreFollowNum;
    @BindView(R.id.tv_un_follow)
    TextView tvUnFollow;
    @BindView(R.id.tv_following)
    TextView tvFollowing;
    @BindView(R.id.rl_store_goods)
    RecyclerView rvStoreGoods;

    /**
     * Copied from each bound module before bindStore reads it; the value 1 hides both follow
     * labels.
     */
    private int storeType;

    public StoreListEdtionHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);

        // The spacing decoration is added once, in the constructor, because bindGoods runs on
        // every bind and each added decoration contributes its own offsets.
        rvStoreGoods.addItemDecoration(new StoreGridItemDecoration(DensityUtils.dipToPx(getContext(), 4.0F)));
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModel) {
        setWrapContentHeight(getItemView());
        if (edtionModel instanceof StoreListEdtionModule) {
            StoreListEdtionModule storeListModule = (StoreListEdtionModule) edtionModel;
            storeType = storeListModule.getStoreType();

            CommonStoreModel storeModel = storeListModule.getStoreModel();
            if (storeModel != null) {
                bindStore(storeModel, storeListModule.getModuleId());
                bindGoods(storeModel, storeListModule.getModuleId());
            }
        }
    }

    private void bindStore(CommonStoreModel model, int blockPosition) {
        // The score string is parsed to a double and scaled against a 5-point maximum. A zero
        // result hides the bar and the score text together.
        int percent = GoodsHelper.calculatePercent(NumberUtils.toDouble(model.getStoreScore()), 5);

        ImageLoader.getInstance().load(model.getStoreLogoImage())
                .with(getContext())
                .placeholder(R.drawable.ic_store_icon_default_small)
                .into(ivStoreIcon);

        tvStoreName.setText(model.getStoreName());

        ViewUtils.setVisibility(percent == 0 ? View.GONE : View.VISIBLE, rbStore, tvStoreScore);
        if (percent != 0) {
            rbStore.setProgress(percent);
            tvStoreScore.setText(model.getStoreScore());
        }

        tvStoreFollowNum.setText(getContext().getString(R.string.follow_num, model.getFollowers()));

        // The store model is attached to the container as a keyed tag, so the shared click
        // listener can tell which store was tapped.
        clExplore.setTag(R.id.key_item_model, model);
        clExplore.setOnClickListener(getClickListener());
        // The tracking value comes from the page id and module id as strings; for example, page 3
        // and module 12 give buildSpm("3", "12", "").
        SpmUtils.setSpmItemValue(clExplore, SpmUtils.buildSpm(getPageId() + "", blockPosition + "", ""));

        if (1 == storeType) {
            ViewUtils.hide(tvFollowing, tvUnFollow);
        } else {
            // An isFollow of 1 shows only the following label; any other value shows only the
            // follow button.
            tvUnFollow.setVisibility(model.getIsFollow() == 1 ? View.GONE : View.VISIBLE);
            tvFollowing.setVisibility(model.getIsFollow() == 1 ? View.VISIBLE : View.GONE);
            tvUnFollow.setOnClickListener(getClickListener());
            // The follow button carries the store model, and under key_item_tag the following
            // label, so the click listener can reach both from the clicked view.
            tvUnFollow.setTag(model);
            ViewUtils.setTag(tvUnFollow, R.id.key_item_tag, tvFollowing);
        }
    }

    private void bindGoods(CommonStoreModel model, int blockPosition) {
        // A new three-column manager and adapter are created on each bind, so the grid always
        // reflects the currently bound store.
        ExceptionGridLayoutManager layoutManager = new ExceptionGridLayoutManager(getContext(), 3, BannerPagerAdapter.class.getSimpleName());

        rvStoreGoods.setFocusableInTouchMode(false);
        rvStoreGoods.requestFocus();
        rvStoreGoods.setLayoutManager(layoutManager);
        rvStoreGoods.setNestedScrollingEnabled(false);

        AdapterScoreStoreGoods adapter = new AdapterScoreStoreGoods(getContext(), model.getGoodsList(), getClickListener(), model);
        // The goods adapter receives the page id and the module id, the same pair used in the
        // store header's tracking value.
        adapter.setModulePosition(getPageId());
        adapter.setBlockPosition(blockPosition);

        rvStoreGoods.setAdapter(adapter);

    }
}
