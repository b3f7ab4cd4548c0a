/*
 * Shows a bottom-anchored message dialog with a title, a body text and a close icon. newInstance
 * stores a SimpleMessageDialogParamsModel in the arguments under getParamsKey(). onReadArguments
 * copies title and content out of it, and onLoadData puts them into the views, so the arguments
 * must be read before data is loaded.
 */
package com.selritix.jollychic.ui.sale.store;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.sale.store.model.SimpleMessageDialogParamsModel;

public class FragmentDialogStoreScore extends
        BaseDialogFragment<DefaultDialogParamsModel, Presenter.PresenterMarker, SubViewHolder.SubViewMarker> {

    private final String tagName = "Jollychic:" + FragmentDialogStoreScore.class.getSimpleName();
    private String title;
    private String content;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dialog_close)
    ImageView ivClose;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public FragmentDialogStoreScore() {
    }

    public static FragmentDialogStoreScore newInstance(SimpleMessageDialogParamsModel model) {
        FragmentDialogStoreScore dialog = new FragmentDialogStoreScore();

        Bundle bundle = new Bundle();
        bundle.putParcelable(dialog.getParamsKey(), model);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * setStyle must run here, before the dialog is created, for the frameless style and the dialog
     * theme to take effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        // The dialog window exists by onStart. The animation and the bottom gravity both edit the
        // live attributes object and take effect through the setAttributes call.
        super.onStart();
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = com.selritix.jollychic.R.style.sku_open;
        WindowManager.LayoutParams windowParam = window.getAttributes();
//设置显示位置
        windowParam.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParam);
//设置大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenManager.getInstance().getScreenHeight() / 3);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_simple_message;
    }

    @Override
    public String getTagClassName() {
        return tagName;
    }

    @Override
    public void onReadArguments(@NonNull Bundle arguments) {
        // If the parcelable is missing, title and content stay null, and ViewUtils.setTextSafely
        // receives null.
        SimpleMessageDialogParamsModel paramsModel = arguments.getParcelable(getParamsKey());
        if (paramsModel != null) {
            title = paramsModel.getTitle();
            content = paramsModel.getContent();
        }
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        ViewUtils.setTextSafely(tvTitle, title);
        ViewUtils.setTextSafely(tvContent, content);
    }

    @Override
    public void onViewClick(View v) {
        // Only the close icon is registered as a click source, so the default branch ignores every
        // other id.
        switch (v.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
