/*
 * Shows the photo upload area of a refund row: a hint, a separator and a four-column grid fed by
 * an AdapterRefundPhoto. The adapter is built once in the constructor and reused on every bind.
 * Each bind tells the adapter the row position and pushes the model's upload file list into it, or
 * hides all three views when the model needs no images. The click listener goes only to the
 * adapter; the holder does not keep it.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.refund.FragmentRefundStepTwo;
import com.selritix.jollychic.ui.account.order.refund.adapter.AdapterRefundPhoto;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

public class ItemRefundPhotoHolder extends BaseRefundItemHolder {

    @BindView(R.id.tv_item_edit_return_goods_photo)
    TextView tvPhotoHint;
    @BindView(R.id.view_item_edit_return_goods_photo)
    View viewPhotoSeparate;
    @BindView(R.id.rv_item_edit_return_goods_choose_photo)
    public RecyclerView rvPhoto;

    public AdapterRefundPhoto photoAdapter;

    public ItemRefundPhotoHolder(Context context, @NonNull View itemView, View.OnClickListener listener) {
        super(context);
        ButterKnife.bind(this, itemView);

        showHint(tvPhotoHint, getContext().getString(R.string.refund_image_verification));
        rvPhoto.setLayoutManager(new ExceptionGridLayoutManager(context, 4, FragmentRefundStepTwo.TAG));
        photoAdapter = new AdapterRefundPhoto(context, new ArrayList<>(), listener);
        // 4dp converted to pixels serves as both spacing values of the four-column decoration.
        int itemRealWidth = DensityUtils.dp2px(getContext(), 4.0F);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, itemRealWidth, itemRealWidth));
        rvPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void bind(ReturnGoodsEditInfoModel model, int position) {
        super.bind(model, position);
        // The adapter receives the row position through setCameraPosition before its item list is
        // replaced.
        photoAdapter.setCameraPosition(position);
        updatePhotos(model);
    }

    @Override
    public void updateView(@NonNull ReturnGoodsEditInfoModel model) {
        updatePhotos(model);
    }

    private void updatePhotos(ReturnGoodsEditInfoModel returnGoodsItemModel) {
        if (returnGoodsItemModel.needUploadImg()) {
            rvPhoto.setVisibility(View.VISIBLE);
            tvPhotoHint.setVisibility(View.VISIBLE);
            viewPhotoSeparate.setVisibility(View.VISIBLE);
            // The highlight flag and the new list are both set before notifyDataSetChanged, so the
            // full redraw uses both of them.
            photoAdapter.setHighlightEmpty(returnGoodsItemModel.isErrorUploadImg());
            photoAdapter.setItems(returnGoodsItemModel.getUploadFileModelList());
            photoAdapter.notifyDataSetChanged();
        } else {
            tvPhotoHint.setVisibility(View.GONE);
            viewPhotoSeparate.setVisibility(View.GONE);
            rvPhoto.setVisibility(View.GONE);
        }
    }
}
