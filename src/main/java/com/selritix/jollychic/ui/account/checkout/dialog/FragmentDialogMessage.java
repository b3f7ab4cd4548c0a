/*
 * Shows a cancelable bottom dialog whose title and body text come from the MessageParamsModel in
 * its arguments. onLoadData fills the two TextViews, onBindData wires the back icon, and the
 * window is styled in onStart. The back icon closes the dialog with result code 20 and a null
 * Intent.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.ui.account.checkout.model.MessageParamsModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;

/**
 * 下单->订单留言
 */

public class FragmentDialogMessage extends BaseDialogFragment<MessageParamsModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker,
        SubViewHolder.SubViewMarker> implements SubViewHolder.SubViewMarker {

    public static final String TAG = "Jollychic:" + FragmentDialogMessage.class.getSimpleName();

    @BindView(R.id.iv_back)     ImageView ivBack;
    @BindView(R.id.tv_message_title)    TextView tvTitle;
    @BindView(R.id.tv_message_content)  TextView tvMessage;

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_message;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the frameless style applies when the Dialog is created.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The Window exists by onStart, so sizing and placement are applied here.
        applySkin();
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        // Unlike the delivery dialog, this one can also be closed with the back key or an outside
        // tap.
        setCancelable(true);
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{ivBack});
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        // getParamsModel() must return a model here, because setMessageData reads it without a
        // null check.
        setMessageData(getParamsModel());
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Code 20 with no data means the message was only viewed.
                dismissWithResult(20, null);
                break;

            default:
                break;
        }
    }

    private void setMessageData(MessageParamsModel paramsModel){
        tvTitle.setText(paramsModel.getTitle());
        tvMessage.setText(paramsModel.getMessage());
    }

    /**
     * Gives the window a 0.8 dim, bottom gravity, full width, a height of 310dp converted to
     * pixels and a transparent background.
     */
    private void applySkin(){
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;

            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.8f;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(getContext(), 310f));
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
