/*
 * Wires the fourteen views of a normal flash-sale goods row into the holder's package-private
 * fields, and releases them again in unbind. The constructor assigns every field from the source
 * view. unbind clears its own target reference before nulling the same fields, so an instance can
 * be unbound only once. Several resource ids differ from the field names they fill, such as
 * nivGoods for the goods image and cvFlashRemind and cvAddToBag for the two buttons.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterNewFlashSaleGoods$FlashNormalHolder_ViewBinding implements Unbinder {

    private AdapterNewFlashSaleGoods.FlashNormalHolder target;

    @UiThread
    public AdapterNewFlashSaleGoods$FlashNormalHolder_ViewBinding(AdapterNewFlashSaleGoods.FlashNormalHolder target, View source) {
        this.target = target;

        // Every field is required: a missing id or a type mismatch throws during holder
        // construction, with the quoted description naming the field. The row layout must
        // therefore keep all fourteen ids.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llContainer'", LinearLayout.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.nivGoods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsPriceOff = Utils.findRequiredViewAsType(source, R.id.tvGoodsPriceOff, "field 'tvGoodsPriceOff'", TextView.class);
        target.tvOff = Utils.findRequiredViewAsType(source, R.id.tvOff, "field 'tvOff'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.llRemindContainer = Utils.findRequiredViewAsType(source, R.id.ll_remind_container, "field 'llRemindContainer'", LinearLayout.class);
        // The remind and add-to-bag ids are cast to TextView, so the views behind them in the
        // layout must be TextView or a subclass.
        target.btnRemind = Utils.findRequiredViewAsType(source, R.id.cvFlashRemind, "field 'btnRemind'", TextView.class);
        target.tvFollowing = Utils.findRequiredViewAsType(source, R.id.tvFlashFollowing, "field 'tvFollowing'", TextView.class);
        target.llAddToBagContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_to_bag_container, "field 'llAddToBagContainer'", LinearLayout.class);
        target.btnAddToBag = Utils.findRequiredViewAsType(source, R.id.cvAddToBag, "field 'btnAddToBag'", TextView.class);
        target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tvFlashGoodsSoldNum, "field 'tvSoldNum'", TextView.class);
        target.pbFlash = Utils.findRequiredViewAsType(source, R.id.pbFlash, "field 'pbFlash'", ProgressBar.class);
        target.tvPromote = Utils.findRequiredViewAsType(source, R.id.tv_promote_flash_goods, "field 'tvPromote'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterNewFlashSaleGoods.FlashNormalHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before the fields are cleared is what makes a repeated unbind fail
        // with "Bindings already cleared." rather than run again.
        this.target = null;

        target.llContainer = null;
        target.ivGoods = null;
        target.tvGoodsName = null;
        target.tvGoodsPriceOff = null;
        target.tvOff = null;
        target.tvGoodsPrice = null;
        target.llRemindContainer = null;
        target.btnRemind = null;
        target.tvFollowing = null;
        target.llAddToBagContainer = null;
        target.btnAddToBag = null;
        target.tvSoldNum = null;
        target.pbFlash = null;
        target.tvPromote = null;
    }
}
