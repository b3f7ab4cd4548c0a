/*
 * Binds FragmentMyAccount's two annotated views: the constructor looks each one up in the source
 * view by id and assigns it to the fragment's package-private field. unbind clears both fields and
 * throws if called a second time.
 */
package com.selritix.jollychic.ui.account.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

public class FragmentMyAccount_ViewBinding implements Unbinder {
    private FragmentMyAccount target;

    @UiThread
    public FragmentMyAccount_ViewBinding(FragmentMyAccount target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.mLayoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.my_account_arrival_history_and_back_to_top, "field 'mLayoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
        target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerViewLoadMore.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentMyAccount target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutGo2TopAndHistory = null;
        target.rvAccount = null;
    }
}
