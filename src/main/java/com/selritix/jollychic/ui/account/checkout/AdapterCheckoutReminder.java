/*
 * Shows String items as checkout reminder rows, each a message text with a dismiss button. The
 * constructor passes one message string to the base adapter, and RecyclerView's create and bind
 * calls route to inflateViewHolder and the typed bindItem. The listener from setClickListener is
 * attached to the dismiss button on every bind.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

import java.util.Locale;

/**
 * This is the Adapter for the checkout reminder part
 */

public class AdapterCheckoutReminder extends BaseDelegateAdapter<ItemViewHolder, String> {

    private View.OnClickListener clickListener;

    // forwards the generic bind call to the typed one
    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AdapterCheckoutReminder(Context context, String paymentErrorMsg) {
        super(context, paymentErrorMsg);
    }

    /**
     * Takes effect only at the next bind; rows already bound keep the listener they had, which is
     * null if none was set before.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false gives the view the parent's layout params while leaving
        // the attach to RecyclerView, which fails on a child that already has a parent.
        View view = getInflater().inflate(R.layout.reminder_list_checkout, parent, false);
        //begin RTL
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Forces RTL on the row when the default locale reads right to left.
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        //end RTL
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        super.bindItem(holder, position);
        // The row's text is the item string at this position.
        holder.textView.setText(getItems().get(position));
        holder.btn.setOnClickListener(clickListener);
    }

    static class ViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_reminder_checkout_message)
        TextView textView;
        @BindView(R.id.btn_reminder_checkout_dismiss)
        ImageButton btn;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
