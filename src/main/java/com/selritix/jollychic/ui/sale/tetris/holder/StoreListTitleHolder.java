/*
 * Shows the title of a store-list title module in a TextView that is looked up once in the
 * constructor. Binding always resets the row to wrap-content height and then sets the text when
 * the module type matches.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListTitleEdtionModule;

/**
 * 店铺列表标题
 *
 */
public class StoreListTitleHolder extends BaseEdtionHolder {

    private TextView titleView;

    public StoreListTitleHolder(Context context, View itemView) {
        super(context, itemView);
        // Looked up once here so that each bind only sets text.
        titleView = (TextView) itemView.findViewById(R.id.tv_store_list_title_name);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule moduleModel) {
        //设置View layoutParams
        setWrapContentHeight(getItemView());

        // The wrap-content height above is applied before this type check, so even an unmatched
        // module resets the row height; only the text depends on the module type.
        if (!(moduleModel instanceof StoreListTitleEdtionModule)) {
            return;
        }

        StoreListTitleEdtionModule titleModule = (StoreListTitleEdtionModule) moduleModel;

        ViewUtils.setText(titleView, titleModule.getTitleName());
    }

}
