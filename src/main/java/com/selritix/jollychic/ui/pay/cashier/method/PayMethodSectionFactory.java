/*
 * Three entry points build the section list for three cashier states: a balance-only panel, a cash
 * on delivery panel, or the usual two groups of rows. Each one picks payments out of the order's
 * list by flag and wraps every payment in a pay method host. The host's view params carry a
 * running index, and the hosts are then wrapped in a section whose params carry the container and
 * the index of its first method.
 */
package com.selritix.jollychic.ui.pay.cashier.method;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.pay.cashier.method.balance.BalanceView;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.method.cod.CodPaymentMethod;
import com.selritix.jollychic.ui.pay.cashier.method.cod.FrontCodView;
import com.selritix.jollychic.ui.pay.cashier.method.cod.FrontFreeValidateCodView;
import com.selritix.jollychic.ui.pay.cashier.method.creditcard.CreditCardMethod;
import com.selritix.jollychic.ui.pay.cashier.method.onekey.OneKeyPayMethod;
import com.selritix.jollychic.ui.pay.cashier.method.redirect.RedirectPayMethod;
import com.selritix.jollychic.ui.pay.cashier.method.section.JollySection;
import com.selritix.jollychic.ui.pay.cashier.method.section.NoMarginSection;
import com.selritix.jollychic.ui.pay.cashier.method.section.PayMethodSection;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodSectionParams;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the sections of the cashier's pay method list from the order's payment info. Every method
 * gets its index in the whole list (sections count on), by which the cashier finds it again.
 * Payment flags come from PaymentMapper: 1 balance, 2 cash on delivery, 3 new card, 4 redirect
 * pay, 5 saved card.
 */
public final class PayMethodSectionFactory {

    /** Validate type of a cash on delivery payment that needs the phone code check. */
    private static final int VALIDATE_TYPE_CODE = 11;

    private PayMethodSectionFactory() {
    }

    /**
     * The balance covers the order: only the balance panel is shown.
     */
    @NonNull
    public static List<PayMethodSection> createBalanceSections(@NonNull PayMethodViewParams params,
            @NonNull OrderPaymentInfoModel paymentInfo, @NonNull ViewGroup container) {
        // Only the first balance entry is used. With none, the caller gets an empty list and so no
        // section.
        PaymentModel balance = findByFlag(paymentInfo.getPaymentList(), (byte) 1);
        if (balance == null) {
            return new ArrayList<>();
        }
        List<PayMethodHost> items = new ArrayList<>(1);
        items.add(new BalanceView(withIndex(params, 0), balance));
        // singletonList is fixed-size, so callers must not add to the list returned here, while
        // the empty list returned above can be changed.
        return Collections.singletonList(new NoMarginSection(new PayMethodSectionParams(container, 0), items));
    }

    /**
     * The order can only be paid on delivery: the cash on delivery panel is shown, with the phone
     * code check when the payment asks for it.
     */
    @NonNull
    public static List<PayMethodSection> createCodSections(@NonNull PayMethodViewParams params,
            @NonNull OrderPaymentInfoModel paymentInfo, @NonNull ViewGroup container) {
        PaymentModel cod = findByFlag(paymentInfo.getPaymentList(), (byte) 2);
        if (cod == null) {
            return new ArrayList<>();
        }
        List<PayMethodHost> items = new ArrayList<>(1);
        PayMethodViewParams viewParams = withIndex(params, 0);
        // A validate type of 11 gets the view with the phone code check. Any other value, 0
        // included, gets the view without it.
        items.add(cod.getValidateType() == VALIDATE_TYPE_CODE
                ? new FrontCodView(viewParams, cod) : new FrontFreeValidateCodView(viewParams, cod));
        return Collections.singletonList(new NoMarginSection(new PayMethodSectionParams(container, 0), items));
    }

    /**
     * The usual list: one group with the cards (saved cards, then a new card), one with the other
     * methods (cash on delivery, redirect pay). A balance entry is not a row of its own.
     */
    @NonNull
    public static List<PayMethodSection> createPaymentSections(@NonNull PayMethodViewParams params,
            @NonNull OrderPaymentInfoModel paymentInfo, @NonNull ViewGroup container) {
        List<PaymentModel> cards = new ArrayList<>();
        List<PaymentModel> others = new ArrayList<>();
        for (PaymentModel payment : paymentInfo.getPaymentList()) {
            if (payment == null) {
                continue;
            }
            // Flag 1 (balance) and any unknown flag fall to default and get no row.
            switch (payment.getPaymentFlag()) {
                case 5:
                case 3:
                    cards.add(payment);
                    break;
                case 2:
                case 4:
                    others.add(payment);
                    break;
                default:
                    break;
            }
        }
        // saved cards first, the new-card entry after them
        List<PaymentModel> sortedCards = new ArrayList<>(cards.size());
        // Two passes keep each kind in the order the server sent it. Cards flagged [3, 5a, 5b]
        // come out as [5a, 5b, 3].
        for (PaymentModel card : cards) {
            if (card.getPaymentFlag() == 5) {
                sortedCards.add(card);
            }
        }
        for (PaymentModel card : cards) {
            if (card.getPaymentFlag() == 3) {
                sortedCards.add(card);
            }
        }

        List<PayMethodSection> sections = new ArrayList<>(2);
        int index = 0;
        // Empty groups are skipped without using an index, so indexes stay contiguous. Example:
        // payments flagged 4, 3, 5, 2 give a card section starting at 0, with the saved card at 0
        // and the new card at 1. The others section then starts at 2, with redirect at 2 and cash
        // on delivery at 3, in input order.
        for (List<PaymentModel> group : new List[]{sortedCards, others}) {
            if (group.isEmpty()) {
                continue;
            }
            int startIndex = index;
            List<PayMethodHost> items = new ArrayList<>(group.size());
            for (PaymentModel payment : group) {
                // index++ hands out the current value and moves on, so the next group's startIndex
                // continues from the last row plus one.
                items.add(createRowMethod(withIndex(params, index++), payment));
            }
            sections.add(new JollySection(new PayMethodSectionParams(container, startIndex), items));
        }
        return sections;
    }

    @NonNull
    private static PayMethodHost createRowMethod(PayMethodViewParams viewParams, PaymentModel payment) {
        switch (payment.getPaymentFlag()) {
            case 5:
                return new OneKeyPayMethod(viewParams, payment);
            case 3:
                return new CreditCardMethod(viewParams, payment);
            case 2:
                return new CodPaymentMethod(viewParams, payment);
            default:
                return new RedirectPayMethod(viewParams, payment);
        }
    }

    private static PayMethodViewParams withIndex(PayMethodViewParams params, int index) {
        // Builds new view params from the two callbacks of the given ones plus the index. The
        // passed params are not changed, so one params object can seed every method.
        return new PayMethodViewParams.Builder(params.getVCallback(), params.getPCallback()).setIndex(index).build();
    }

    @Nullable
    private static PaymentModel findByFlag(List<PaymentModel> payments, byte flag) {
        if (ListUtils.isNotEmpty(payments)) {
            for (PaymentModel payment : payments) {
                if (payment != null && payment.getPaymentFlag() == flag) {
                    return payment;
                }
            }
        }
        return null;
    }
}
