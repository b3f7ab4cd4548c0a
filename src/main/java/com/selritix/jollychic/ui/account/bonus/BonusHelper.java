/*
 * Static helpers for the bonus and coupon screens. They sort a bonus into one of three status
 * lists and turn a bonus or coupon discount into display text through PriceManager. They also
 * build a small grey hint label, grade how close a bonus is to expiring, pick a coupon audience
 * label and join two validity dates in reading order. None of them keeps state, so they can be
 * called in any order.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;

import java.util.List;

public class BonusHelper {

    /**
     * Status is lower-cased first, so "Unused" and "UNUSED" both go to unused. "lapsed" lands in
     * expired, and any other status is dropped from all three lists. A null status throws
     * NullPointerException.
     */
    public static void sortByStatus(BonusModel model, List<BonusModel> unused, List<BonusModel> used, List<BonusModel> expired) {
        switch (model.getStatus().toLowerCase()) {
            case "unused":
                unused.add(model);
                break;
            case "used":
                used.add(model);
                break;
            case "lapsed":
                expired.add(model);
                break;
            default:
                break;
        }
    }

    @NonNull
    public static String formatBonusValue(BonusModel model) {
        // Off bonuses show a discount string built from the value cast to int, so 15.9 becomes 15.
        // Otherwise, discount type 3 shows the free shipping text and every other type shows the
        // value as a price with its currency symbol.
        return model.isOffBonus() ?
                PriceManager.getInstance().getDiscountShowStr(((int) model.getBonusValue())) :
                model.getDiscountType() == 3 ?
                        ToolApp.getAppContext().getString(R.string.free_shipping) :
                        PriceManager.getInstance().getPriceUpWithSymbol(model.getBonusValue());
    }

    @NonNull
    public static TextView createHintView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_font1));
        textView.setText(text);
        return textView;
    }

    // 2: expires within 48 hours, 1: within 24 hours, 0: otherwise
    public static int getExpiryLevel(int leftSeconds) {
        // Worked cases: 100000 seconds falls in this branch and gives 2, and 3600 gives 1. Zero,
        // negative values and 200000 all give 0.
        if (leftSeconds <= 172800 && leftSeconds > 86400) {
            return 2;
        } else {
            if (leftSeconds <= 0 || leftSeconds > 86400) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public static void setDiscountText(GoodsCouponModel model, TextView view) {
        // Type 1 shows the value as a price and type 2 as a discount of its int part. Any other
        // type leaves the view's current text unchanged.
        switch (model.getDiscountType()) {
            case 1:
                ViewUtils.setText(view, PriceManager.getInstance().getPriceUpWithSymbol(model.getDiscountValue()));
                break;
            case 2:
                ViewUtils.setText(view, PriceManager.getInstance().getDiscountShowStr((int) model.getDiscountValue()));
                break;
            default:
                break;
        }
    }

    @NonNull
    public static String getCouponTypeLabel(Context context, int type) {
        int idStringLabel;
        switch (type) {
            case 1:
                idStringLabel = R.string.coupon_for_new;
                break;
            case 2:
                idStringLabel = R.string.coupon_for_extreme;
                break;
            default:
                idStringLabel = R.string.coupon_for_all;
                break;
        }
        return context.getString(idStringLabel);
    }

    public static String formatDateRange(DateFormatter timeHelper, long minValidTime, long maxValidTime) {
        // In right-to-left languages the end date is written first, so the range still reads from
        // start to end in that direction.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            return "" + timeHelper.formatDate(maxValidTime) + " - " + timeHelper.formatDate(minValidTime) + "";
        } else {
            return timeHelper.formatDate(minValidTime) + " - " + timeHelper.formatDate(maxValidTime);
        }
    }
}
