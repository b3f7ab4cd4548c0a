/*
 * Base for the refund form row holders. It keeps the Context and the last model passed to bind, so
 * that refresh can later redraw the row by handing that model to the subclass's updateView. A
 * subclass that overrides bind must call super.bind first, as the CallSuper mark requires, or
 * refresh keeps drawing an older model or nothing.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter.item;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsEditInfoModel;

/**
 * @desc 退款订单商品项抽象类
 */
public abstract class BaseRefundItemHolder {

    private Context context;

    /**
     * Set only by bind, and null until the first bind.
     */
    private ReturnGoodsEditInfoModel model;

    public BaseRefundItemHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @CallSuper
    public void bind(ReturnGoodsEditInfoModel info, int position) {
        this.model = info;
    }

    @SuppressWarnings("WeakerAccess")
    public void refresh() {
        // Before any bind there is no model, so refresh does nothing.
        if (model != null) {
            updateView(model);
        }
    }

    // Colors the first "*" in the hint text red
    void showHint(TextView textView, String text) {
        // Null or empty text leaves the view's previous text in place.
        if (!TextUtils.isEmpty(text)) {
            // For "*Reason" indexOf gives 0, so the span covers [0, 1) and only that one character
            // changes color.
            int position = text.indexOf("*");
            if (position == -1) {
                textView.setText(text);
                return;
            }
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_c41230));
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(colorSpan, position, position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    abstract void updateView(@NonNull ReturnGoodsEditInfoModel info);
}
