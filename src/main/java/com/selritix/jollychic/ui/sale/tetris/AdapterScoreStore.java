/*
 * Builds the pages of a store-card pager. For each CommonStoreModel, createView inflates a card,
 * binds its views onto this adapter's own fields, and fills them in bindStore, which also sets up
 * a three-column grid of the store's goods. The module and block positions set by showPage and
 * updateIndicators are shared by every page created afterwards. They feed the spm tracking values
 * and are handed to each goods adapter, so a page already built keeps the values it was created
 * with. All goods grids share one view pool and the one click listener given to the constructor.
 */
package com.selritix.jollychic.ui.sale.tetris;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.StoreGridItemDecoration;

/**
 * 评分商店
 */

public class AdapterScoreStore extends BannerPagerAdapter<CommonStoreModel> {

    /**
     * These view fields belong to the adapter, not to a page. After each createView they point at
     * the newest page's card, so they are only meaningful during that page's bindStore.
     */
    @BindView(R.id.cl_score_store_container)
    ConstraintLayout clStore;
    @BindView(R.id.rv_store_goods)
    RecyclerView rvStoreGoods;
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
    //事件处理
    private View.OnClickListener clickListener;
    //第几个模块里面
    private int modulePosition;
    //刷新的位置
    private int blockPosition;
    /**
     * One pool for every page, so goods item views can be reused across the separate store grids.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public AdapterScoreStore(Context context, ViewPager viewPager, View.OnClickListener clickListener) {
        super(context, viewPager);
        this.clickListener = clickListener;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public View createView(Context context, ViewGroup parent, CommonStoreModel model, int position) {
        View store = LayoutInflater.from(context).inflate(R.layout.item_score_store_detail,parent,false);
        // Binding onto the adapter replaces the previous page's views, so bindStore must run right
        // after it and before any other page is created.
        ButterKnife.bind(this,store);
        bindStore(context,model);
        return store;
    }

    public void showPage(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public void updateIndicators(int blockPosition) {
        this.blockPosition = blockPosition;
    }

    private void bindStore(Context context, CommonStoreModel store){
        // The score string is converted to a double and turned into a bar percent against a
        // maximum of 5. A result of 0 hides both the bar and the score text, and the progress and
        // text are only set when it is non-zero.
        int percent = GoodsHelper.calculatePercent(NumberUtils.toDouble(store.getStoreScore()),5);
        ImageLoader.getInstance().load(store.getStoreLogoImage())
                .with(this.context).placeholder(R.drawable.ic_store_icon_default_small).into(ivStoreIcon);
        tvStoreName.setText(store.getStoreName());
        ViewUtils.setVisibility(percent == 0 ? View.GONE : View.VISIBLE, rbStore, tvStoreScore);
        if (percent != 0) {
            rbStore.setProgress(percent);
            tvStoreScore.setText(store.getStoreScore());
        }
        tvStoreFollowNum.setText(this.context.getString(R.string.follow_num,store.getFollowers()));
        // An isFollow of 1 shows the following label, and any other value shows the follow button,
        // so exactly one of the two is visible.
        tvUnFollow.setVisibility(store.getIsFollow() == 1 ? View.GONE : View.VISIBLE);
        tvFollowing.setVisibility(store.getIsFollow() == 1 ? View.VISIBLE : View.GONE);

        ExceptionGridLayoutManager layoutManager = new ExceptionGridLayoutManager(context,3,BannerPagerAdapter.class.getSimpleName());
        rvStoreGoods.setLayoutManager(layoutManager);
        rvStoreGoods.setRecycledViewPool(recycledViewPool);
        rvStoreGoods.setFocusableInTouchMode(false);
        rvStoreGoods.requestFocus();
        rvStoreGoods.setNestedScrollingEnabled(false);
        // Adding a decoration on every bind does not stack here, because every page inflates a
        // fresh RecyclerView.
        rvStoreGoods.addItemDecoration(new StoreGridItemDecoration(DensityUtils.dp2px(context,4.0F)));
        AdapterScoreStoreGoods adapter = new AdapterScoreStoreGoods(context,store.getGoodsList(),clickListener,store);
        // The positions are copied at this moment. Later showPage or updateIndicators calls do not
        // reach a grid that has already been built.
        adapter.setModulePosition(modulePosition);
        adapter.setBlockPosition(blockPosition);
        rvStoreGoods.setAdapter(adapter);

        // The same listener handles the follow button and the whole card. The follow button
        // carries the store through ToolViewExt and, under key_item_tag, the following label. The
        // card carries the store under key_item_model.
        ViewUtils.setOnClickListener(clickListener,new View[]{tvUnFollow, clStore});
        ToolViewExt.setViewsTag(store,tvUnFollow);
        // The card's spm value leaves the item part empty. The goods grid fills that part with
        // each goods position.
        ViewUtils.setTag(tvUnFollow,R.id.key_item_tag,tvFollowing);
        //保存数据model
        ViewUtils.setTag(clStore,R.id.key_item_model,store);
        //spm埋点
        SpmUtils.setSpmItemValue(clStore,
                SpmUtils.buildSpm(""+modulePosition,""+blockPosition,""));
    }
}
