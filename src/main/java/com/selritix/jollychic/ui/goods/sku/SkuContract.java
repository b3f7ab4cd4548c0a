/*
 * Declares the two contracts used by the SKU screen. SkuView holds the display-side calls: text,
 * toasts, messages, images, links, button state and activity-result reporting. It also exposes the
 * parameter bundle through getParamsBundle. ParamsView holds the selection-side calls: quantity
 * and its bounds, the picked property view, loading and enabled state, confirmation, and building
 * the result Intent. It also restores state from a Bundle. The interface is package-private, so
 * only classes in this package can implement either contract.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.widget.SKUPropTextView;

import java.util.ArrayList;

interface SkuContract {

    interface SkuView extends BaseView.ViewMarker {
        void showText(@NonNull String str);

        void showMessage(@Nullable CharSequence charSequence);

        void showMessageWithColor(@NonNull CharSequence charSequence, int color);

        void showMessageWithFlag(@Nullable CharSequence text, boolean isShow);

        void showTextWithFlag(String str, boolean flag);

        void showData(Object object);

        void showErrorRes(int errorStrRes);

        void finishView();

        void showView(@NonNull View v);

        void showToast(@NonNull String message);

        void showToastRes(int stringRes);

        void showOptions(String title, String[] items, String[] other);

        void showImage(@NonNull String imageUrl);

        void showLink(String imageUrl);

        /**
         * Named like a getter but returns nothing, so any result has to reach the caller through
         * the implementation's own state or callbacks.
         */
        void getParamsModel2();

        void getPromoteModel2();

        void showSizeGuideLink(@Nullable String url);

        void setButtonState(boolean state, boolean isAlpha);

        /**
         * Returns the text to display when no coupon is available, rather than displaying it.
         */
        String showNoCoupon();

        String showReceiveSuccess();

        SkuParamsBundleModel getParamsBundle();

        /**
         * Reports whether an activity result was consumed, together with the original request code
         * and data.
         */
        void onActivityResultHandled(boolean handled, int requestCode, Intent data);

    }

    interface ParamsView extends Presenter.PresenterMarker {
        void setQuantityText(Editable editable);

        void markSelectedProp(@NonNull SKUPropTextView sKUPropTextView);

        void setCount(int count);

        void dismiss();

        int getMinCount();

        int getMaxCount();

        void setEnabled(boolean enable);

        void setLoading(boolean isLoading);

        /**
         * May return null when there are no selected pictures, so callers must check before
         * iterating.
         */
        @Nullable
        ArrayList<String> getSelectedPics();

        void confirm();

        Intent getResultIntent();

        /**
         * Rebuilds the selection from a Bundle that is never null.
         */
        void restoreState(@NonNull Bundle bundle);
    }
}
