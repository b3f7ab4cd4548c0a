/*
 * Shows a free-shipping tip row at a fixed height of 40 dp. The text sits over a background image,
 * with an optional separator and text color taken from the module. The container becomes clickable
 * when the module carries ad info: it gets a fixed id, the shared click listener and the ad data
 * as its tag.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ShippingTipsOperationModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

/**
 * Description：运费设置item
 */
public class ShippingTipsHolder extends BaseEdtionHolder {
    private FrameLayoutForImageBg containerLayout;
    private TextView tipTextView;
    private View separatorView;

    public ShippingTipsHolder(Context context, View itemView) {
        super(context, itemView);

        // The three views are looked up once here, then reused on every bind.
        tipTextView = itemView.findViewById(R.id.tv_shipping_tip);
        separatorView = itemView.findViewById(R.id.view_separate_shipping_tips);
        containerLayout = itemView.findViewById(R.id.fl_shipping_tip_container);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModule) {
        // 40 dp in pixels, set before the type check, so unmatched modules are resized too.
        int height = DensityUtils.dpToPx(getContext(), 40.0F);
        setItemLayoutParams(getItemView(), height);

        if (!(edtionModule instanceof ShippingTipsOperationModule)) {
            return;
        }

        ShippingTipsOperationModule shippingTipsModel = (ShippingTipsOperationModule) edtionModule;

        bindTips(shippingTipsModel);

        bindAdInfo(shippingTipsModel.getAdInfo());
    }

    private void bindTips(ShippingTipsOperationModule shippingTipsModel) {
        // An empty tip hides both the text and the separator, whatever the top border flag says.
        if (TextUtils.isEmpty(shippingTipsModel.getFreeShipingInfo())) {
            tipTextView.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
        } else {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(shippingTipsModel.getFreeShipingInfo());
            // The separator appears only when there is a tip and the module reports a top border.
            separatorView.setVisibility(shippingTipsModel.hasTopBorder() ? View.VISIBLE : View.GONE);
        }

        // The background is loaded whether or not there is a tip.
        containerLayout.loadBgImg(shippingTipsModel.getBgImg());

        // With no font color the text keeps the color it already had, including one from an
        // earlier bind.
        if (!TextUtils.isEmpty(shippingTipsModel.getFontColor())) {
            tipTextView.setTextColor(ToolViewExt.parseColor(shippingTipsModel.getFontColor()));
        }
    }

    private void bindAdInfo(EdtionImageDataModel adInfo) {
        // Null ad info removes only the click. The id and tag set by an earlier bind remain on the
        // container.
        if (adInfo == null) {
            containerLayout.setOnClickListener(null);
        } else {
            // This replaces the id the container was found by with native_edtion_ad before the
            // shared listener is attached.
            containerLayout.setId(R.id.native_edtion_ad);
            containerLayout.setOnClickListener(getClickListener());
            containerLayout.setTag(R.id.key_tag_glide_ad_image, adInfo);
        }
    }
}
