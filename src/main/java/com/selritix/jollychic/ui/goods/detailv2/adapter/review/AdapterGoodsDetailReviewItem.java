/*
 * Feeds the horizontal strip of review tiles inside the product-page review card, adding a
 * trailing "view more" tile once there are three or more comments. getItemCount and
 * getItemViewType decide whether the extra tile exists and where. createItemHolder picks the
 * layout by that type, and bindItemHolder sends each position to the review or view-more binder.
 * One click listener from the outer adapter is shared by every tile, and tiles tell themselves
 * apart through the tags set on them.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter.review;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.tool.ToolViewExt$$CC;
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel;
import com.selritix.jollychic.ui.account.review.model.ReviewModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

import java.util.List;

/**
 * Reviews item
 */
public class AdapterGoodsDetailReviewItem extends BaseRecyclerAdapter{

    /**
     * View type reserved for the trailing "view more" tile; every other position uses the base
     * adapter's view type.
     */
    private int viewMoreType = 2;
    /**
     * Fragment handed to the image loader for avatar requests; review images are loaded with the
     * context instead.
     */
    private BaseFragment requestManager;
    private View.OnClickListener clickListener;

    /**
     * Holder for one review tile. It sizes itself when created, using the item count at that
     * moment.
     */
    class GoodsReviewHolder extends ItemViewHolder {

        @BindView(R.id.cl_review_item)
        ConstraintLayout clReview;
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.cb_review_rating)
        CBRatingBar rbReviewRating;
        @BindView(R.id.iv_review_image)
        ImageView ivReviewImage;
        @BindView(R.id.tv_review)
        TextView tvReview;
        @BindView(R.id.tv_review_sku)
        TextView tvReviewSku;
        @BindView(R.id.tv_review_img_num)
        TextView tvImageNum;

        public GoodsReviewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A lone review fills the strip's width. Otherwise each tile is the screen width
            // divided by 1.16, with a height of 0.45 times that width, so the next tile peeks in.
            // For example, a 1080 px screen gives about 931 px width and 418 px height.
            if(1 == getItemCount()){
                clReview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }else {
                double itemwdith = ScreenUtils.getScreenWidth(getContext2()) / 1.16;
                clReview.getLayoutParams().width = (int) itemwdith;
                clReview.getLayoutParams().height = (int) (itemwdith * 0.45);
            }
        }
    }

    class ViewMoreHolder extends ItemViewHolder {

        @BindView(R.id.cl_goods_detail_review_more)
        ConstraintLayout clViewMore;

        public ViewMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * The comment list becomes the base adapter's items. The listener and fragment are kept for
     * binding and image loading.
     */
    public AdapterGoodsDetailReviewItem(Context context, List<ReviewModel> commentList,
                                        View.OnClickListener clickListener, BaseFragment requestManager) {

        super(context, commentList);

        this.clickListener = clickListener;
        this.requestManager = requestManager;
    }

    @NonNull
    public ItemViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the view-more type gets the "more" layout; every other type inflates a review tile.
        return viewType == viewMoreType ? new ViewMoreHolder(getInflater()
                .inflate(R.layout.view_goods_detail_review_item_more,parent,false)) :
                new GoodsReviewHolder(getInflater()
                        .inflate(R.layout.view_goods_detail_review_item,parent,false));
    }

    @Override
    public int getItemCount() {
        // With 3 or more comments, one slot is added for the view-more tile, so 3 comments give 4
        // items. With fewer comments, the base count is used and no extra slot is added.
        return ListUtils.getSize(getItems()) >= 3 ? ListUtils.getSize(getItems()) + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the view-more tile only when the count is at least 4, which the
        // extra slot from getItemCount provides for 3 or more comments.
        return getItemCount() >= 4 && position == getItemCount() - 1
                ? viewMoreType : super.getItemViewType(position);
    }


    public void bindItemHolder(@NonNull ItemViewHolder holder, int position) {
        // The base binding runs first for every position, then the type decides which binder fills
        // the tile.
        super.onBindViewHolder(holder ,position);
        if(getItemViewType(position) == viewMoreType){
            bindViewMore((ViewMoreHolder) holder);
        }else {
            bindReview((GoodsReviewHolder) holder,position);
        }
    }


    private void bindReview(@NonNull final GoodsReviewHolder holder, int position){
        // Review positions index straight into the comment list. The view-more position equals the
        // list size, so it must never reach this method, and the type check in bindItemHolder
        // keeps it away.
        ReviewModel reviewModel = (ReviewModel) getItems().get(position);

        if(reviewModel != null){
            // The comment id and position are stored as tags so the shared click listener can tell
            // which review was tapped.
            holder.clReview.setTag(R.id.key_item_id, reviewModel.getCommentId());
            holder.clReview.setTag(R.id.key_item_position, position);

            holder.clReview.setOnClickListener(clickListener);

            ViewUtils.setText(holder.tvUserName, reviewModel.getUserName());
            ViewUtils.setText(holder.tvReview,reviewModel.getContent());

            // The avatar URL is built from the avatar name plus a configured size suffix, then
            // cropped to a circle, with a default account icon shown if loading fails.
            ImageLoader.getInstance()
                    .load(GoodsHelper.buildImageName(reviewModel.getAvatar(),
                            AppConfigPrefs.getInstance().getPicSuffix4()))
                    .with(requestManager)
                    .transform(new Transformation[]{new CircleCrop()})
                    .error(R.drawable.ic_my_account_header_icon)
                    .into(holder.ivUserPhoto);

            // Stars are scaled by 20 for the rating bar, so 4 stars become a progress of 80.
            holder.rbReviewRating.setStarProgress(reviewModel.getStar() * 20);

            ViewUtils.setText(holder.tvReviewSku,reviewModel.getGoodsAttr());

            bindImages(holder,reviewModel);
        }
    }


    private void bindViewMore(ViewMoreHolder viewHolder){
        viewHolder.clViewMore.setOnClickListener(clickListener);
    }


    /**
     * Shows the first attached image and, when there are several, a count label. Both views are
     * hidden when there are none. Both branches set visibility explicitly so a recycled tile does
     * not keep the previous review's image state.
     */
    private void bindImages(@NonNull GoodsReviewHolder holder,ReviewModel reviewModel){
        List<ImageUrlModel> imageList = reviewModel.getImgList();
        if(ListUtils.isNotEmpty(imageList)){
            ViewUtils.show(holder.ivReviewImage);
            // A single image shows no count label. For example, 3 images format the count string
            // with "3".
            if(ListUtils.getSize(imageList) > 1){
                ViewUtils.setText(holder.tvImageNum, getContext2().getString(R.string.goods_detail_review_image_num,
                        String.valueOf(ListUtils.getSize(imageList))));
                ViewUtils.show(holder.tvImageNum);
            }else {
                ViewUtils.hide(holder.tvImageNum);
            }

            // Only the first image is shown. Its URL gets "_" and the configured size suffix
            // appended, then is converted through changeUrlToWebP.
            String picUrl3 = ToolViewExt$$CC.changeUrlToWebP$$STATIC$$(imageList.get(0).getImgUrl()
                    + "_" + AppConfigPrefs.getInstance().getPicSuffix3());

            ImageLoader.getInstance()
                    .load(picUrl3)
                    .with(getContext2())
                    .error(R.drawable.bg_download_loading_category)
                    .into(holder.ivReviewImage);

        }else {
            // With no images, both the image and the count label are hidden.
            ViewUtils.hide(new View[]{holder.ivReviewImage,holder.tvImageNum});
        }

    }
}
