/*
 * Adapter for the refund photo grid. After the uploaded file items it adds an add-camera slot,
 * only while there are fewer than 6 files, and always a trailing example slot. Photo and
 * add-camera slots share one holder type and one click listener. Binding swaps the image view's id
 * and tags so the listener can tell a photo tap from an add-camera tap and read the matching model
 * or anchor and position. cameraPosition and highlightEmpty are set from outside and only take
 * effect on the next bind.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.order.refund.model.RefundUploadFileModel;

import java.util.List;

/**
 * <pre>
 *     desc   : refund photo adapter
 * </pre>
 */

public class AdapterRefundPhoto extends BaseRecyclerAdapter {
    /**
     * Not an index into this grid. It is only written as a tag on the add-camera image and the
     * example text.
     */
    private int cameraPosition;
    /**
     * When true, the add-camera slot is drawn with the red border instead of the grey one.
     */
    private boolean highlightEmpty;
    /**
     * Shared by the delete icon, the image and the example text of every slot.
     */
    private View.OnClickListener clickListener;

    public AdapterRefundPhoto(Context context, List<RefundUploadFileModel> dataList
            , View.OnClickListener clickListener) {
        super(context, dataList);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder)holder, position);
    }

    public ItemViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is the trailing example slot; every other type gets the photo layout.
        if(viewType == 1) {
            return new ViewExampleViewHolder(getInflater().inflate(R.layout.item_refund_view_example
                    , parent, false));
        } else {
            return new ViewHolder(getInflater().inflate(R.layout.item_refund_photo
                    , parent, false));
        }
    }

    public void bindItem(ItemViewHolder itemViewHolderBase, int position) {
        // The view type decides the holder class, so each cast below matches the holder that
        // createPhotoViewHolder built.
        super.onBindViewHolder(itemViewHolderBase, position);
        if(getItemViewType(position) == 1) {
            bindExampleItem((ViewExampleViewHolder)itemViewHolderBase);
        } else {
            ViewHolder holder = (ViewHolder) itemViewHolderBase;
            // Clears any pending Glide request on a recycled image, so an earlier load cannot land
            // in this slot. The add-camera slot also sets its drawable directly.
            Glide.with(getContext2()).clear(holder.ivImg);

            holder.tvDelete.setOnClickListener(clickListener);
            holder.ivImg.setOnClickListener(clickListener);
            // Resets the grey border on every bind, because a recycled add-camera slot may still
            // carry the red one.
            holder.rlImg.setBackground(ContextCompat.getDrawable(getContext2()
                    , R.drawable.border_refund_img_grey_border));

            // With 2 files, the count is 4: positions 0 and 1 are photos, 2 is add-camera and 3 is
            // the example. With 6 files, no add-camera slot exists.
            if(ListUtils.size(getItems()) < 6 && position == getItemCount() - 2) {
                bindAddCameraItem(holder);
            } else {
                bindPhotoItem(holder, position);
            }
        }
    }

    private void bindPhotoItem(ViewHolder holder, int position) {
        RefundUploadFileModel uploadFileModel = (RefundUploadFileModel) getItems().get(position);

        // Restores the photo id, because a recycled add-camera slot had its id changed. The click
        // listener tells the two kinds apart by this id.
        holder.ivImg.setId(R.id.iv_feed_back_item_img);
        // The model goes under one tag key and the position under the other; the listener reads
        // them back by these keys.
        holder.ivImg.setTag(R.id.key_tag_glide_ad_image, uploadFileModel);
        holder.ivImg.setTag(R.id.key_tag_glide_goods_image, position);

        // The delete icon carries the model, which may be null, so its click can tell which upload
        // to remove.
        holder.tvDelete.setTag(uploadFileModel);

        (uploadFileModel != null && !TextUtils.isEmpty(uploadFileModel.getBasePath()) ?
                Glide.with(getContext2()).load(uploadFileModel.getFile() == null
                        ? uploadFileModel.getBasePath() : uploadFileModel.getFile()) :
                Glide.with(getContext2()).load("")).apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()
                .placeholder(R.drawable.bg_download_loading_category).centerCrop()).into(holder.ivImg);

        holder.tvDelete.setVisibility(View.VISIBLE);
    }

    private void bindAddCameraItem(ViewHolder holder) {
        // Switches the image to the add-camera id so the shared listener treats a tap here as a
        // request to add a photo.
        holder.ivImg.setId(R.id.iv_refund_add_camera);
        // The same tag keys here carry the anchor view and cameraPosition instead of a model and a
        // position.
        holder.ivImg.setTag(R.id.key_tag_glide_ad_image, holder.viewAnchor);
        holder.ivImg.setTag(R.id.key_tag_glide_goods_image, cameraPosition);
        holder.ivImg.setImageDrawable(ContextCompat.getDrawable(getContext2()
                        , R.drawable.ic_write_review_camera));
        holder.tvDelete.setVisibility(View.GONE);

        // Without highlightEmpty, the grey border set in bindItem stays.
        if(highlightEmpty) {
            holder.rlImg.setBackground(ContextCompat.getDrawable(getContext2()
                    , R.drawable.border_refund_img_red));
        }
    }

    private void bindExampleItem(ViewExampleViewHolder holder) {
        holder.tvViewExample.setOnClickListener(clickListener);
        // The example text carries cameraPosition as its tag, so its click uses the same value as
        // the add-camera slot.
        holder.tvViewExample.setTag(cameraPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the example slot, whatever the file count.
        return position == getItemCount() - 1 ? 1 : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        int countSize = ListUtils.size(getItems());
        // 5 files give 7 items and 6 files give 7 items, because the add-camera slot drops out at
        // 6.
        if(countSize < 6) {//Add-camera item plus example item
            countSize += 2;
        } else {
            countSize++;
        }
        return countSize;
    }

    /**
     * Stores the value only; it does not refresh the list, so it applies from the next bind.
     */
    public void setCameraPosition(int cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    /**
     * Stores the flag only; the red border appears after the rows are bound again.
     */
    public void setHighlightEmpty(boolean highlightEmpty) {
        this.highlightEmpty = highlightEmpty;
    }

    /*==== ==== view holder ==== ====*/
    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.iv_item_refund_img_del)
        ImageView tvDelete;

        @BindView(R.id.rl_item_refund_photo)
        RelativeLayout rlImg;

        @BindView(R.id.iv_feed_back_item_img)
        ImageView ivImg;

        @BindView(R.id.view_item_refund_photo_anchor)
        View viewAnchor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the trailing example slot, which has only a clickable text.
     */
    class ViewExampleViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_item_refund_view_example)
        TextView tvViewExample;

        public ViewExampleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
