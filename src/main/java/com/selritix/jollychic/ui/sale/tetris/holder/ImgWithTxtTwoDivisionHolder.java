/*
 * Fills a home-page module that shows two side-by-side halves, each with a background, a main
 * title, a subtitle and two images taken from one data item, and reports goods impressions for
 * them. bindModule sets the divider lines, then binds the first data item to the start half and
 * the second to the end half, giving each half its own click target and tracking value.
 * onImpressBound turns each data item into a pair of impression entries and reuses entries already
 * in the caller's list. Image urls, goods ids and tracking codes each pack two values into one
 * string joined by "##".
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

import java.util.List;

/**
 * <p/>
 * 【主页装修模块】分割为2部分的带图片带文字的模板
 */

public class ImgWithTxtTwoDivisionHolder extends BaseEdtionHolder implements ViewHolderMarker {
    /**
     * Divider between the two halves; it is visible only when getShowSplitLine() returns 1.
     */
    @BindView(R.id.v_edition_two_division_internal_line) View vEditionTwoDivisionInternalLine;
    /**
     * Top border line, toggled by hasTopBorder().
     */
    @BindView(R.id.v_edition_two_division_external_line) View vEditionTwoDivisionExternalLine;
    @BindView(R.id.tv_start_main_title) TextView tvStartMainTitle;
    @BindView(R.id.tv_start_sub_title) TextView tvStartSubTitle;
    @BindView(R.id.iv_start_first) ImageView ivStartFirst;
    @BindView(R.id.iv_start_second) ImageView ivStartSecond;
    @BindView(R.id.tv_end_main_title) TextView tvEndMainTitle;
    @BindView(R.id.tv_end_sub_title) TextView tvEndSubTitle;
    @BindView(R.id.iv_end_first) ImageView ivEndFirst;
    @BindView(R.id.iv_end_second) ImageView ivEndSecond;
    /**
     * Container whose height is reset to wrap content at the start of every bind.
     */
    @BindView(R.id.rl_container) RelativeLayout rlContainer;


    /**
     * Clickable half for data item 0; it also draws that item's background image, as flEndView
     * does for item 1.
     */
    @BindView(R.id.fl_start_view) FrameLayoutForImageBg flStartView;
    @BindView(R.id.fl_end_view) FrameLayoutForImageBg flEndView;

    /**
     * Splits the paired values in imgUrl, goodsIdStr and biTrackingCode, e.g. "101##202" gives the
     * ids 101 and 202.
     */
    private final String separator = "##";

    /**
     * Created once per holder and used for titles and for the image loads when imgUrl yields no
     * parts.
     */
    private NativeEdtionViewHelper imageTextHelper;

    public ImgWithTxtTwoDivisionHolder(Context context, View itemView) {
        super(context, itemView);

        // Fills the @BindView fields through ImgWithTxtTwoDivisionHolder_ViewBinding; no view
        // field may be used before this call.
        ButterKnife.bind(this, itemView);

        imageTextHelper = new NativeEdtionViewHelper();
    }

    /**
     * Writes impression entries into the caller's list. A module of another type or an empty data
     * list leaves the list unchanged; otherwise the list is cut to four entries, the number two
     * items fill, and each item writes its pair at indices 2i and 2i+1.
     */
    @Override
    public void onImpressBound(@NonNull List<ImpressParamsModel> list, BaseNativeEdtionModule moduleModel) {
        if (!(moduleModel instanceof ImageWithTextDivisionEdtionModule)) return;

        ImageWithTextDivisionEdtionModule module = ((ImageWithTextDivisionEdtionModule) moduleModel);
        List<EdtionImageWithTextDataModel> dataList = module.getDataList();
        if (ListUtils.isEmpty(dataList)) return;

        // Drops trailing entries beyond the fourth, such as those left by an earlier, larger
        // binding.
        while (list.size() > 4) {
            list.remove(list.size() - 1);
        }
        for (int i = 0; i < dataList.size(); i++) {
            addImpressParams(i,list,dataList.get(i));
        }
    }

    @Override
    public void bindModule(BaseNativeEdtionModule moduleModel) {
        // Runs before the type check, so even a module of another type resets the container
        // height.
        setWrapContentHeight(rlContainer);

        if(!(moduleModel instanceof ImageWithTextDivisionEdtionModule)) return;

        ImageWithTextDivisionEdtionModule module = ((ImageWithTextDivisionEdtionModule) moduleModel);

        setLineVisibility(module);

        assignDataPositions(module.getDataList(), module);

        // The start half reads data index 0 and the end half index 1; with a single item the end
        // half is not touched by this call.
        bindStartView(module);
        bindEndView(module);
    }

    /**
     * After a refresh both backgrounds get an empty url and all four images are handed to the base
     * class loader.
     */
    @Override
    public void onRefreshEnd() {
        flEndView.loadBgImg("");
        flStartView.loadBgImg("");
        loadImages(ivStartFirst, ivStartSecond, ivEndFirst, ivEndSecond);
    }

    /**
     * Returns without touching the start half when the list is null or empty or item 0 is null;
     * otherwise background, titles, images and click target come from item 0, with subPosition 0.
     */
    private void bindStartView(ImageWithTextDivisionEdtionModule module) {
        List<EdtionImageWithTextDataModel> dataList = module.getDataList();
        if(ListUtils.size(dataList) <= 0) return;
        EdtionImageWithTextDataModel dataModel = dataList.get(0);
        if(dataModel == null) return;
        loadBackground(flStartView,dataModel);
        bindTitles(tvStartMainTitle, tvStartSubTitle, dataModel);
        loadImages(ivStartFirst, ivStartSecond, dataModel);
        bindClickView(flStartView,dataModel,module.getModuleId(),0);
    }

    /**
     * Same steps as bindStartView for item 1; it needs at least two items and uses subPosition 1.
     */
    private void bindEndView(ImageWithTextDivisionEdtionModule module) {
        List<EdtionImageWithTextDataModel> dataList = module.getDataList();
        if(ListUtils.size(dataList) <= 1) return;
        EdtionImageWithTextDataModel dataModel = dataList.get(1);
        if(dataModel == null) return;
        loadBackground(flEndView, dataModel);
        bindTitles(tvEndMainTitle, tvEndSubTitle, dataModel);
        loadImages(ivEndFirst, ivEndSecond, dataModel);
        bindClickView(flEndView,dataModel,module.getModuleId(),1);
    }

    /**
     * Overwrites the view's id and stores the data model under key_tag_glide_ad_image, so the
     * shared listener from getClickListener() is handed a view that carries both; the spm item
     * value comes from buildTrackingCode with this half's subPosition.
     */
    public void bindClickView(View view,EdtionImageWithTextDataModel dataModel,int moduleId,int subPosition){
        //赋值
        view.setId(R.id.native_edtion_ad);
        view.setTag(R.id.key_tag_glide_ad_image, dataModel);
        view.setOnClickListener(getClickListener());
        SpmUtils.setSpmItemValue(view, buildTrackingCode(moduleId,subPosition));
    }

    private void bindTitles(TextView tvMainTitle, TextView tvSubTitle, EdtionImageWithTextDataModel dataModel) {
        // Margins are set before the texts; only the main title gets a top margin, 6dp.
        setTitleLayoutParams(tvMainTitle, tvSubTitle, dataModel);
        setTitleText(tvMainTitle, dataModel.getText());
        setTitleText(tvSubTitle, dataModel.getSubText());
    }

    /**
     * Builds fresh params for both titles on every bind, so margins from an earlier item never
     * carry over; leftParams goes to the main title and rightParams to the subtitle.
     */
    private void setTitleLayoutParams(TextView tvMainTitle, TextView tvSubTitle, EdtionImageWithTextDataModel dataModel) {
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置文案间距
        leftParams.topMargin = DensityUtils.dp2px(getContext(), 6);
        // Right-aligned titles get a wide margin on the leading side and 2dp on the trailing side,
        // and RTL languages swap the two sides. On a 1080px-wide screen the wide margin is
        // (int)(1080 × 0.189) = 204px.
        if (dataModel.isTitlePosRight()) {
            //文案靠右
            int sideMarginBig = (int) (ScreenManager.getInstance().getScreenWidth() * 0.189);
            int sideMarginSmall = DensityUtils.dp2px(getContext(),2);
            leftParams.rightMargin = BusinessLanguage.isLanguageNeedRTL() ? sideMarginBig : sideMarginSmall;
            rightParams.rightMargin = BusinessLanguage.isLanguageNeedRTL() ? sideMarginBig : sideMarginSmall;
            leftParams.leftMargin = BusinessLanguage.isLanguageNeedRTL() ? sideMarginSmall : sideMarginBig;
            rightParams.leftMargin = BusinessLanguage.isLanguageNeedRTL() ? sideMarginSmall : sideMarginBig;
        } else {
            //文案居中
            int sideMargin = DensityUtils.dp2px(getContext(), 12);
            leftParams.rightMargin = sideMargin;
            rightParams.rightMargin = sideMargin;
            leftParams.leftMargin = sideMargin;
            rightParams.leftMargin = sideMargin;
        }
        tvMainTitle.setLayoutParams(leftParams);
        tvSubTitle.setLayoutParams(rightParams);
    }

    /**
     * Splits imgUrl on "##". Part 0 goes to ivLeft and part 1, if present, to ivRight, each passed
     * through ToolViewExt.changeUrlToWebP; with a single url such as "a.jpg", ivRight is loaded
     * with an empty url.
     */
    private void loadImages(ImageView ivLeft, ImageView ivRight, EdtionImageWithTextDataModel dataModel) {
        String[] goodsIdStr = StringUtils2.split(dataModel.getImgUrl(), separator);
        if (null != goodsIdStr && goodsIdStr.length > 0) {
            ImageLoader.getInstance()
                    .load(ToolViewExt.changeUrlToWebP(goodsIdStr[0]))
                    .with(getContext())
                    .into(ivLeft);
            ImageLoader.getInstance()
                    .load(goodsIdStr.length > 1 ? ToolViewExt.changeUrlToWebP(goodsIdStr[1]) : "")
                    .with(getContext())
                    .into(ivRight);
        } else {
            // A null or empty split sends an empty url to both views through the helper.
            imageTextHelper.loadWebPImage(getContext(), ivLeft, "");
            imageTextHelper.loadWebPImage(getContext(), ivRight, "");
        }
    }

    private void loadBackground(FrameLayoutForImageBg frameLayoutForImageBg, EdtionImageWithTextDataModel dataModel) {
        // An empty bgImg skips the call, so nothing is loaded here for that half.
        if (!TextUtils.isEmpty(dataModel.getBgImg()) && frameLayoutForImageBg != null) {
            frameLayoutForImageBg.loadBgImg(dataModel.getBgImg());
        }
    }

    private void setLineVisibility(ImageWithTextDivisionEdtionModule moduleModel) {
        ViewUtils.setVisibility(moduleModel.hasTopBorder() ? View.VISIBLE : View.GONE, vEditionTwoDivisionExternalLine);
        // Any value other than 1 hides the internal line.
        ViewUtils.setVisibility(moduleModel.getShowSplitLine() == 1 ? View.VISIBLE : View.GONE, vEditionTwoDivisionInternalLine);
    }

    /**
     * A null view is ignored; otherwise the text is handed to the helper.
     */
    private void setTitleText(TextView tvTitle, String strValue) {
        if (null == tvTitle) {
            return;
        }
        imageTextHelper.setTextWithHtmlPrefix(tvTitle, strValue);
    }


    /**
     * Writes two entries for one data item, one per goods id. An empty or unsplittable goodsIdStr
     * adds nothing. Entries at position*2 and position*2+1 are reused when the list is long enough
     * and appended otherwise, so after a skipped item a later pair sits earlier in the list than
     * the position value it records.
     */
    private void addImpressParams(int position, List<ImpressParamsModel> list, EdtionImageWithTextDataModel data) {
        if(TextUtils.isEmpty(data.getGoodsIdStr())) return;

        String[] goodsIdStr =  StringUtils2.split(data.getGoodsIdStr(),separator);
        String[] biTrackingCodeStr =  StringUtils2.split(data.getBiTrackingCode(),separator);
        if (null == goodsIdStr || goodsIdStr.length == 0 ) {
            return;
        }


        ImpressParamsModel paramsModel;

        // For item 1 the pair uses indices 2 and 3.
        int firstModelPosition = position * 2;
        if (list.size() > firstModelPosition) {
            //复用
            paramsModel = list.get(firstModelPosition);
        } else {
            paramsModel = new ImpressParamsModel();
            list.add(paramsModel);
        }
        // goodsIdStr[0] must parse as an int, or Integer.valueOf throws NumberFormatException.
        paramsModel.setGoodsId(Integer.valueOf(goodsIdStr[0]));
        // Both entries of a pair share the ad code, spm label, module id and module position; only
        // goods id, algorithm and position differ.
        paramsModel.setFeatureCode(data.getAdCode()); //code
        // A null tracking split gives an empty algorithm; otherwise part 0 is used.
        paramsModel.setAlgorithm(biTrackingCodeStr == null ? "" : biTrackingCodeStr[0]);
        paramsModel.setPosition(firstModelPosition);
        paramsModel.setLabel(data.getSpmValue(getPageId())); //第三段spm
        paramsModel.setCategoryId(String.valueOf(data.getModuleId())); //对应的还是模块id
        paramsModel.setArea(String.valueOf(data.getModulePosition())); //模块位置
        paramsModel.setEventName("goods_cover_impression");

        // Second entry of the pair, for the second goods id.
        int lastModelPosition = position * 2 + 1;
        if (list.size() > lastModelPosition) {
            //复用
            paramsModel = list.get(lastModelPosition);
        } else {
            paramsModel = new ImpressParamsModel();
            list.add(paramsModel);
        }
        // A single goods id, e.g. "101", gives goods id 0 here; the algorithm stays empty unless
        // biTrackingCode also has two parts.
        paramsModel.setGoodsId(goodsIdStr.length > 1 ? Integer.valueOf(goodsIdStr[1]) : 0);
        paramsModel.setFeatureCode(data.getAdCode()); //code
        paramsModel.setAlgorithm(biTrackingCodeStr == null || biTrackingCodeStr.length <= 1 ? "" : biTrackingCodeStr[1]);
        paramsModel.setPosition(lastModelPosition);
        paramsModel.setCategoryId(String.valueOf(data.getModuleId()));
        paramsModel.setLabel(data.getSpmValue(getPageId())); //第三段spm
        paramsModel.setArea(String.valueOf(data.getModulePosition())); //模块位置
        paramsModel.setEventName("goods_cover_impression");
    }

}
