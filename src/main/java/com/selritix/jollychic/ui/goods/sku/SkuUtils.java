/*
 * Static helpers that sit around the SKU dialog. Three handlers read extras from a returned Intent
 * and react to them. Two push a picture gallery or a size-guide web page on top of the current
 * fragment, each given a DialogShower so the dialog can reappear when that page is left. The third
 * turns the add-to-bag callback model into a countly event. The remaining helpers fill a
 * LinearLayout with TextViews and build an MD5 digest of the user token.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.DigestUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.notification.UserTokenUtil;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.bigimage.FragmentPicGallery;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkuUtils {

    public static void handlePicGalleryResult(BaseFragment baseFragment,
                                              BaseDialogFragment dialogFragment,
                                              Intent data) {
        // A null Intent, or a missing or empty URL list, leaves the screen unchanged and pushes no
        // fragment.
        if (data != null) {
            ArrayList<String> stringArrayListExtra =
                    data.getStringArrayListExtra("key_sku_goods_pic_gallery_url");

            if (!ListUtils.isEmpty(stringArrayListExtra)) {
                // The selected position falls back to 0 when the Intent has no position extra.
                FragmentPicGallery pic = FragmentPicGallery.newInstance(
                        stringArrayListExtra,
                        data.getIntExtra("key_sku_goods_pic_selected_pos", 0)
                );
                pic.setSkuListener(createDialogShower(dialogFragment));
                // The same fragment is passed as both host and requester of the result.
                baseFragment.addBackFragmentForResult(baseFragment, pic);
            }
        }
    }

    public static DialogShower createDialogShower(final BaseDialogFragment dialogFragment) {
        return new DialogShower() {
            @Override
            public void show() {
                // These checks run each time show() is called, not when the shower is built. A
                // dialog that has no Dialog at that moment is quietly skipped.
                if (dialogFragment == null || dialogFragment.getDialog() == null) {
                    return;
                }
                // For a FragmentDialogSKU, the hidden flag is cleared before the Dialog is shown,
                // so the flag matches what is on screen.
                if (dialogFragment instanceof FragmentDialogSKU) {
                    ((FragmentDialogSKU) dialogFragment).setHidden(false);
                }
                dialogFragment.getDialog().show();
            }
        };
    }

    /**
     * Adds one TextView per map entry, across every map in the list, in iteration order. Keys are
     * ignored and only each value's toString is displayed. The color argument is a color resource
     * id, not a color value.
     */
    public static void addTextViews(Context ctx, List<Map<String, Object>> list,
                                    LinearLayout linearLayout, float size, int color, int topMargin) {
        if (!ListUtils.isEmpty(list)) {
            LinearLayout.LayoutParams lp;
            for (Map<String, Object> mapData : list) {
                Set<Map.Entry<String, Object>> set = mapData.entrySet();
                for (Map.Entry<String, Object> en : set) {
                    // New layout params are created per entry so that no two views share one
                    // params object.
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    int leftMargin = DensityUtils.dip2px(ctx, 4.0F);
                    int rightMargin = 0;
                    // The 4dp gap moves to the right side under RTL. An LTR entry gets margins
                    // (4dp, topMargin, 0, 0), while an RTL entry gets (0, topMargin, 4dp, 0).
                    if (BusinessLanguage.isLanguageNeedRTL()) {
                        rightMargin = leftMargin;
                        leftMargin = 0;
                    }
                    lp.setMargins(leftMargin, topMargin, rightMargin, 0);
                    TextView text = new TextView(ctx);
                    text.setMaxWidth(DensityUtils.dip2px(ctx, 213.0F));
                    text.setLayoutParams(lp);
                    text.setText(en.getValue().toString());
                    text.setTextSize(size);
                    text.setTextColor(ctx.getResources().getColor(color));

                    BusinessLanguage.changeGravity4RTL(text);

                    linearLayout.addView(text);
                }
            }
        }
    }


    /**
     * Adds a single TextView from a string resource. Unlike addTextViews, it sets no layout
     * params, margins or max width.
     */
    public static void addTextView(Context ctx, int strRes, LinearLayout linearLayout, float size, int color) {
        TextView text = new TextView(ctx);
        text.setText(ctx.getResources().getString(strRes));

        text.setTextSize(size);
        text.setTextColor(ContextCompat.getColor(ctx, color));

        BusinessLanguage.changeGravity4RTL(text);

        linearLayout.addView(text);
    }

    /**
     * Returns an MD5 digest of the user token, or "" when no token is available, so callers never
     * receive null.
     */
    public static String getTokenDigest() {
        String token = UserTokenUtil.getTokenWithFallback();

        if (token == null || TextUtils.isEmpty(token)) {
            return "";
        } else {
            return DigestUtils.digest(token, "MD5");
        }
    }

    /**
     * Sends the add-to-bag event with only the fields taken from the callback model.
     */
    public static void handleAddToBagResult(BaseFragment baseFragment, Intent data) {
        trackAddToBagResult(baseFragment, data, null);
    }

    /**
     * Post the add-to-bag result event to countly.
     */
    public static void trackAddToBagResult(BaseFragment baseFragment, Intent data,
                                           @Nullable Map<String, String> map) {
        if (baseFragment == null || data == null) {
            return;
        }

        SkuAddCallBackParamsModel callBack =
                data.getParcelableExtra("key_sku_add_call_back");
        if (callBack == null) {
            return;
        }

        // The spm field comes from the root of the fragment's view trace model.
        String spm = SpmUtils.getRootSpm(baseFragment.getViewTraceModel());
        // A result code of 0 is the only value reported as "success"; every other code becomes
        // "failed".
        String res = callBack.getResultCode() == 0 ?
                "success" : "failed";
        String algorithm = callBack.getAlgorithm();

        double shopPrice = callBack.getShopPrice();
        double promotePrice = callBack.getPromotePrice();
        // Zero-price goods report "0|" followed by the shop price, so a shop price of 12.5 gives
        // "0|12.5". All other goods use the range formatted from the shop and promote prices.
        String prc = callBack.isZeroGoodsGoods()
                ? "0" + "|" + shopPrice : GoodsHelper.formatPriceRange(shopPrice, promotePrice);

        String lcm = callBack.getFeatureCode();
        String msg = callBack.getMessageCode();
        // The nine keys pair with the nine values by position, so adding or removing a field means
        // editing both arrays at the same index.
        Map<String, String> zipToMap = TraceModelHelper.zipToMap(
                new String[]{"gid", "num", "sku", "spm", "res", "alt", "prc", "lcm", "msg"},
                new String[]{String.valueOf(callBack.getGoodsId()), String.valueOf(callBack.getGoodsNum()),
                        String.valueOf(callBack.getSkuId()),
                        spm, res, algorithm, prc, lcm, msg});

        // Extra fields are merged only when zipping produced a map. Otherwise the caller's extras
        // are dropped and the event is sent with that null map.
        if (zipToMap != null) {
            mergeNonEmpty(zipToMap, map);
        }

        baseFragment.sendCountlyEvent("key_addtobag_result", zipToMap);
    }

    /**
     * Copies the caller's entries into the event map, replacing base fields that share a key. Null
     * or empty values are skipped so they cannot blank out a base field. For example, {res:"",
     * src:"list"} adds only src.
     */
    private static void mergeNonEmpty(@NonNull Map<String, String> zipToMap,
                                      @Nullable Map<String, String> map) {
        if (map != null && map.size() != 0) {
            for (String k : map.keySet()) {
                String v = map.get(k);
                if (!TextUtils.isEmpty(v)) {
                    zipToMap.put(k, v);
                }
            }
        }
    }

    public static void handleSizeGuideResult(final BaseFragment baseFragment,
                                             BaseDialogFragment dialogFragment, Intent data) {
        if (data != null) {
            // Nothing happens when the Intent is null or carries no URL.
            String url = data.getStringExtra("key_size_guide_url");

            if (!TextUtils.isEmpty(url)) {
                // The page title is always the size-guide button label, whatever URL is opened.
                String title =
                        baseFragment.getContext().getResources().getString(R.string.text_btn_sizeguide);

                WebViewBundle wvb = new WebViewBundle.Builder(url).setWebViewTitle(title).build();
                FragmentWebViewNew fw = FragmentWebViewNew.getInstance(wvb);
                // Leaving the web page through back calls the shower, which brings the SKU dialog
                // back.
                fw.setOnBackListener(createDialogShower(dialogFragment));
                baseFragment.addBackFragmentForResult(baseFragment, fw);
            }
        }
    }
}
