/*
 * Feeds a RecyclerView with a flash-sale page: one countdown header at position 0, then one row
 * per data item. Each row is either a single goods card or a horizontally scrolling special-list
 * banner. Adapter position p maps to data index p - 1 for view-type choice, binding and impression
 * reporting, so every index placed in tags and tracking codes is a data index. Sale phase,
 * sale-count mode, countdown, feature code, fragment and spm arrive through setters after
 * construction and only affect rows bound afterwards. The header registers its timer with the
 * shared CountDownManager under the tab time, and when the timer expires it calls the refresh
 * listener.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritix.android.libs.common.util.DateUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.AdapterFlashBannerGoods;
import com.selritix.jollychic.ui.sale.flashsale.model.BaseFlashSaleModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleAdapterModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleSpecialListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.decoration.FlashBannerItemDecoration;

import java.util.List;

/**
 * 商品列表适配器
 */
public class AdapterNewFlashSaleGoods extends BaseRecyclerAdapter<BaseFlashSaleModel, AdapterNewFlashSaleGoods.BaseFlashHolder> {

    /**
     * Set through setFeatureCode and joined with groupId in fillImpressParams; for example, "FS"
     * and 12 give "FS12".
     */
    private String featureCode;
    private String bannerUrl;
    /**
     * Used only as the CountDownManager key, in its decimal string form.
     */
    private long tabTime;
    /**
     * Fills the "PF1-" + groupId prefix of every spm and scm built here, and the impression
     * category id.
     */
    private int groupId;
    /**
     * Remaining time in seconds as of startTime; startCountDown subtracts the whole seconds
     * elapsed since then.
     */
    private long countDown;
    /**
     * Wall-clock milliseconds when countDown was last set; the constructor and setCountDown reset
     * it together with countDown.
     */
    private long startTime;
    private String spm;

    private View.OnClickListener clickListener;
    //是否在抢购中
    private int flashState;
    private int saleNumType;//为1时使用最大销量
    private final int normalViewType = 1;//普通商品视图
    /**
     * Banner rows use the literal type 2 in getItemViewType; onCreateViewHolder turns any type
     * other than 1 and 3 into a banner holder.
     */
    private final int topViewType = 3;
    /**
     * While this is unset, banner background images are not loaded at all.
     */
    private Fragment fragment;
    private ActionCallback refreshListener;

    public AdapterNewFlashSaleGoods(Context context, List<BaseFlashSaleModel> models, FlashSaleAdapterModel flashSaleAdapterModel,
                                    View.OnClickListener clickListener, BiEventReporter biEventReporter, @NonNull ImpressParamsModel impressParamsModel) {
        super(context, models, biEventReporter, impressParamsModel);
        this.clickListener = clickListener;


        // The adapter model is read only here, so later changes to it are not seen; the countdown
        // can still be replaced through setCountDown.
        bannerUrl = flashSaleAdapterModel.getBannerUrl();
        groupId = flashSaleAdapterModel.getGroupId();
        tabTime = flashSaleAdapterModel.getTabTime();
        countDown = flashSaleAdapterModel.getmCountDown();
        startTime = System.currentTimeMillis();
    }

    @Override
    public BaseFlashHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types come only from getItemViewType, so the final else branch is the banner type 2.
        if (topViewType == viewType) {
            return new FlashTopHolder(getInflater().inflate(R.layout.list_item_flash_top, parent, false));
        } else if (normalViewType == viewType) {
            return new FlashNormalHolder(getInflater().inflate(R.layout.listitem_flash_goods, parent, false));
        } else {
            return new FlashBannerHolder(getInflater().inflate(R.layout.list_item_flash_banner, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseFlashHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (topViewType == getItemViewType(position)) {
            bindTopHolder((FlashTopHolder) holder, (GoodsFlashSaleModel) getDataList().get(0));
        } else {
            // Example with data [goods A, list B]: item count is 3, position 1 binds A at index 0
            // as a normal row, and position 2 binds B at index 1 as a banner.
            int dataPosition = position - 1;
            BaseFlashSaleModel model = getDataList().get(dataPosition);
            if (normalViewType == getItemViewType(position)) {
                bindNormalHolder((FlashNormalHolder) holder, dataPosition, model);
            } else {
                bindBannerHolder((FlashBannerHolder) holder, dataPosition, model);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 returns before isSpecialList is called, so that method never reads index -1.
        if (position == 0) {
            return topViewType;
        } else if (isSpecialList(position)) {
            return 2;
        } else {
            return normalViewType;
        }
    }

    @Override
    public int getItemCount() {
        // The header exists only when there is data: an empty list gives 0 items with no header,
        // and three items give 4.
        return ListUtils.size(getDataList()) > 0 ? ListUtils.size(getDataList()) + 1 : 0;
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull BaseFlashSaleModel dataModel) {
        // The reported position comes from the model itself, not from the adapter index.
        impressParamsModel.setPosition(dataModel.getPosition());
        impressParamsModel.setFeatureCode(featureCode + groupId);
        impressParamsModel.setTabCode(String.valueOf(0));
        // Goods rows report goods_impression with the goods id, track code, category, price range,
        // spm and scm. Any other model, such as a special list, reports only features_impression
        // with the fields set above.
        if (dataModel instanceof GoodsFlashSaleModel) {
            impressParamsModel.setGoodsId((((GoodsFlashSaleModel) dataModel).getGoodsId()));
            impressParamsModel.setAlgorithm(((GoodsFlashSaleModel) dataModel).getTrackCode());
            impressParamsModel.setCategoryId(String.valueOf(groupId));
            impressParamsModel.setEventName("goods_impression");
            //商品价格
            impressParamsModel.setPrice(GoodsHelper.formatPriceRange(((GoodsFlashSaleModel) dataModel).getGoodsPrice(), ((GoodsFlashSaleModel) dataModel).getFlashSalePrice()));
            impressParamsModel.setSpm(spm);
            impressParamsModel.setScm("PF1-" + groupId);
        } else {
            impressParamsModel.setEventName("features_impression");
        }
    }

    @Override
    protected int toDataPosition(int position) {
        // Applies the same one-item header offset that onBindViewHolder and isSpecialList use.
        return position - 1;
    }

    /**
     * 是否专题列表
     *
     * @param position 位置
     */
    private boolean isSpecialList(int position) {
        return getDataList().get(position - 1) instanceof FlashSaleSpecialListModel;
    }

    /**
     * 绑定Normal显示视图
     *
     * @param model 对应的model
     */
    private void bindNormalHolder(final FlashNormalHolder holder, final int position, BaseFlashSaleModel model) {
        final GoodsFlashSaleModel goodsFlashSaleModel = (GoodsFlashSaleModel) model;

        // With saleNumType 1, the model's sale count is overwritten with its maximum before the
        // view helper reads it. The value is written into the model itself, so it persists into
        // later binds of the same item.
        if (saleNumType == 1) {
            goodsFlashSaleModel.setSaleNum(goodsFlashSaleModel.getMaxSaleNum());
        } else {
            goodsFlashSaleModel.setSaleNum(goodsFlashSaleModel.getSaleNum());
        }
        FlashSaleViewHelper.bindGoodsInfo(getContext(), goodsFlashSaleModel, holder.ivGoods, holder.tvGoodsName, holder.tvGoodsPrice,
                holder.tvGoodsPriceOff, holder.tvOff);

        // The tags hold the data index, so the one shared click listener can find the item from
        // whichever of the three views was clicked.
        bindClickAndTags(position, holder.llContainer, holder.btnAddToBag, holder.btnRemind);
        // The container and the add-to-bag button carry the same tracking code, "PF1-<groupId>"
        // with list segment "L" + data index.
        SpmUtils.setSpmItemValue(holder.llContainer, buildTrackCode(position));
        SpmUtils.setSpmItemValue(holder.btnAddToBag, buildTrackCode(position));

        // Phase 0, which the header labels start_in, shows the follow and remind state; any other
        // value shows sold progress.
        if (flashState == 0) {
            FlashSaleViewHelper.bindFollowState(goodsFlashSaleModel, holder.llAddToBagContainer, holder.llRemindContainer,
                    holder.tvFollowing, holder.tvPromote, holder.btnRemind, getContext());
        } else {
            FlashSaleViewHelper.bindSaleProgress(goodsFlashSaleModel, holder.llAddToBagContainer, holder.llRemindContainer, holder.tvGoodsName,
                    holder.tvGoodsPriceOff, holder.tvGoodsPrice, holder.tvSoldNum, holder.tvOff, holder.tvPromote, holder.pbFlash, getContext());
        }
    }

    private void bindTopHolder(final FlashTopHolder holder, GoodsFlashSaleModel model) {
        if (flashState == 0) {
            holder.tvFlashTip2.setText(R.string.start_in);
        } else {
            holder.tvFlashTip2.setText(R.string.end_in);
        }
        holder.tvFlashTip1.setText(R.string.flash_sale_fiery);
        // The four entries are passed to refreshTime in day, hour, minute, second order, and entry
        // 0 also drives the day labels.
        int[] time = DateUtils.toDayHourMinuteSecond(countDown);
        holder.tvFlashTime.refreshTime(time[0], time[1], time[2], time[3]);

        FlashSaleViewHelper.bindCountdown(getContext(), holder.tvDayValue, holder.tvDayString, time[0]);

        // Each header bind restarts the timer from the time left since startTime, not from the
        // full countDown.
        startCountDown(holder);
        //无banner图片
        if (TextUtils.isEmpty(bannerUrl)) {
            holder.ivBanner.setVisibility(View.GONE);
            // This cast requires layoutTopContent's parent to be a LinearLayout.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.rlTopLayout.getLayoutParams();
            // Resetting the margin to 0 matters for a recycled header that previously had an image
            // and a negative margin.
            linearParams.topMargin = 0;
            holder.rlTopLayout.setLayoutParams(linearParams);
        } else {
            holder.ivBanner.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(bannerUrl)
                    .into(holder.ivBanner);
            // The banner image uses the shared listener without a tag, unlike rows, which tag
            // their data index.
            holder.ivBanner.setOnClickListener(clickListener);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.rlTopLayout.getLayoutParams();
            // With an image, a negative 20dp top margin pulls the content block up under the
            // image's bottom edge.
            linearParams.topMargin = -DensityUtils.dp2px(getContext(), 20.0F);
            holder.rlTopLayout.setLayoutParams(linearParams);
        }
    }

    private void startCountDown(final FlashTopHolder holder) {
        // Seconds left equal countDown minus the whole seconds since startTime; for example,
        // countDown 3600 with 125,400 ms elapsed gives 3475.
        long remain = countDown - (System.currentTimeMillis() - startTime) / 1000;
        // Any timer already under this tab key is cancelled first, so repeated header binds keep a
        // single running item.
        CountDownManager.getInstance().cancel(tabTime + "");
        CountDownItem item = new CountDownItem(remain, System.currentTimeMillis()) {
            @Override
            public TextViewTime getView() {
                return holder.tvFlashTime;
            }

            @Override
            public boolean isActive() {
                // The item counts as active only while the adapter still returns a context.
                return AdapterNewFlashSaleGoods.this.getContext() != null;
            }

            @Override
            public void onExpire() {
                // Expiry does nothing until setRefreshListener has been called.
                if (refreshListener != null) {
                    refreshListener.onTrigger();
                }
            }

            @Override
            public void onTick() {
                // On each tick, seconds left are recomputed from the item's own duration and
                // start, and only the day labels are updated here. The TextViewTime is exposed
                // separately through getView.
                long second = getDuration() - (System.currentTimeMillis() / 1000 - getStartTime());
                int[] time = DateUtils.toDayHourMinuteSecond(second);
                FlashSaleViewHelper.bindCountdown(AdapterNewFlashSaleGoods.this.getContext(), holder.tvDayValue, holder.tvDayString, time[0]);
            }
        };
        CountDownManager.getInstance().start(tabTime + "", item);
    }

    private void bindBannerHolder(final FlashBannerHolder holder, final int position, BaseFlashSaleModel model) {
        final FlashSaleSpecialListModel specialListModel = (FlashSaleSpecialListModel) model;

        // The image name is built from the list's whole-image link plus the configured picture
        // suffix.
        final String imgUrl = GoodsHelper.buildImageName(specialListModel.getWholeImgLink(),
                AppConfigPrefs.getInstance().getPicSuffix3());

        holder.llFlashBanner.setOnClickListener(clickListener);
        // The tag is the data index, not the adapter position.
        holder.llFlashBanner.setTag(position);  //using for click listener

        // Banner rows append "S" to the list segment, so data index 2 gives "L2S" where a goods
        // row gives "L2".
        SpmUtils.setSpmItemValue(holder.llFlashBanner, SpmUtils.buildSpm("PF1-" + groupId, "MGL", "L" + position + "S"));

        // The background loads only when both an image name and a fragment are present, and
        // Glide.with(fragment) ties the request to that fragment's lifecycle.
        if (!TextUtils.isEmpty(imgUrl) && fragment != null) {
            Glide.with(fragment)
                    .load(imgUrl)
                    .into(holder.ivBannerBackground);
        }
        holder.tvBannerName.setText(specialListModel.getListTitle());

        // A new child adapter is built on every bind, carrying this banner's data index and the
        // shared listener so that inner goods clicks can reach the same handler.
        AdapterFlashBannerGoods flashBannerGoodsAdapter = new AdapterFlashBannerGoods(getContext(),
                specialListModel.getGoodsList(), position, clickListener);
        flashBannerGoodsAdapter.setFragment(fragment);
        holder.rvFlashGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.rvFlashGoods.setAdapter(flashBannerGoodsAdapter);
    }

    /**
     * 绑定点击事件及其它标记
     *
     * @param position   条目所在索引
     * @param llContainer 父视图
     * @param btnAddCart 加购物车
     * @param btnRemind  提醒订购
     */
    private void bindClickAndTags(int position, View llContainer, TextView btnAddCart, TextView btnRemind) {
        llContainer.setOnClickListener(clickListener);

        btnAddCart.setOnClickListener(clickListener);
        btnRemind.setOnClickListener(clickListener);

        btnAddCart.setTag(position);
        btnRemind.setTag(position);
        llContainer.setTag(position);
    }

    private String buildTrackCode(int pos) {
        // This is the code for goods rows; banners build the same form with an added "S".
        return SpmUtils.buildSpm("PF1-" + groupId, "MGL", "L" + pos);
    }

    public void setRefreshListener(ActionCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Takes effect only on rows bound afterwards, because nothing here notifies the RecyclerView;
     * callers refresh it themselves.
     */
    public void setSaleStatus(int flashState, int saleNumType) {
        this.flashState = flashState;
        this.saleNumType = saleNumType;
    }

    /**
     * Resetting startTime makes startCountDown measure elapsed time from this call.
     */
    public void setCountDown(long countDown) {
        this.countDown = countDown;
        startTime = System.currentTimeMillis();
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    class BaseFlashHolder extends ItemViewHolder {
        public BaseFlashHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind uses the runtime holder class, so each subclass's generated
            // _ViewBinding fills its fields before the subclass constructor body runs.
            ButterKnife.bind(this, itemView);
        }
    }

    class FlashTopHolder extends BaseFlashHolder {
        @BindView(R.id.tvFlashTip1)
        TextView tvFlashTip1;
        @BindView(R.id.tvFlashTime)
        TextViewTime tvFlashTime;
        @BindView(R.id.ivBanner)
        ImageView ivBanner;
        @BindView(R.id.layoutTopContent)
        RelativeLayout rlTopLayout;
        @BindView(R.id.tvFlashTip2)
        TextView tvFlashTip2;
        @BindView(R.id.tv_flash_time_day_value)
        TextView tvDayValue;
        @BindView(R.id.tv_flash_time_day_string)
        TextView tvDayString;

        public FlashTopHolder(View itemView) {
            super(itemView);
        }
    }

    class FlashNormalHolder extends BaseFlashHolder implements ViewHolderMarker {

        @BindView(R.id.llLayout)
        LinearLayout llContainer;
        @BindView(R.id.nivGoods)
        ImageView ivGoods;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvGoodsPriceOff)
        TextView tvGoodsPriceOff;
        @BindView(R.id.tvOff)
        TextView tvOff;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.ll_remind_container)
        LinearLayout llRemindContainer;
        @BindView(R.id.cvFlashRemind)
        TextView btnRemind;
        @BindView(R.id.tvFlashFollowing)
        TextView tvFollowing;
        @BindView(R.id.ll_add_to_bag_container)
        LinearLayout llAddToBagContainer;
        @BindView(R.id.cvAddToBag)
        TextView btnAddToBag;
        @BindView(R.id.tvFlashGoodsSoldNum)
        TextView tvSoldNum;
        @BindView(R.id.pbFlash)
        ProgressBar pbFlash;
        @BindView(R.id.tv_promote_flash_goods)
        TextView tvPromote;

        public FlashNormalHolder(View itemView) {
            super(itemView);
        }
    }

    class FlashBannerHolder extends BaseFlashHolder implements ViewHolderMarker {

        /**
         * Bound fields have no initializers; one would run after the super constructor and
         * overwrite the value ButterKnife set.
         */
        @BindView(R.id.rv_flash_goods)
        RecyclerView rvFlashGoods;

        @BindView(R.id.ll_flash_banner)
        LinearLayout llFlashBanner;

        @BindView(R.id.tv_banner_name)
        TextView tvBannerName;
        @BindView(R.id.iv_banner_background)
        ImageView ivBannerBackground;

        public FlashBannerHolder(View itemView) {
            super(itemView);
            // The decoration is added once per holder rather than per bind, so recycled banner
            // rows do not accumulate decorations.
            rvFlashGoods.addItemDecoration(new FlashBannerItemDecoration(AdapterNewFlashSaleGoods.this.getContext()));
        }
    }
}
