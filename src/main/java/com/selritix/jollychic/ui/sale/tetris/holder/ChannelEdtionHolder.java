/*
 * Renders a home-page channel module made of a horizontal tab strip and, below it, either two
 * goods cards or one advert image for the selected tab. markNeedImpress stores the module,
 * rebuilds one tab view per tab and selects the first tab. Each tab click resets the previously
 * selected tab through selectedTabIndex and then selects the clicked one, which redraws the
 * content area. Drawing the content also sends goods or advert exposure events and sets tracking
 * labels, all built by buildLabel from the page id, the stored module's id, the tab name and a
 * position.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ChannelEditionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionChannelGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionChannelTabModel;

import java.util.List;

public class ChannelEdtionHolder extends BaseEdtionHolder {
    private HorizontalScrollView tabScrollView;
    private LinearLayout tabContainer;
    private ImageView advertImage;
    private View goodsLayout1;
    private ImageView goodsImage1;
    private TextView goodsPrice1;
    private TextView goodsName1;
    private TextView channelName1;
    private View goodsArea1;
    private View goodsLayout2;
    private ImageView goodsImage2;
    private TextView goodsPrice2;
    private TextView goodsName2;
    private TextView channelName2;
    private View goodsArea2;
    /**
     * Index of the selected tab within tabContainer, set in onTabSelected and read by
     * tabClickListener to un-highlight that tab before a new one is chosen.
     */
    private int selectedTabIndex;
    /**
     * Text and indicator colours for the selected and unselected tab states, parsed in renderTabs
     * before any tab is built, since addTabViews and onTabSelected read them.
     */
    private int checkedColor;
    private int uncheckedColor;
    /**
     * Set after the first markNeedImpress call; together with channelModule it lets bindModule
     * skip rebuilding when the same module instance is bound again.
     */
    private boolean initialized;
    /**
     * Shared by every tab view; the clicked view's tag holds its EditionChannelTabModel, which
     * onTabSelected checks before redrawing.
     */
    private View.OnClickListener tabClickListener = v -> {
        resetTab(tabContainer.getChildAt(selectedTabIndex));
        onTabSelected(v, v.getTag());
    };
    /**
     * Last module that had at least one tab; a module with no tabs leaves it unchanged, so labels
     * and exposure areas keep the earlier module's ids.
     */
    private ChannelEditionModule channelModule;

    /**
     * Both goods cards inflate the same inner layout, so each card's child views are looked up
     * inside its own container rather than on itemView.
     */
    public ChannelEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        tabScrollView = (HorizontalScrollView) itemView.findViewById(R.id.srl_edition_channel_tab);
        tabContainer = (LinearLayout) itemView.findViewById(R.id.ll_edition_channel_tab);
        advertImage = (ImageView) itemView.findViewById(R.id.iv_channel_edition_advert);
        View goods1 = itemView.findViewById(R.id.layout_channel_edition_1);
        goodsLayout1 = goods1;
        goodsImage1 = (ImageView) goods1.findViewById(R.id.iv_edition_channel_goods);
        goodsPrice1 = (TextView) goods1.findViewById(R.id.tv_edition_channel_price);
        goodsName1 = (TextView) goods1.findViewById(R.id.tv_edition_channel_goods_name);
        channelName1 = (TextView) goods1.findViewById(R.id.tv_edition_channel_name);
        goodsArea1 = goods1.findViewById(R.id.view_edition_channel_area);
        View goods2 = itemView.findViewById(R.id.layout_channel_edition_2);
        goodsLayout2 = goods2;
        goodsImage2 = (ImageView) goods2.findViewById(R.id.iv_edition_channel_goods);
        goodsPrice2 = (TextView) goods2.findViewById(R.id.tv_edition_channel_price);
        goodsName2 = (TextView) goods2.findViewById(R.id.tv_edition_channel_goods_name);
        channelName2 = (TextView) goods2.findViewById(R.id.tv_edition_channel_name);
        goodsArea2 = goods2.findViewById(R.id.view_edition_channel_area);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        // This is an identity check, not equals: a new module object with the same content is
        // rendered again.
        if (initialized && channelModule == baseModule) {
            return;
        }
        markNeedImpress(baseModule);
    }

    @Override
    public void markNeedImpress(BaseNativeEdtionModule baseModule) {
        super.markNeedImpress(baseModule);
        if (baseModule instanceof ChannelEditionModule) {
            setWrapContentHeight(getItemView());
            ChannelEditionModule module = (ChannelEditionModule) baseModule;
            // Only a non-empty tab list is rendered, which keeps addTabViews from dividing the
            // screen width by zero and guarantees that tabContainer has a first child to select.
            if (ListUtils.size(module.getTabList()) > 0) {
                channelModule = module;
                renderTabs(module);
            }
        }
        // Set even when the module is of another type or has no tabs.
        initialized = true;
    }

    private void renderTabs(ChannelEditionModule module) {
        //0：隐藏tab栏
        if (module.getIsShowTab() == 0) {
            tabScrollView.setVisibility(View.GONE);
        } else {
            tabScrollView.setVisibility(View.VISIBLE);
        }
        // The colours must be ready before addTabViews, which paints each new tab with
        // uncheckedColor.
        checkedColor = ToolViewExt.parseColorHasDefault(module.getCheckColor(), "");
        uncheckedColor = ToolViewExt.parseColorHasDefault(module.getUncheckColor(), "");
        tabContainer.setBackgroundColor(ToolViewExt.parseColor(module.getTabBgColor()));
        // One holder click listener serves the advert and both goods cards; it tells them apart by
        // the tags set in renderTabGoods and bindGoodsItem.
        ViewUtils.setOnClickListener(getClickListener(), advertImage, goodsLayout1, goodsArea1, goodsLayout2, goodsArea2);
        // Old tab views are removed so a rebind does not append a second set; selectedTabIndex is
        // then overwritten by selecting child 0.
        tabContainer.removeAllViews();
        addTabViews(module);
        View childAt = tabContainer.getChildAt(0);
        onTabSelected(childAt, childAt.getTag());
    }

    /**
     * 渲染tab视图
     */
    private void renderTabGoods(EditionChannelTabModel tabModel) {
        // Exactly two goods show both cards; any other count, such as zero, one or three, falls
        // back to the tab's advert image.
        if (ListUtils.size(tabModel.getGoodsList()) == 2) {
            goodsLayout1.setVisibility(View.VISIBLE);
            goodsLayout2.setVisibility(View.VISIBLE);
            advertImage.setVisibility(View.GONE);
            bindGoodsItem(tabModel, (EditionChannelGoodsModel) tabModel.getGoodsList().get(0), 0, goodsLayout1, goodsImage1, goodsPrice1, goodsName1, channelName1, goodsArea1);
            bindGoodsItem(tabModel, (EditionChannelGoodsModel) tabModel.getGoodsList().get(1), 1, goodsLayout2, goodsImage2, goodsPrice2, goodsName2, channelName2, goodsArea2);
            trackArea(tabModel.getTabName(), 0, goodsLayout1, goodsArea1);
            trackArea(tabModel.getTabName(), 1, goodsLayout2, goodsArea2);
        } else {
            advertImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the cards' space in the layout while the advert is
            // shown.
            goodsLayout1.setVisibility(View.INVISIBLE);
            goodsLayout2.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().load(tabModel.getAdImgUrl()).with(getContext()).placeholder(R.color.grey_f7f7f7).into(advertImage);
            // The click listener reads the jump parameters from this tag when the advert is
            // tapped.
            advertImage.setTag(R.id.key_tag_glide_ad_image, HomeAdJumper.createAdJumpParams(tabModel.getAdUrl(), 2, tabModel.getAdCode()));
            sendAdExposure(tabModel);
        }
    }

    /**
     * Fills one goods card and tags both the card and its area view with the goods model, so a
     * click on either yields the same item; index is the card's position, 0 or 1, used in the
     * exposure label.
     */
    private void bindGoodsItem(EditionChannelTabModel tabModel, EditionChannelGoodsModel goodsModel, int index, View goodsLayout, ImageView goodsImage, TextView priceText, TextView nameText, TextView channelName, View areaView) {
        ImageLoader.getInstance().load(GoodsHelper.buildImageName(goodsModel.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix4())).with(getContext()).placeholder(R.color.grey_f7f7f7).into(goodsImage);
        setPriceText(priceText, goodsModel.getShopPrice(), goodsModel.getPromotePrice());
        nameText.setText(goodsModel.getGoodsName());
        channelName.setText(goodsModel.getChannelName());
        goodsLayout.setTag(goodsModel);
        areaView.setTag(goodsModel);
        sendGoodsExposure(tabModel, goodsModel, index);
    }

    private void setPriceText(TextView textView, double shopPrice, double promotePrice) {
        int shopPriceColor = ContextCompat.getColor(getContext(), R.color.grey_font1);
        int redPriceColor = ContextCompat.getColor(getContext(), R.color.red_ff0000);
        // The promotional style is used only when the promote price is positive and below the shop
        // price: shop 100 and promote 80 show both prices in red and grey, while promote 0 or
        // promote 120 show the shop price alone.
        if (shopPrice > promotePrice && promotePrice > 0) {
            CharSequence spStr = PriceManager.getInstance()
                    .getSSPromotePrice(promotePrice, shopPrice, redPriceColor, shopPriceColor, 16, 12, false);
            textView.setText(spStr);
        } else {
            textView.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    private void addTabViews(ChannelEditionModule module) {
        List<EditionChannelTabModel> tabs = module.getTabList();
        // Up to five tabs share the screen width equally, so three tabs on a 1080px screen get
        // 360px each; six or more tabs get a fixed 77dp each and the row scrolls inside
        // tabScrollView.
        int tabWidth = ListUtils.size(tabs) > 5 ? DensityUtils.dp2px(getContext(), 77.0F) : ScreenManager.getInstance().getScreenWidth() / ListUtils.size(tabs);
        for (int i = 0; i < ListUtils.size(tabs); i++) {
            EditionChannelTabModel tabModel = tabs.get(i);
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_edition_channel_tab, tabContainer, false);
            ImageView separator = (ImageView) tabView.findViewById(R.id.iv_edition_channel_tab_separate);
            TextView tabNameTv = (TextView) tabView.findViewById(R.id.tv_edition_channel_tab);
            // The last tab gets no separator after it.
            if (i == ListUtils.size(tabs) - 1) {
                separator.setVisibility(View.GONE);
            }
            tabNameTv.setTextColor(uncheckedColor);
            tabNameTv.setText(tabModel.getTabNameTrans());
            tabView.setTag(tabModel);
            tabView.setOnClickListener(tabClickListener);
            tabContainer.addView(tabView, tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The parameter shadows the field of the same name: the field is the tab row, the parameter is
     * the chosen tab view. A null view or a tag that is not a tab model does nothing.
     */
    private void onTabSelected(View tabContainer, Object tagModel) {
        if (tabContainer != null && tagModel instanceof EditionChannelTabModel) {
            // Stored so the next click can reset this tab.
            selectedTabIndex = this.tabContainer.indexOfChild(tabContainer);
            tabContainer.setSelected(true);
            TextView tabNameTv = (TextView) tabContainer.findViewById(R.id.tv_edition_channel_tab);
            ImageView indicator = (ImageView) tabContainer.findViewById(R.id.iv_edition_channel_tab_indicator);
            tabNameTv.setTextColor(checkedColor);
            indicator.setBackgroundColor(checkedColor);
            indicator.setVisibility(View.VISIBLE);
            renderTabGoods((EditionChannelTabModel) tagModel);
            // Sent for every selection, including the automatic selection of the first tab in
            // renderTabs.
            getImpressHelper().sendCountlyEvent("home_moduletab_click",
                    new String[]{"module", "tab"}, new String[]{"" + (channelModule != null ? channelModule.getModuleId() : ""), ((EditionChannelTabModel) tagModel).getTabName()});
        }
    }

    /**
     * Only the text colour and the indicator visibility are reverted.
     */
    private void resetTab(View tabContainer) {
        if (tabContainer != null) {
            TextView tabNameTv = (TextView) tabContainer.findViewById(R.id.tv_edition_channel_tab);
            ImageView indicator = (ImageView) tabContainer.findViewById(R.id.iv_edition_channel_tab_indicator);
            indicator.setVisibility(View.GONE);
            tabNameTv.setTextColor(uncheckedColor);
        }
    }

    /**
     * Labels are attached only once a channel module has been stored.
     */
    private void trackArea(String tabName, int position, View goodsLayout, View goodsArea) {
        if (channelModule != null) {
            String itemLabel = buildLabel(tabName, position);
            SpmUtils.setSpmItemValue(goodsLayout, itemLabel);
            SpmUtils.setSpmItemValue(goodsArea, itemLabel);
        }
    }

    private void sendGoodsExposure(EditionChannelTabModel tabModel, EditionChannelGoodsModel goodsModel, int position) {
        ImpressParamsModel params = new ImpressParamsModel();
        params.setPosition(position);
        params.setGoodsId(goodsModel.getGoodsId());
        params.setLabel(buildLabel(tabModel.getTabName(), position));
        // The area falls back to 0 while no module is stored.
        params.setArea(String.valueOf(channelModule != null ? channelModule.getId() : 0));
        params.setPrice(GoodsHelper.formatPriceRange(goodsModel.getShopPrice(), goodsModel.getPromotePrice()));
        getImpressHelper().sendExposureEvent("goods_cover_impression", params);
    }

    private void sendAdExposure(EditionChannelTabModel tabModel) {
        ImpressParamsModel params = new ImpressParamsModel();
        params.setPosition(0);
        params.setFeatureCode(tabModel.getAdCode());
        params.setLabel(buildLabel(tabModel.getTabName(), 0));
        params.setArea(String.valueOf(channelModule != null ? channelModule.getId() : 0));
        getImpressHelper().sendExposureEvent("features_impression", params);
    }

    /**
     * Example: page id 12, module id 5, tab name "new" and position 1 are passed as "12", "5-new"
     * and "1"; the final label format is decided by SpmUtils.buildSpm.
     */
    private String buildLabel(String tabName, int position) {
        return SpmUtils.buildSpm(getPageId() + "", (channelModule != null ? channelModule.getModuleId() : 0) + "-" + tabName, position + "");
    }

}
