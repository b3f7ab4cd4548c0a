/*
 * Shows a bottom-docked notice dialog whose only content is a text passed in through params, with
 * a close icon that dismisses it. newInstance stores the params in the arguments under
 * getParamsKey. After the base class runs, onLoadData reads them from the bundle it is given under
 * that key. onCreate drops the frame, and onStart fits the window to full width at the bottom with
 * a transparent background.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.goods.detail.model.NoticeDialogParamsModel;

public class FragmentDialogNotice extends BaseDialogFragment<DefaultDialogParamsModel
        , com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker> {

    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Returned from getTagClassName as the dialog's tag.
     */
    private final String logTag = "ShopApp:" + FragmentDialogNotice.class.getSimpleName();

    @Override
    public String getTagClassName() {
        return logTag;
    }

    public static FragmentDialogNotice newInstance(NoticeDialogParamsModel params){
        FragmentDialogNotice fragment = new FragmentDialogNotice();
        Bundle args = new Bundle();
        args.putParcelable(fragment.getParamsKey(), params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The window exists only once the dialog is created after onCreate, so its attributes are
        // set here.
        window.getAttributes().windowAnimations = R.style.sku_open;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void onBindData(@NonNull Bundle saveInstanceState) {
        // Registers the fragment as the listener, so taps on the icon reach onViewClick.
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onLoadData(@NonNull Bundle saveInstanceState) {
        // The base class handles the bundle first; only then is the notice text applied.
        super.onLoadData(saveInstanceState);
        NoticeDialogParamsModel noticeDialogParamsModel = saveInstanceState.getParcelable(getParamsKey());
        // Without params the text view keeps its layout default.
        if(noticeDialogParamsModel != null){
            tvNoticeContent.setText(noticeDialogParamsModel.getContent());
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_notice;
    }

    @Override
    public void onViewClick(View v) {
        // Any id other than the close icon is ignored.
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
