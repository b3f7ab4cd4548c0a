/*
 * Builds and manages the cashier's payment method list inside one LinearLayout, as sections
 * created by PayMethodSectionFactory. Which factory method runs depends on the order: balance
 * payment is checked first, then cash on delivery, then the general payment list. Rendering,
 * sorting on start and stop, and release are each forwarded to every section through the
 * dispatcher. Selection is held as one global index across all sections, and each section owns a
 * range of that index.
 */
package com.selritix.jollychic.ui.pay.cashier.panel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.CashierHost;
import com.selritix.jollychic.ui.pay.cashier.method.section.PayMethodSection;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.cashier.method.section.Range;
import com.selritix.jollychic.ui.pay.cashier.method.PayMethodSectionDispatcher;
import com.selritix.jollychic.ui.pay.cashier.method.PayMethodSectionFactory;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

import java.util.List;

/**
 * Handles payment method list display and management
 */
public class PayMethodsHolder {

    private LinearLayout methodsLayout;
    private List<PayMethodSection> methodGroups;
    private PayMethodSectionDispatcher methodManager;

    /**
     * Sentinel index meaning that no method is selected.
     */
    private final int noSelection = -1;
    /**
     * Global index across all sections, resolved back to a method by findMethod.
     */
    private int selectedIndex = noSelection;

    private View rootView;
    private CashierHost callback;

    public PayMethodsHolder(View rootView, CashierHost callback) {
        this.rootView = rootView;
        this.callback = callback;
        methodManager = new PayMethodSectionDispatcher();
    }

    public void bindViews() {
        methodsLayout = rootView.findViewById(R.id.ll_cashier_pay_methods);
    }

    /**
     * When none of the three conditions holds, methodGroups keeps its previous value, which is
     * null after onDestroy, and the render dispatch still runs.
     */
    public void showPayMethods(OrderPaymentInfoModel paymentInfo, CashierController controller) {
        if (paymentInfo == null) {
            return;
        }

        PayMethodViewParams params = new PayMethodViewParams.Builder(callback, controller).build();

        // Both flags are compared with 1, and a balance payment takes precedence over COD when
        // both are set.
        if (paymentInfo.getShouldPayBalance() == 1) {
            methodGroups = PayMethodSectionFactory.createBalanceSections(params, paymentInfo, (ViewGroup) methodsLayout);
        } else if (paymentInfo.getShouldPayCod() == 1) {
            methodGroups = PayMethodSectionFactory.createCodSections(params, paymentInfo, methodsLayout);
        } else if (ListUtils.size(paymentInfo.getPaymentList()) > 0) {
            methodGroups = PayMethodSectionFactory.createPaymentSections(params, paymentInfo, methodsLayout);
        }

        applyPaymentMethods();
    }

    private void applyPaymentMethods() {
        methodManager.dispatch(methodGroups, PayMethodSection::renderItems);
    }

    /**
     * The picked method computes the new index from the current one, and a noSelection result
     * means nothing changes. Otherwise the method at the old index is unselected before the new
     * one is selected. For example, with index 2 selected and a pick returning 5, the item at 2
     * gets unselect() and then the picked method gets select().
     */
    public void selectMethod(@NonNull PayMethodHost selectedMethod) {
        int previousIndex = selectedIndex;
        selectedIndex = selectedMethod.updateSelection(selectedIndex);

        if (selectedIndex != noSelection) {
            if (previousIndex != noSelection) {
                PayMethodHost previousMethod = findMethod(previousIndex);
                if (previousMethod != null) {
                    previousMethod.unselect();
                }
            }
            selectedMethod.select();
        }
    }

    /**
     * Maps a global index to the method inside the section whose range contains it.
     */
    @Nullable
    private PayMethodHost findMethod(int index) {
        // Walks the sections in list order and uses the first range that contains the index. Index
        // 4 in a section whose range starts at 3 gives relative index 1, the section's second
        // item. The size check covers a range wider than the section's item list, and null is
        // returned when no section matches.
        if (ListUtils.isNotEmpty(methodGroups)) {
            for (PayMethodSection group : methodGroups) {
                Range<Integer> range = group.getIndexRange();
                if (range.contains(index)) {
                    int relativeIndex = index - range.getLower();
                    List<PayMethodHost> methodViews = group.getItems();
                    if (relativeIndex >= 0 && relativeIndex < methodViews.size()) {
                        return methodViews.get(relativeIndex);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null when the index maps to no method, for example noSelection.
     */
    @Nullable
    public PayMethodItem getMethodView(int index) {
        PayMethodHost method = findMethod(index);
        return method != null ? method.getItem() : null;
    }

    /**
     * Start and stop each ask every section to reorder its items: by order on start, by group on
     * stop.
     */
    public void onStart() {
        methodManager.dispatch(methodGroups, PayMethodSection::sortByOrder);
    }

    public void onStop() {
        methodManager.dispatch(methodGroups, PayMethodSection::sortByGroup);
    }

    /**
     * Releases every section, then drops the list so a later showPayMethods starts fresh.
     */
    public void onDestroy() {
        methodManager.dispatch(methodGroups, PayMethodSection::release);
        methodGroups = null;
    }

    /**
     * Requires bindViews to have run, since methodsLayout is used directly. Child views are
     * removed before the sections are released.
     */
    public void clearPayMethods() {
        methodsLayout.removeAllViews();
        onDestroy();
    }

    /**
     * Performs a full rebuild: clears the views and sections, then creates and renders new ones
     * from the given payment info.
     */
    public void reloadPayMethods(OrderPaymentInfoModel paymentInfo, CashierController controller) {
        clearPayMethods();
        showPayMethods(paymentInfo, controller);
    }

}
