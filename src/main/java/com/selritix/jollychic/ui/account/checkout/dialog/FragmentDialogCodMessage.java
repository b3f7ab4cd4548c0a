/*
 * Shows a bottom dialog listing the COD message groups from a CodDialogParamModel, each row a
 * title above its joined message lines. newInstance stores the params in the arguments under the
 * base class's params key, and getParamsModel later reads them back. onInitView sets the window
 * gravity, wires the close icon and prepares a one-column grid. onLoadData attaches the adapter,
 * and onStart sizes the window. The close icon dismisses with dismissAllowingStateLoss.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CodDialogParamModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;

import java.util.List;

public class FragmentDialogCodMessage extends BaseDialogFragment<CodDialogParamModel, com.selritix.jollychic.base.activity.Presenter.PresenterMarker, ViewMarker>
        implements ViewMarker {

    public static final String TAG = "Jollychic:" + FragmentDialogCodMessage.class.getSimpleName();

    @BindView(R.id.rl_detail)
    RecyclerView rlDetail;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * The key comes from a new instance's getParamsKey, so it is the same key getParamsModel
     * reads. Stored as a Parcelable, the params survive fragment recreation.
     */
    public static FragmentDialogCodMessage newInstance(CodDialogParamModel paramsModel) {
        FragmentDialogCodMessage dialog = new FragmentDialogCodMessage();
        Bundle args = new Bundle();
        args.putParcelable(dialog.getParamsKey(), paramsModel);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);

    }

    @Override
    public void onStart() {
        super.onStart();
        applySkin();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_checkout_cod_message;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onInitView(@NonNull Bundle mBundle) {
        // Pins the dialog to the bottom and stretches it horizontally before the list is set up.
        setGravityBySubClass();
        setOnClickListeners(ivClose);
        // A grid with span 1 lays items out as a single vertical column.
        rlDetail.setLayoutManager(new ExceptionGridLayoutManager(getActivity(), 1, getTagGAScreenName()));
        // Removing the animator turns off change and move animations for the rows.
        rlDetail.setItemAnimator(null);
    }

    @Override
    public void onLoadData(@NonNull Bundle mBundle) {
        // A new adapter is made from the params' message list on each load.
        rlDetail.setAdapter(new AdapterCodMessage(getActivity(), getParamsModel().getCodMessageList()));
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Allowing state loss keeps a close after onSaveInstanceState from throwing.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Dims the background to 0.8, uses a transparent window background and sets the open and exit
     * animation. Height is three sevenths of the screen height.
     */
    private void applySkin() {
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);
        // Integer division runs first. For a 1920px screen, 1920/7 = 274, and 274*3 = 822px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getContext())/7*3);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    private void setGravityBySubClass() {
        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    /**
     * An inner class that relies on BaseRecyclerAdapter for the item list and the layout inflater.
     */
    class AdapterCodMessage extends BaseRecyclerAdapter {

        public AdapterCodMessage(Context context, List<CodMessageModel> payArray) {
            super(context, payArray);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns this adapter's
            // ViewHolder.
            bindHolder((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public ViewHolder inflateHolder(ViewGroup parent, int viewType) {

            return new ViewHolder(getInflater().inflate(R.layout.item_cod_message, parent, false));
        }

        public void bindHolder(ViewHolder inflateHolder, int defPosition) {
            // The base adapter's binding runs before the row's text is filled.
            super.onBindViewHolder(inflateHolder, defPosition);

            CodMessageModel codMessageModel = (CodMessageModel) getItems().get(defPosition);
            // A null entry leaves the row's existing text as it is.
            if (codMessageModel != null) {

                inflateHolder.tvTitle.setText(codMessageModel.getTitle());
                StringBuilder builder = new StringBuilder();
                // Joins the lines with a newline between them and none at the end. For example,
                // ["a","b","c"] becomes "a\nb\nc", and an empty list gives empty text.
                for (int i = 0; i < ListUtils.size(codMessageModel.getMessageList()); i++) {
                    builder.append(codMessageModel.getMessageList().get(i))
                            .append((i == (ListUtils.size(codMessageModel.getMessageList()) - 1)) ? "" : "\n");
                }
                inflateHolder.tvMessage.setText(builder.toString());
            }

        }

        /**
         * ButterKnife binds the title and message views when the holder is constructed.
         */
        class ViewHolder extends ItemViewHolder {

            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_message)
            TextView tvMessage;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
