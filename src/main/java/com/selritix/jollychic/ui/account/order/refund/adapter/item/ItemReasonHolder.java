/*
 * Shows the return reason row: the chosen reason or a placeholder, plus a red separator and error
 * text when the model's reason-error flag is set. bind always redraws through updateView. Only in
 * editable mode does it tag the reason view with the row position and pass on the shared click
 * listener, so the caller can react for that row. setEditable must be called before bind.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnReasonModel;

public class ItemReasonHolder extends BaseRefundItemHolder {

    @BindView(R.id.tv_item_eidt_return_goods_reason_hint)
    TextView tvReasonHint;
    @BindView(R.id.tv_item_eidt_return_goods_reason)
    public TextView tvReason;
    @BindView(R.id.view_item_edit_return_goods_reason)
    public View viewReasonSeparate;
    @BindView(R.id.tv_item_edit_return_goods_reason_error)
    public TextView tvReasonError;

    private boolean editable;

    private View.OnClickListener clickListener;

    public ItemReasonHolder(Context context, @NonNull View itemView, View.OnClickListener listener) {
        super(context);
        this.clickListener = listener;
        ButterKnife.bind(this, itemView);
        showHint(tvReasonHint, getContext().getString(R.string.refund_reason_for_return_hint));
    }

    @Override
    public void bind(ReturnGoodsEditInfoModel model, int position) {
        super.bind(model, position);
        updateView(model);

        if (editable) {
            tvReason.setTag(position);
            ViewUtils.setOnClickListener(clickListener, new View[]{tvReason});
        }
    }

    @Override
    public void updateView(@NonNull ReturnGoodsEditInfoModel model) {
        boolean editable = this.editable;
        // Read-only rows lose every compound drawable on the reason view.
        if (!editable) {
            tvReason.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        ReturnReasonModel returnReasonModel = model.getReturnReasonModel();
        // With no reason model, the placeholder is shown in grey_font1. With a reason model, its
        // reason text is shown in grey_font3.
        String returnReason = returnReasonModel == null
                ? getContext().getString(R.string.refund_choose_reason)
                : returnReasonModel.getReason();
        tvReason.setTextColor(ContextCompat.getColor(getContext(),
                returnReasonModel == null ? R.color.grey_font1 : R.color.grey_font3));
        tvReason.setText(returnReason);
        // The same error flag drives both the separator color and the error text, so a refresh
        // after changing the flag updates both together.
        viewReasonSeparate.setBackground(ContextCompat.getDrawable(getContext(),
                model.isErrorChooseReason() ? R.color.red_ff0000 : R.color.gray_e9e9e9));
        tvReasonError.setVisibility(model.isErrorChooseReason() ? View.VISIBLE : View.GONE);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
