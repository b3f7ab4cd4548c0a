/*
 * Static helpers for the flash sale screen that fill caller-supplied views from a
 * GoodsFlashSaleModel: cover, name and prices, follow and remind button, sale progress and days
 * countdown. Other helpers rebuild the time tabs in a RadioGroup, move a chosen goods item to the
 * top of a list, and show a corner toast or the notification settings dialog. No state is kept
 * between calls, and each method changes only its arguments or shows UI. toggleFollow changes the
 * model's follow flag and follower count, which bindFollowState then reads to draw the follower
 * text and the remind button.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogNotificationSettings;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleTabModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.widget.RadioButtonTimeTab;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FlashSaleViewHelper {


    /**
     * Returns 1 when isFollow is 0 and 0 for any other value, so an unexpected value such as 2
     * also flips to 0.
     */
    private static int invertFollowFlag(GoodsFlashSaleModel model){
        return (model.getIsFollow()==0)?1:0;
    }

    /**
     * Acts only when the user's news reminder setting is 1: it flips the follow flag, moves
     * followNum one step the same way and returns true so the caller redraws. Otherwise it shows a
     * centred toast, leaves the model unchanged and returns false. Example: isFollow 0 and
     * followNum 10 become isFollow 1 and followNum 11.
     */
    public static boolean toggleFollow(GoodsFlashSaleModel model) {
        boolean isNeedRefresh = false;
        if (UserPreferences.getInstance().getNewsReminderSetting() == 1) {
            int isFollow = invertFollowFlag(model);
            model.setIsFollow(isFollow);
            int followNum = model.getFollowNum();
            model.setFollowNum((isFollow == 1) ? followNum + 1 : followNum - 1);
            isNeedRefresh = true;
        } else
            CustomToast.showToast(R.string.flash_sale_remind_notice, 0, Gravity.CENTER, 0, 0);
        return isNeedRefresh;
    }

    /**
     * Clears the group first so that repeated calls replace the tabs instead of adding to them.
     * currentPosition must be the index of one of the tabs added here, because that child is
     * checked at the end.
     */
    public static void addTimeTabs(Context context, List<FlashSaleTabModel> timeTabList, int currentPosition, RadioGroup tabGroup) {
        if (context == null) {
            return;
        }
        tabGroup.removeAllViews();
        int height = (int) context.getResources().getDimension(R.dimen.flash_time_tab_height);
        Point point = new Point();
        WindowManager mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay().getSize(point);
        int realItemCount=timeTabList.size();
        int width ;
        for (int i = 0; i < timeTabList.size(); i++) {
            DateFormatter df = new DateFormatter();
            // Tab times are in seconds, and the 1000L factor makes the conversion to milliseconds
            // long arithmetic so it cannot overflow int. The same instant is formatted twice in US
            // locale, once with "" and once with the formatter's empty pattern, to give the tab's
            // two text lines.
            String time = df.formatWithLocale(new Date(timeTabList.get(i).getTabTime() * 1000L), "", Locale.US);
            String status = df.formatWithLocale(new Date(timeTabList.get(i).getTabTime() * 1000L), df.getEmptyPattern(), Locale.US);
            // The tab is built in its started style only when isStart is exactly 1.
            RadioButtonTimeTab radioButton = new RadioButtonTimeTab(context, (timeTabList.get(i).getIsStart() == 1));
            radioButton.setData(time, status);
            // Integer division drops the remainder, so with a 1080 px screen and 7 tabs each tab
            // is 154 px and 2 px stay unused.
            width = ScreenManager.getInstance().getScreenWidth() / realItemCount;
            RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(width, height);
            radioButton.setLayoutParams(param);
            tabGroup.addView(radioButton);
        }
        ((RadioButtonTimeTab) tabGroup.getChildAt(currentPosition)).setChecked(true);
    }


    /**
     * Inflates a custom layout into a short toast pinned to the top corner, on the left for RTL
     * languages and the right otherwise, offset 40 dp on both axes.
     */
    public static void showFlashSaleToast(Context context) {
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_flash_sale, null);
        Toast customToast = new Toast(context);
        customToast.setView(view);
        customToast.setDuration(Toast.LENGTH_SHORT);
        int gravityToastDelta = BusinessLanguage.isLanguageNeedRTL() ? Gravity.LEFT : Gravity.RIGHT;
        int gravityToast = Gravity.TOP | gravityToastDelta;
        customToast.setGravity(gravityToast, DensityUtils.dp2px(context, 40.0F), DensityUtils.dp2px(context, 40.0F));
        customToast.show();
    }

    public static void bindGoodsInfo(Context context, GoodsFlashSaleModel model, ImageView ivGoodsCover, TextView tvGoodsName, TextView tvGoodsPrice, TextView tvFlashPrice, TextView tvDiscount) {
        tvGoodsName.setText(model.getGoodsName());
        String imageName = GoodsHelper.buildImageName(model.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix3());
        ImageLoader.getInstance().load(imageName).with(context).into(ivGoodsCover);
        double goodsPrice = model.getGoodsPrice();
        double discountPrice = model.getFlashSalePrice();
        // The flash price and discount are shown only when the flash price is positive and below
        // the goods price. For example, 50 with a flash price of 30 takes the else branch, while a
        // flash price of 0 or 60 shows only the plain price.
        if (!(goodsPrice > discountPrice && discountPrice > 0)) {
            tvFlashPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
            tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(goodsPrice));
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvFlashPrice.setVisibility(View.VISIBLE);
            tvFlashPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(discountPrice));
            // The original price is built without a currency symbol, and the strikethrough and
            // grey spans cover the whole string.
            SpannableString originText = new SpannableString(String.valueOf(PriceManager.getInstance().getPriceUp(goodsPrice)));
            originText.setSpan(new StrikethroughSpan(), 0, originText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            originText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_font2)), 0, originText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGoodsPrice.setText(originText);
            tvDiscount.setText(GoodsHelper.wrapForRtl(model.getDiscountShow()));

        }
    }


    /**
     * Always hides the follow layout and reminder notice and shows the remind layout. The follower
     * count is passed into the string resource as text.
     */
    public static void bindFollowState(GoodsFlashSaleModel model, LinearLayout ll_follow, LinearLayout rl_remind, TextView tvFollowers, TextView tvReminderNotice, TextView tvRemind, Context context) {
        ViewUtils.hide(ll_follow, tvReminderNotice);
        ViewUtils.show(rl_remind);

        tvFollowers.setText(String.format(context.getResources().getString(R.string.flash_sale_following), "" + model.getFollowNum()));

        // Each branch sets its own background, text and colour, so a reused view never keeps the
        // other state's look.
        if (model.getIsFollow() == 1) {
            tvRemind.setText(R.string.no_remind);
            tvRemind.setBackgroundColor(ContextCompat.getColor(context,R.color.grey_ebebeb));
            tvRemind.setTextColor(ContextCompat.getColor(context,R.color.grey_font1));
        } else {
            tvRemind.setText(R.string.remind_me);
            tvRemind.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_btn_remind));
            tvRemind.setTextColor(ContextCompat.getColor(context,R.color.yellow_c3ab80));
        }
    }

    /**
     * Changes the given list in place and returns the same list. The first item whose id matches
     * is moved to index 0 and the items before it shift right. Example: ids [3,7,9] with 9
     * selected become [9,3,7]. An id of 0 or less, or no match, leaves the order unchanged.
     */
    public static List<GoodsFlashSaleModel> moveGoodsToFront(int selectedGoodsID, List<GoodsFlashSaleModel> goodsFlashSaleModelList) {
        if (selectedGoodsID > 0) {
            for (int i = 0; i < goodsFlashSaleModelList.size(); i++) {
                if (selectedGoodsID == goodsFlashSaleModelList.get(i).getGoodsId()) {
                    goodsFlashSaleModelList.add(0, goodsFlashSaleModelList.remove(i));
                    break;
                }
            }
        }
        return goodsFlashSaleModelList;
    }

    public static void bindSaleProgress(GoodsFlashSaleModel model, LinearLayout ll_SoldOut, LinearLayout ll_remind, TextView tv_SaleProgress, TextView tvSalePrice, TextView tvSaleStatus, TextView tvSold, TextView tvDiscount, TextView tvSoldOut, ProgressBar progressBar, Context context) {
        ViewUtils.hide(ll_remind);
        int totalNum = model.getMaxSaleNum();
        int soldNum = model.getSaleNum();
        // Dividing by a double keeps the fraction and does not throw when totalNum is 0. The
        // percentage is then truncated, so 37 sold of 120 gives 30.83, stored as 30.
        int process = Double.valueOf((soldNum / (double) totalNum) * 100).intValue();
        long mCountdown = model.getCountdown();
        // The normal style needs both stock left and time left; when either runs out the sold-out
        // style is used.
        if (soldNum < totalNum && mCountdown > 0) { // normal
            ViewUtils.hide(tvSoldOut);
            ViewUtils.show(ll_SoldOut, tvSold, progressBar);
            // A negative percentage is shown as 0.
            progressBar.setProgress(process > 0 ? process : 0);
            // Below 5% the bar uses the separate begin drawable instead of the normal one.
            if (process >= 5) {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.bg_pb_flash));
            } else {
                progressBar.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.bg_pb_flash_begin));
            }
            tvSold.setText(soldNum + " " + context.getResources().getString(R.string.sold));
            tvSalePrice.setTextColor(ContextCompat.getColor(context,R.color.gold_d2b773));
            tvSaleStatus.setTextColor(ContextCompat.getColor(context,R.color.grey_font1));
            tvDiscount.setBackgroundColor(ContextCompat.getColor(context,R.color.gold_d2b773));
        } else {  // sold out
            ViewUtils.hide(ll_SoldOut);
            ViewUtils.show(tvSoldOut);
            tvSold.setVisibility(View.GONE);
            // The bar is set full before it is hidden.
            progressBar.setProgress(100);
            progressBar.setVisibility(View.GONE);
            tv_SaleProgress.setTextColor(ContextCompat.getColor(context,R.color.grey_font1));
            tvSalePrice.setTextColor(ContextCompat.getColor(context,R.color.grey_font1));
            tvSaleStatus.setTextColor(ContextCompat.getColor(context,R.color.grey_font1));
            tvDiscount.setBackground(ContextCompat.getDrawable(context,R.color.grey_font1));
        }
    }


    /**
     * A positive counter shows the number, with the singular unit for 1 and the plural above 1. A
     * counter of 0 or less hides both views.
     */
    public static void bindCountdown(Context context, TextView day_counter, TextView day_unit, int counter) {
        if (context == null) {
            return;
        }
        if (counter > 0) {
            day_unit.setVisibility(View.VISIBLE);
            day_counter.setVisibility(View.VISIBLE);
            // The counter's digits serve as the format string, so the text is just those digits.
            day_counter.setText(String.format(String.valueOf(counter), Locale.US));
            day_unit.setText((counter > 1) ? context.getString(R.string.days) : context.getString(R.string.day));
        } else {
            day_unit.setVisibility(View.GONE);
            day_counter.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the notification settings dialog with the fragment's trace model, shown through the
     * hosting activity's fragment manager with an empty tag. The fragment must be attached to an
     * activity when this is called.
     */
    public static void showNotificationDialog(BaseFragment baseFragment){
    	FragmentDialogNotificationSettings dialog = FragmentDialogNotificationSettings.newInstance(new DefaultDialogParamsModel(baseFragment.getViewTraceModel()));
        dialog.show(baseFragment.getActivity().getSupportFragmentManager(), "");
    }
}
