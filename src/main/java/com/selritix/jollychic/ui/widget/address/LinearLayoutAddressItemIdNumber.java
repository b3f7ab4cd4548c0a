/*
 * Extends an address form item for the ID or tax number. The tip text is picked per country
 * through AddressHelper.isSpecialTaxCode, taps on the tip line go to a caller's listener, and the
 * input length limit is picked per country id and handed to the parent item's setLimitEditView.
 */
package com.selritix.jollychic.ui.widget.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.support.AddressFormHelper;

/**
 * Address form row for the ID / tax number: an address item whose tip line explains the number
 * for the selected country and opens the explanation page when tapped, and whose length limit
 * follows the country's number format.
 */
public class LinearLayoutAddressItemIdNumber extends LinearLayoutAddressItem {

    public LinearLayoutAddressItemIdNumber(Context context) {
        super(context);
    }

    public LinearLayoutAddressItemIdNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The tip line is the tappable part of the row.
     */
    public void setIdNumberTipClick(View.OnClickListener listener) {
        View tipView = findViewById(R.id.tv_address_add_edit_item_tip);
        // The lookup runs within this item, and a layout without the tip view simply gets no
        // listener.
        if (tipView != null) {
            tipView.setOnClickListener(listener);
        }
    }

    /**
     * Shows the tip for the country: tax-number countries explain the tax number, the others the
     * ID number.
     */
    public void setTipText(AddressFormHelper helper, int countryId) {
        // The same tip line shows either text, so changing country replaces the old tip text.
        setTipValueText(getContext().getString(AddressHelper.isSpecialTaxCode(countryId)
                ? R.string.address_tax_id_tip : R.string.address_id_number_tip));
    }

    /**
     * Country 1876 uses 10 characters and 1868 uses 11; other countries allow up to 16.
     */
    public void setLimitEditViewByCountryId(int countryId) {
        // Any other id, including 0 for no selected country, falls through to 16.
        int limit;
        if (countryId == 1876) {
            limit = 10;
        } else if (countryId == 1868) {
            limit = 11;
        } else {
            limit = 16;
        }
        setLimitEditView(limit);
    }
}
