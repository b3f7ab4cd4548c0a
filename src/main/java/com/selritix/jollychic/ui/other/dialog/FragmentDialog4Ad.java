/*
 * Shows one advert image in a frameless dialog that ignores touches outside it. newInstance puts
 * the Parcelable params in the arguments, and onReadArguments reads the advert model back out;
 * onInitView and the click handlers depend on that having run first. Tapping the image records a
 * click event, closes the dialog and, if the fragment held by DialogManager is resumed, tags its
 * trace model and opens the advert's target. The close button and the back key both record a
 * cancel event, with a flag telling them apart, and then close the dialog.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.dialog.model.AdDialogParamsModel;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;

/**
 * 类描述：广告弹窗对话框片段
 */
public class FragmentDialog4Ad extends BaseDialogFragment<AdDialogParamsModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker> {

    private static final String TAG = "Jollychic:" + FragmentDialog4Ad.class.getSimpleName();

    @BindView(R.id.iv_free_gift_ad)
    ImageView ivFreeGift;
    @BindView(R.id.iv_free_gift_close)
    ImageView ivClose;

    /**
     * Set in onReadArguments from the params model, and read afterwards by the image load and by
     * every tracking call.
     */
    private HomeAdvertModel homeAdvertModel;

    /**
     * The params are stored under the key from getParamsKey so that getParamsModel finds them in
     * onReadArguments. Because they live in the fragment arguments, they are kept when the
     * fragment is recreated.
     */
    public static FragmentDialog4Ad newInstance(AdDialogParamsModel dialogParamsModel) {
        FragmentDialog4Ad fragmentDialog4Ad = new FragmentDialog4Ad();

        Bundle argument = new Bundle();
        argument.putParcelable(fragmentDialog4Ad.getParamsKey(), dialogParamsModel);
        fragmentDialog4Ad.setArguments(argument);

        return fragmentDialog4Ad;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_guide_free_gift_layout;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate. STYLE_NO_FRAME removes the default dialog frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.search_filter_guide_dialog);
    }

    @Override
    public void onReadArguments(@NonNull Bundle arguments) {
        super.onReadArguments(arguments);

        AdDialogParamsModel paramsModel = getParamsModel();
        homeAdvertModel = paramsModel.getHomeAdvertModel();

        // Needs the dialog to already exist. Touches outside are ignored, which leaves the two
        // views and the back key as the ways this class closes it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // Registers this fragment for clicks on both the image and the close button; onViewClick
        // tells them apart by view id.
        ViewUtils.setOnClickListener(this, new View[]{ivFreeGift, ivClose});

        getDialog().setOnKeyListener(onKeyListener);
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        String imgUrl = homeAdvertModel.getImgUrl();
        ImageLoader.getInstance().load(imgUrl).with(this).into(ivFreeGift);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // The second array carries the advert code as the value for this click event.
        if (id == R.id.iv_free_gift_ad) {//免费赠送
            sendCountlyEvent(
                    "regpopup_click",
                    new String[]{""},
                    new String[]{homeAdvertModel.getAdCode()});
            // Navigation happens inside applySkin, after the dialog has been dismissed.
            applySkin();
        } else if (id == R.id.iv_free_gift_close) {//关闭
            trackCancelClick(false);
            dismiss();
        }
    }

    /**
     * isBackClick is sent as "1" for the back key and "0" for the close button, together with the
     * advert code.
     */
    private void trackCancelClick(boolean isBackClick) {
        sendCountlyEvent(
                "regpopup_cancel_click",
                new String[]{"", ""},
                new String[]{homeAdvertModel.getAdCode(), isBackClick ? "1" : "0"});
    }

    /**
     * Dismisses first, so the dialog closes even when no navigation follows. The jump is skipped
     * when DialogManager holds no fragment or holds one that is not resumed.
     */
    private void applySkin() {
        dismiss();

        BaseFragment baseFragment = DialogManager.getInstance().getBaseFragment();
        if (baseFragment == null || !baseFragment.isResumed()) {
            return;
        }

        // Puts a POPUP/REG spm on the host fragment's trace model before the jump, so it is
        // already set when HomeAdJumper runs.
        SpmUtils.setNonhereditarySpm2(baseFragment.getViewTraceModel(), SpmUtils.buildSpm("POPUP", "REG", null));

        HomeAdJumper.gotoHomeAdvertAndTrack(getActivityCtx(), baseFragment, homeAdvertModel);
    }

    /**
     * Handles only the back key: it records a cancel with the back flag set, dismisses, and
     * returns true so default back handling does not also run. Any other key returns false and
     * passes through.
     */
    private DialogInterface.OnKeyListener onKeyListener = (dialog1, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            trackCancelClick(true);
            dismiss();
            return true;
        }

        return false;
    };

}
