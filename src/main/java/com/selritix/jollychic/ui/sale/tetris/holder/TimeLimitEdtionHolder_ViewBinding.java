/*
 * Assigns TimeLimitEdtionHolder's four view fields from a root view and clears them on unbind. The
 * constructor looks up each field by id with a required, type-checked lookup, so a missing or
 * wrongly typed view fails at bind time with the field name in the message. unbind may run only
 * once: target is nulled first, so a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class TimeLimitEdtionHolder_ViewBinding implements Unbinder {
    private TimeLimitEdtionHolder target;

    @UiThread
    public TimeLimitEdtionHolder_ViewBinding(TimeLimitEdtionHolder target, View source) {
        this.target = target;
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_time_limit, "field 'ivContent'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_text, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_time, "field 'tvTime'", TextViewTime.class);
        target.rlTimeTextContainer = Utils.findRequiredViewAsType(source, R.id.rl_time_text_container, "field 'rlTimeTextContainer'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TimeLimitEdtionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivContent = null;
        target.tvContent = null;
        target.tvTime = null;
        target.rlTimeTextContainer = null;
    }
}
