/*
 * Single-method callback that receives the clicked Android View.
 */
package com.selritix.jollychic.ui.account.address.contract;

import android.view.View;

public interface ViewClickHandler {

    void onClick(View view);
}
