/*
 * Binds thirteen view fields of a FragmentSearch to views looked up by id inside a source view,
 * and clears them again on unbind. The constructor assigns every field at once, and unbind nulls
 * the same fields and then drops the target. Butter Knife's Utils.findRequiredView family throws
 * when an id is not found in the source. The quoted field description goes into that failure
 * message.
 */
package com.selritix.jollychic.ui.sale.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;

public class FragmentSearch_ViewBinding implements Unbinder {

    /**
     * Held so that unbind can reach the same fragment. A null value marks bindings that have
     * already been cleared.
     */
    private FragmentSearch target;

    @UiThread
    public FragmentSearch_ViewBinding(FragmentSearch target, View source) {
        this.target = target;

        // This field is bound as a plain View with no cast. Every later field is cast to the class
        // given, and a view of another type fails here rather than at first use.
        target.llTitleContainer = Utils.findRequiredView(source, R.id.ll_search_title_container, "field 'llTitleContainer'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        // Field names and ids differ here and at slContent (layMenuSearch, sv_search_new), so
        // renaming an id in the layout means editing these lookups too.
        target.rlSearchContainer = Utils.findRequiredViewAsType(source, R.id.layMenuSearch, "field 'rlSearchContainer'", RelativeLayout.class);
        target.lvSearchTip = Utils.findRequiredViewAsType(source, R.id.lvSearchTip, "field 'lvSearchTip'", ListView.class);
        target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_clear_history, "field 'tvClearHistory'", TextView.class);
        target.gvHistorySearch = Utils.findRequiredViewAsType(source, R.id.gvHistorySearch, "field 'gvHistorySearch'", LinearLayoutForAutoNewLine.class);
        target.layHistory = Utils.findRequiredViewAsType(source, R.id.layHistory, "field 'layHistory'", LinearLayout.class);
        target.gvHotSearch = Utils.findRequiredViewAsType(source, R.id.gvHotSearch, "field 'gvHotSearch'", LinearLayoutForAutoNewLine.class);
        target.laySearchHot = Utils.findRequiredViewAsType(source, R.id.laySearchHot, "field 'laySearchHot'", LinearLayout.class);
        target.laySearchHistory = Utils.findRequiredViewAsType(source, R.id.laySearchHistory, "field 'laySearchHistory'", LinearLayout.class);
        target.slContent = Utils.findRequiredViewAsType(source, R.id.sv_search_new, "field 'slContent'", ScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentSearch target = this.target;
        // A second unbind call fails loudly instead of silently nulling fields on a fragment that
        // may have been rebound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.llTitleContainer = null;
        target.etSearch = null;
        target.ivClose = null;
        target.btnCancel = null;
        target.rlSearchContainer = null;
        target.lvSearchTip = null;
        target.tvClearHistory = null;
        target.gvHistorySearch = null;
        target.layHistory = null;
        target.gvHotSearch = null;
        target.laySearchHot = null;
        target.laySearchHistory = null;
        target.slContent = null;

        // Dropping the target reference both lets the fragment be collected and arms the
        // already-cleared check above.
        this.target = null;
    }
}
