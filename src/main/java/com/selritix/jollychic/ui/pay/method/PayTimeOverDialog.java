/*
 * Shows a frameless dialog and closes it with result code 6 about three seconds after onLoadData
 * starts an AsyncTask that sleeps off the main thread. If the fragment is paused when the wait
 * ends, onTimeoutReady sets resumePending instead, and onResume does the dismiss on the next
 * resume. onPause sets paused and the end of onResume clears it, so the order of these callbacks
 * decides which path runs. Callers build the dialog with createParams and newInstance, which put
 * the params in the arguments Bundle under getParamsKey.
 */
package com.selritix.jollychic.ui.pay.method;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;

import java.util.concurrent.TimeUnit;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 *  支付超时对话框。
 */
public class PayTimeOverDialog
        extends BaseDialogFragment<DefaultDialogParamsModel, PresenterMarker, ViewMarker>
        implements ViewMarker {

    protected static final String TAG = "Storefront:" + PayTimeOverDialog.class.getSimpleName();
    /**
     * True from onPause until the end of the next onResume. It is read in onPostExecute, which
     * runs on the main thread, as the lifecycle callbacks do.
     */
    private boolean paused;
    /**
     * Marks that the wait ended while the fragment was paused, so the dismiss moves to onResume.
     */
    private boolean resumePending;

    @Override
    public void onResume() {
        super.onResume();
        if (resumePending) {
            applySkin();
        }
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @NonNull
    public static DefaultDialogParamsModel createParams(ViewTraceModel viewTraceModel) {
        return new DefaultDialogParamsModel(viewTraceModel);
    }

    public static PayTimeOverDialog newInstance(DefaultDialogParamsModel params) {
        PayTimeOverDialog dialog = new PayTimeOverDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(dialog.getParamsKey(), params);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the dialog frame, and Theme_Dialog is the theme it uses.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_pay_fs_time_over;
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void[] voids) {
                // This runs on a worker thread, so the three-second sleep does not block the UI.
                return waitBeforeTimeout(voids);
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                onTimeoutReady(aVoid);
            }

            protected Void waitBeforeTimeout(Void[] voids) {
                try {
                    //延迟一定时间再返回（3s）
                    TimeUnit.MILLISECONDS.sleep(3000);
                } catch (InterruptedException ignored) {
                    //ignore
                }
                return null;
            }

            protected void onTimeoutReady(Void aVoid) {
                // getActivity() is null once the fragment is detached, so no dismiss is tried for
                // a dialog that has left its activity.
                if (getActivity() != null) {
                    if (paused) {
                        resumePending = true;
                    } else {
                        applySkin();
                    }
                }
            }
        }.execute();
    }

    private void applySkin() {
        // Dismisses with result code 6 and null data.
        dismissWithResult(6, null);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }
}
