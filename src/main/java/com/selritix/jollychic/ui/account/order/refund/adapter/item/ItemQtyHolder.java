/*
 * Shows the refund quantity of one row. It is either fixed text or, when setEditable(true) was
 * called before bind, a stepper with decrease and increase buttons and a number view. In the
 * stepper case the three views carry the row position as their tag and share one click listener
 * from the caller, which can read the number back through getQtyText. updateButtons picks each
 * button's drawable from the model's number condition.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsEditInfoModel;

public class ItemQtyHolder extends BaseRefundItemHolder {

    @BindView(R.id.tv_item_edit_return_goods_qty_hint)
    TextView tvQtyHint;
    @BindView(R.id.tv_item_edit_return_goods_qty)
    TextView tvQty;
    @BindView(R.id.ll_refund_num)
    LinearLayout llNum;
    @BindView(R.id.tvIncrease)
    public TextView tvIncrease;
    @BindView(R.id.tvDecrease)
    public TextView tvDecrease;
    @BindView(R.id.etNum)
    public TextView tvNum;

    /**
     * Read by bind, so it must be set before bind runs.
     */
    private boolean editable;

    private View.OnClickListener clickListener;

    public ItemQtyHolder(Context context, @NonNull View itemView, View.OnClickListener listener) {
        super(context);
        this.clickListener = listener;
        ButterKnife.bind(this, itemView);
        showHint(tvQtyHint, getContext().getString(R.string.refund_qty));
    }

    @Override
    public void bind(ReturnGoodsEditInfoModel model, int position) {
        super.bind(model, position);
        if (editable) {
            updateView(model);
            // The tags let the shared listener tell which row was clicked.
            tvNum.setTag(position);
            tvDecrease.setTag(position);
            tvIncrease.setTag(position);
            tvNum.setTag(position);
            ViewUtils.setOnClickListener(clickListener, new View[]{tvNum, tvDecrease, tvIncrease});
        } else {
            // Read-only mode shows plain quantity text and hides the stepper row.
            tvQty.setVisibility(View.VISIBLE);
            tvQty.setText(String.valueOf(model.getQty()));
            llNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateView(@NonNull ReturnGoodsEditInfoModel model) {
        updateButtons(getContext(), tvDecrease, tvIncrease, model.getNumCondition());
        String qtyStr = String.valueOf(model.getQty());
        if (TextUtils.isEmpty(qtyStr)) {
            qtyStr = getContext().getString(R.string.text_def_goodsnum);
        }
        tvNum.setText(qtyStr);
    }

    public void updateButtons(Context context, TextView reduce, TextView add, int qtyTag) {
        int decreaseBg = R.drawable.btn_dialog_size_color_reduce_enable;
        int increaseBg = R.drawable.btn_dialog_size_color_add_enable;
        // Each button starts with its "_enable" drawable. A value of -1 swaps only the increase
        // button to the plain drawable, 0 swaps both, 1 swaps only the decrease button, and any
        // other value keeps both. For qtyTag 1 the decrease button gets
        // btn_dialog_size_color_reduce and the increase button keeps
        // btn_dialog_size_color_add_enable.
        if (qtyTag == -1) {
            increaseBg = R.drawable.btn_dialog_size_color_add;
        } else if (qtyTag == 0) {
            decreaseBg = R.drawable.btn_dialog_size_color_reduce;
            increaseBg = R.drawable.btn_dialog_size_color_add;
        } else if (qtyTag == 1) {
            decreaseBg = R.drawable.btn_dialog_size_color_reduce;
        }

        // The drawable goes in the start slot, which is left of the text in left-to-right layouts
        // and right of it in right-to-left ones.
        reduce.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(
                context, decreaseBg), null, null, null);
        add.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(
                context, increaseBg), null, null, null);
    }

    public String getQtyText() {
        return tvNum.getText().toString();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
