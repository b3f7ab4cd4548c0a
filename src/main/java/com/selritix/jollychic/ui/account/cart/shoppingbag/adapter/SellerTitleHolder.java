/*
 * Draws the header row of one seller area in the bag: seller name, optional delivery text and a
 * selection checkbox. bindData binds styling and visibility, then tags the views with the model
 * and wires the shared click listener, then sets the name text. Edit mode on the shared record
 * model hides the checkbox and removes the delivery click, and select-all forces the checkbox on.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.data.entity.account.cart.bean.CartDeliveryInfoBean;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerTitleNameModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

public class SellerTitleHolder extends BaseSellerViewHolder {
    @BindView(R.id.tvSellerName)
    TextView tvSellerName;
    @BindView(R.id.tv_title_delivery)
    TextView tvDelivery;
    @BindView(R.id.cb_area_check_box)
    AppCompatCheckBox checkBox;

    private View.OnClickListener clickListener;

    public SellerTitleHolder(Context context, View itemView, View.OnClickListener listener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        clickListener = listener;
    }

    @Override
    public void bindData(int position, BaseSellerModel itemData) {
        if (itemData instanceof SellerTitleNameModel) {
            SellerTitleNameModel model = (SellerTitleNameModel) itemData;
            SellerRecordModel recordModel = getRecordModel();

            // bindSellerName runs after bindTitle, so its text replaces whatever bindSellerTitle
            // may have put on tvSellerName.
            bindTitle(model, recordModel);
            bindClickListeners(model, recordModel);
            bindSellerName(model);
        }
    }

    private void bindTitle(SellerTitleNameModel model, SellerRecordModel recordModel) {
        BusinessLanguage.changeGravity4RTL(tvSellerName);
        new CartViewStyler().bindSellerTitle(getContext(), tvSellerName, model);

        CartDeliveryInfoBean deliveryInfoBean = model.getDeliveryInfoBean();
        // With no delivery info the line is hidden; the text is set only when there is info, so a
        // hidden view may keep text from an earlier bind.
        if (deliveryInfoBean == null) {
            ViewUtils.hide(tvDelivery);
        } else {
            ViewUtils.show(tvDelivery);

            tvDelivery.setText(deliveryInfoBean.getText());
        }

        ViewUtils.setVisibility(recordModel.isEdit() ? View.GONE : View.VISIBLE, checkBox);
        // Select-all wins over the row flag: isSelectAll true with isSelected false still gives a
        // ticked box.
        checkBox.setChecked((recordModel.isSelectAll() || model.isSelected()));
    }

    private void bindClickListeners(SellerTitleNameModel model, SellerRecordModel recordModel) {
        // The model is stored as a tag so the one click listener shared by every row can tell
        // which seller was tapped.
        checkBox.setTag(model);
        tvDelivery.setTag(model);

        // In edit mode the delivery text gets a null listener, while the checkbox keeps the
        // listener even though bindTitle hides it then.
        ViewUtils.setOnClickListener(recordModel.isEdit() ? null : clickListener, tvDelivery);
        ViewUtils.setOnClickListener(clickListener, checkBox);
    }

    private void bindSellerName(SellerTitleNameModel model) {
        // The name is blanked only when the app config hides seller names and both model flags are
        // true; otherwise the area name is shown.
        if (ToolApp.getConfig().isSellerNameHidden() && model.isJollychicPop() && model.isChinaArea()) {
            tvSellerName.setText("");
        } else {
            tvSellerName.setText(model.getAreaName());
        }
    }
}
