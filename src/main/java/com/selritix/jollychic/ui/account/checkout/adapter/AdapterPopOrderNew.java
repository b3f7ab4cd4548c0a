/*
 * Renders one Pop order header row inside a delegate-based list. It shows the Pop name and, only
 * under several conditions, the checkout's shipment message. All inputs come through the
 * constructor and are final, so different data needs a new adapter instance. The order model is
 * also handed to BaseDelegateAdapter, whose own binding runs before bindPopInfo on each bind.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;

/**
 * <p>Description：Pop订单信息Adapter</p>
 */
public class AdapterPopOrderNew extends BaseDelegateAdapter<AdapterPopOrderNew.ViewHolder, PopOrderModel> {

    private final PopOrderModel       popOrder;
    private final CheckoutContainerModel  checkoutContainer;
    private final boolean               showShipmentDesc;

    /**
     * checkoutContainer may be null; bindPopInfo then hides the description. showShipmentDesc lets
     * the caller suppress the description even when all other conditions hold.
     */
    public AdapterPopOrderNew(Context context, PopOrderModel popOrder, CheckoutContainerModel checkoutContainer, boolean showShipmentDesc) {
        super(context, popOrder);
        this.checkoutContainer = checkoutContainer;
        this.popOrder = popOrder;
        this.showShipmentDesc = showShipmentDesc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater()
                .inflate(R.layout.item_checkout_shipment_pop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base class binds first, then the Pop fields are filled. The cast holds because
        // onCreateViewHolder only ever creates this ViewHolder type.
        super.onBindViewHolder(holder, position);

        bindPopInfo((ViewHolder) holder);
    }

    /**
     * 设置Pop信息
     *
     * @param holder  holder
     */
    private void bindPopInfo(ViewHolder holder) {
        // With a null popOrder nothing is set, so the row keeps whatever text its views already
        // had.
        if (popOrder != null) {
            holder.tvPopName.setText(popOrder.getPopName());

            // The description is shown only when all of these hold: the container is non-null, its
            // real shipment message is non-empty, the provider area set has at least 2 entries,
            // and showShipmentDesc is true. For example, a single provider area hides it even when
            // a message exists.
            if (null == checkoutContainer || (StringUtils2.isEmpty(checkoutContainer.getRealShipMentMsg())
                    || ListUtils.size(popOrder.getProviderAreaSet()) <= 1 || !showShipmentDesc)) {
                ViewUtils.hide(holder.tvPopDesc);
            } else {
                ViewUtils.show(holder.tvPopDesc);
                holder.tvPopDesc.setText(checkoutContainer.getRealShipMentMsg());
            }
        }
    }

    /**
     * The ViewHolder is a non-static inner class, so each holder keeps a reference to its adapter
     * instance.
     */
    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_shipment_pop_name)
        TextView tvPopName;

        @BindView(R.id.tv_shipment_pop_desc)
        TextView tvPopDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
