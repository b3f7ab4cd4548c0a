/*
 * Wires the checkout header's view holder to its layout and later releases those references. The
 * constructor looks up each listed view inside the holder's root view by resource id and stores it
 * in the matching holder field. unbind reverses this by setting each of those fields back to null.
 * The two are meant to run once each and in that order: binding while the holder is live, then a
 * single unbind, after which the holder keeps no view references.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckoutHead$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays non-null from construction until the first unbind call, and its
   * null value afterwards is what marks the bindings as cleared.
   */
  private AdapterCheckoutHead.ViewHolder target;

  /**
   * Runs on the UI thread with the holder's inflated root as source. Each lookup throws, naming
   * the field, when the id is absent from that view tree or the view has another type. So a layout
   * change that drops or retypes one of these views breaks holder creation instead of leaving a
   * null field.
   */
  @UiThread
  public AdapterCheckoutHead$ViewHolder_ViewBinding(AdapterCheckoutHead.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the failure message. The real target is the assignment, so
    // renaming a holder field means changing both the assignment and this text.
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_checkout_sign_in, "field 'btnSignIn'", Button.class);
    target.rlUnusedRegister = Utils.findRequiredViewAsType(source, R.id.rl_checkout_unused_register, "field 'rlUnusedRegister'", RelativeLayout.class);
    target.rlAddressName = Utils.findRequiredViewAsType(source, R.id.rl_address_name, "field 'rlAddressName'", RelativeLayout.class);
    target.ivMapIcon = Utils.findRequiredViewAsType(source, R.id.iv_check_out_map, "field 'ivMapIcon'", ImageView.class);
    target.tvAddressConsignee = Utils.findRequiredViewAsType(source, R.id.tv_address_consignee, "field 'tvAddressConsignee'", TextView.class);
    target.ivQuestionDetail = Utils.findRequiredViewAsType(source, R.id.iv_check_out_question, "field 'ivQuestionDetail'", ImageView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvAddressCpf = Utils.findRequiredViewAsType(source, R.id.tv_address_cpf, "field 'tvAddressCpf'", TextView.class);
    target.tvAddressMarks = Utils.findRequiredViewAsType(source, R.id.tv_address_marks, "field 'tvAddressMarks'", TextView.class);
    target.tvAddressErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_address_error_tip, "field 'tvAddressErrorTip'", TextView.class);
    target.ivAddressGoTo = Utils.findRequiredViewAsType(source, R.id.iv_address_go_to, "field 'ivAddressGoTo'", ImageView.class);
    target.tvAddressEdit = Utils.findRequiredViewAsType(source, R.id.tv_address_edit, "field 'tvAddressEdit'", TextView.class);
    target.tvAddressAdd = Utils.findRequiredViewAsType(source, R.id.tv_address_add, "field 'tvAddressAdd'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_checkout_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvBonusTip = Utils.findRequiredViewAsType(source, R.id.tv_head_checkout_discount_bonus_tip, "field 'tvBonusTip'", TextView.class);
    target.tvCouponSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_selected_count, "field 'tvCouponSelectedCount'", TextView.class);
    target.rlCheckoutPayment = Utils.findRequiredViewAsType(source, R.id.rl_checkout_payment, "field 'rlCheckoutPayment'", RelativeLayout.class);
    target.tvCodMsg = Utils.findRequiredViewAsType(source, R.id.tv_cod_msg, "field 'tvCodMsg'", TextView.class);
    target.tvCodInvalidDetail = Utils.findRequiredViewAsType(source, R.id.tv_cod_invalid_msg_detail, "field 'tvCodInvalidDetail'", TextView.class);
    target.tvSupportPayTip = Utils.findRequiredViewAsType(source, R.id.tv_support_pay_tip, "field 'tvSupportPayTip'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_cart_member_info, "field 'tvMemberInfo'", TextView.class);
    target.flMember = Utils.findRequiredViewAsType(source, R.id.fl_checkout_member, "field 'flMember'", FrameLayout.class);
    target.llIdNumber = Utils.findRequiredViewAsType(source, R.id.ll_address_id_number, "field 'llIdNumber'", LinearLayout.class);
    target.rlIdNumEdit = Utils.findRequiredViewAsType(source, R.id.rl_address_id_number_edit, "field 'rlIdNumEdit'", RelativeLayout.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNum'", TextView.class);
    target.ivIdNumEdit = Utils.findRequiredViewAsType(source, R.id.iv_id_number_edit, "field 'ivIdNumEdit'", ImageView.class);
    target.rlIdNumSave = Utils.findRequiredViewAsType(source, R.id.rl_address_id_number_save, "field 'rlIdNumSave'", RelativeLayout.class);
    target.btnIdNumSave = Utils.findRequiredViewAsType(source, R.id.btn_id_num_save, "field 'btnIdNumSave'", Button.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.tvDiscountTip = Utils.findRequiredViewAsType(source, R.id.tv_head_checkout_discount_bonus_tip_flash, "field 'tvDiscountTip'", TextView.class);
    // The payment card and the list inside it are looked up like the other views; the list's
    // layout manager is set later in the holder constructor, not here.
    target.cdPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cd_checkout_payment_method, "field 'cdPaymentMethod'", CardView.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rv_checkout_payment_method, "field 'rvPayment'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call it, so the fields cleared here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the views are
    // released; a second call then fails at the check below instead of touching the holder again.
    AdapterCheckoutHead.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here, or its view stays referenced after unbinding.
    target.btnSignIn = null;
    target.rlUnusedRegister = null;
    target.rlAddressName = null;
    target.ivMapIcon = null;
    target.tvAddressConsignee = null;
    target.ivQuestionDetail = null;
    target.tvAddressMobile = null;
    target.llAddress = null;
    target.tvAddressDetail = null;
    target.tvAddressCpf = null;
    target.tvAddressMarks = null;
    target.tvAddressErrorTip = null;
    target.ivAddressGoTo = null;
    target.tvAddressEdit = null;
    target.tvAddressAdd = null;
    target.rlDiscount = null;
    target.tvBonusTip = null;
    target.tvCouponSelectedCount = null;
    target.rlCheckoutPayment = null;
    target.tvCodMsg = null;
    target.tvCodInvalidDetail = null;
    target.tvSupportPayTip = null;
    target.tvMemberNum = null;
    target.tvMemberInfo = null;
    target.flMember = null;
    target.llIdNumber = null;
    target.rlIdNumEdit = null;
    target.tvIdNum = null;
    target.ivIdNumEdit = null;
    target.rlIdNumSave = null;
    target.btnIdNumSave = null;
    target.etIdNum = null;
    target.tvDiscountTip = null;
    target.cdPaymentMethod = null;
    target.rvPayment = null;
  }
}
