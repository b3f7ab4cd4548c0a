/*
 * Renders a configurable text banner. It has a background color and image, an optional top
 * divider, text sized, colored and aligned by the module, up to two icons, and an optional ad tap
 * target. bindModule acts only on a TextNativeEdtionModule. The text content is first offered to
 * the HTML helper. Plain text then receives bold, italic and width handling, while HTML content
 * only has bold cleared.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolTextExt;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TextNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

/**
 * <p>
 * Class Desc: 文本模块
 */

public class TextEdtionHolder extends BaseEdtionHolder {

    @BindView(R.id.fl_native_edtion_text_container)
    FrameLayoutForImageBg flContainer;
    @BindView(R.id.ll_native_edtion_text_icon_container)
    LinearLayout llTxtIconContainer;
    @BindView(R.id.tv_native_edtion_text_name)
    TextView tvEdtionName;
    @BindView(R.id.tv_native_edtion_text_line)
    View vLine;
    @BindView(R.id.iv_native_edtion_text_icon_one)
    ImageView ivIconOne;
    @BindView(R.id.iv_native_edtion_text_icon_two)
    ImageView ivIconTwo;

    /**
     * Its boolean result in bindTextStyle chooses between the HTML path and the plain styling
     * path.
     */
    private NativeEdtionViewHelper textFitHelper;

    public TextEdtionHolder(Context context, View containView) {
        super(context, containView);
        ButterKnife.bind(this, containView);
        textFitHelper = new NativeEdtionViewHelper();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModel) {
        if (edtionModel instanceof TextNativeEdtionModule) {
            // The container height passed down is 40 dp converted to pixels for this screen.
            setItemLayoutParams(flContainer, DensityUtils.dipToPx(getContext(), 40.0F));

            TextNativeEdtionModule textModel = (TextNativeEdtionModule) edtionModel;
            ViewUtils.setVisibility(textModel.hasTopBorder() ? View.VISIBLE : View.GONE, vLine);
            // The module's font size is halved and applied in sp, so 28 becomes 14 sp.
            // setTextLayout measures with the same halved value.
            tvEdtionName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textModel.getFontSize() / 2);
            ViewUtils.setTextColor(textModel.getFontColor(), tvEdtionName);
            flContainer.setBackgroundColor(ToolViewExt.parseColor(textModel.getBgColor()));
            flContainer.loadBgImg(textModel.getBgImg());

            bindContainerLayout(textModel);
            bindTextStyle(textModel);

            loadIcon(ivIconOne, textModel.getIcon1Url());
            loadIcon(ivIconTwo, textModel.getIcon2Url());

            bindAdInfo(textModel.getAdInfo());
        }
    }

    /**
     * 动态配置文本style
     *
     * @param textModel 文本模块
     */
    private void bindTextStyle(TextNativeEdtionModule textModel) {
        boolean htmlTxt = textFitHelper.setTextWithHtmlPrefix(tvEdtionName, textModel.getTextContent());
        // Plain text is styled in three steps: bold on the paint, then the text with or without a
        // bold-italic span, then its width.
        if (!htmlTxt) {
            setBoldText(textModel.isBold());
            setTextWithItalic(textModel.isItalic(), textModel.getTextContent());
            setTextLayout(textModel.isItalic(), textModel.getTextContent(), textModel.getFontSize() / 2);
        } else {
            // The paint's fake-bold flag persists on the view across binds, so HTML content turns
            // it off explicitly.
            setBoldText(false);
        }
    }

    private void bindContainerLayout(TextNativeEdtionModule textModel) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        // Left alignment wins when both flags are set, and with neither the row is centered. START
        // and END follow the layout direction, so they flip in right-to-left locales.
        if (textModel.alignLeft()) {
            lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else if (textModel.alignRight()) {
            lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            lp.gravity = Gravity.CENTER;
        }
        llTxtIconContainer.setLayoutParams(lp);
    }

    /**
     * 加粗文本
     * @param bold boolean
     */
    private void setBoldText(boolean bold) {
        tvEdtionName.getPaint().setFakeBoldText(bold);
    }

    private void setTextWithItalic(boolean isTxtItalicType, String text) {
        if (isTxtItalicType) {
            SpannableString sText = new SpannableString(text);
            sText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvEdtionName.setText(sText);
        } else {
            tvEdtionName.setText(text);
        }
    }

    private void setTextLayout(boolean isTxtItalicType, String text, float fontSize) {
        LinearLayout.LayoutParams textParams;
        //斜体时，宽度取文本宽度再加4dp
        if (isTxtItalicType) {
            // For example, a measured 100 px on a screen where 4 dp is 8 px gives a fixed width of
            // 108 px.
            int txtWidth = ToolTextExt.calculateTextWidth(this.getContext(), text, fontSize);
            int newTxtWidth = DensityUtils.dipToPx(getContext(), 4.0F) + txtWidth;
            textParams = new LinearLayout.LayoutParams(newTxtWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Non-italic text returns to wrap-content, replacing any fixed width left by an
            // earlier italic bind.
            textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        tvEdtionName.setLayoutParams(textParams);
    }

    private void loadIcon(ImageView icon, String url) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the icon; a present URL
        // shows it again first.
        if (TextUtils.isEmpty(url)) {
            ViewUtils.hide(icon);
        } else {
            ViewUtils.show(icon);

            ImageLoader.getInstance().load(url)
                    .with(getContext())
                    .into(icon);
        }
    }

    private void bindAdInfo(EdtionImageDataModel adModel) {
        if (adModel == null) {
            // Removing the listener stops taps from reaching a handler set up by an earlier ad
            // bind.
            flContainer.setOnClickListener(null);
        } else {
            // The container takes the ad id, plus the ad model as a keyed tag, so the shared click
            // listener can recognise an ad tap and read its data.
            flContainer.setId(R.id.native_edtion_ad);
            flContainer.setOnClickListener(getClickListener());
            flContainer.setTag(R.id.key_tag_glide_ad_image, adModel);
        }
    }
}
