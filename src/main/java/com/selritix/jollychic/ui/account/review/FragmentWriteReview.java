/*
 * Runs the write-review page, where the user sets a star rating, toggles tag chips, scores review
 * options, enters optional body measurements, attaches photos and types text. State such as photo
 * files, tag selection and options lives in the presenter, which calls back into this fragment
 * through View2 methods like showTags, showOptions and showLoading5 to render it. Clicks from the
 * toolbar, tag chips and adapter rows all reach onViewClick, which routes them by view id and
 * reads positions or ids from view tags. The save menu item submits only after a star is chosen. A
 * checked size box makes the scroll view jump to its bottom after the next layout.
 */
package com.selritix.jollychic.ui.account.review;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.order.refund.FragmentRefundExampleImg;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayParamsModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionModel;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionsRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeParamsModel;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeWheelModel;
import com.selritix.jollychic.ui.account.review.model.ReviewTagModel;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;
import com.selritix.jollychic.ui.account.review.writereview.ActivityImageDisplay;
import com.selritix.jollychic.ui.account.review.writereview.AdapterReviewSize;
import com.selritix.jollychic.ui.account.review.writereview.FragmentDialogSize;
import com.selritix.jollychic.ui.account.review.writereview.ReviewEditContract;
import com.selritix.jollychic.ui.account.review.writereview.ReviewPhotoAdapter;
import com.selritix.jollychic.ui.account.review.writereview.WriteReviewPresenter;
import com.selritix.jollychic.ui.base.activity.ActivityParamsHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.GridViewHeight;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>Review Fragment<p>
 */
public class FragmentWriteReview extends BaseFragment<ReviewEditContract.Presenter, ReviewEditContract.View2> implements ReviewEditContract.View2 {

    private static final String TAG = "Shopfront:" + FragmentWebViewNew.class.getSimpleName();

    @BindView(R.id.gv_review_photo)
    GridViewHeight gvReviewPhoto;
    @BindView(R.id.sv_write_review)
    ScrollView svReview;
    @BindView(R.id.ll_write_review)
    LinearLayout llContainer;
    @BindView(R.id.rb_review_rate)
    CBRatingBar rbReviewRate;
    @BindView(R.id.ll_line_feed_write_review)
    LinearLayoutForAutoNewLine llLineFeedTag;
    @BindView(R.id.rv_user_size)
    RecyclerView rvReviewSize;
    @BindView(R.id.cl_review_size)
    ConstraintLayout clReviewSize;
    @BindView(R.id.rv_review_options)
    RecyclerView rvReviewOption;
    @BindView(R.id.et_review_content)
    EditText etReview;
    @BindView(R.id.tv_write_review_photo_tip)
    TextView tvPhotoTip;
    @BindView(R.id.tv_review_rate_tip)
    TextView tvRatingTip;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.cb_review_user_size)
    AppCompatCheckBox cbReview;

    /**
     * Created only by bindSizeList when the server sends at least one size row, so it stays null
     * otherwise and submitReview then passes null for sizes.
     */
    private AdapterReviewSize sizeAdapter;
    private ReviewPhotoAdapter photoAdapter;
    /**
     * Row index of the size being cleared or edited, written by clearSize and onSizeValueClick.
     */
    private int selectedSizePosition;
    /**
     * Created only by bindOptions for a non-empty option list; submitReview sends null selections
     * while it is null.
     */
    private AdapterReviewOptionScore optionAdapter;
    /**
     * Built lazily on the first photo-picker request and reused for later ones.
     */
    private DialogBuilder dialogBuilder;
    //whether rolling to the bottom or not
    private boolean scrollToBottom;

     /**
      * Turns a star touch on an option row into a stored score: the option id comes from the bar's
      * key_item_id tag, and the adapter's value map gives, per option, a map from star progress to
      * score value. For example, option 7 touched at progress 4 with a score map holding key 4
      * stores that entry's value under 7 in the selected values; a progress missing from the map
      * leaves the earlier selection unchanged.
      */
     private CBRatingBar.OnStarTouchListener starTouchListener = new CBRatingBar.OnStarTouchListener() {
        @Override
        public void onStarTouch(CBRatingBar ratingBar, int progress) {
            int optionId = (int) ratingBar.getTag(R.id.key_item_id);
            if (optionAdapter.getValueMap()!= null && optionAdapter.getValueMap().containsKey(optionId)) {
                Map scoreMap = (Map) optionAdapter.getValueMap().get(optionId);
                if (scoreMap.containsKey(NumberUtils.toInt(progress))) {
                    ((Map) optionAdapter.getSelectedValues()).put(optionId, scoreMap.get(NumberUtils.toInt(progress)));
                }
            }
        }
    };

    /**
     * Handles taps on the photo grid; the presenter's handleAction decides from the tapped
     * position whether to open the picker or show the tapped photo full size.
     */
    private AdapterView.OnItemClickListener photoItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (photoAdapter != null) {
                // the presenter decides whether this cell adds a photo or previews the existing ones
                if (((ReviewEditContract.Presenter) getPre().getSub()).handleAction(position, photoAdapter)){
                    showPhotoPicker();
                } else {
                    showRefundExample(position);
                }
            }
        }
    };

    @Override
    public ReviewEditContract.View2 getSub() {
        return getViewContract();
    }

    /**
     * Packs the order, goods and order-goods ids into the fragment arguments; the keys must match
     * what the presenter's restoreState reads back.
     */
    public static FragmentWriteReview newInstance(int orderId, int goodsId, int orderGoodsId) {
        FragmentWriteReview fragment = new FragmentWriteReview();
        Bundle bundle = new Bundle();
        bundle.putInt("key_order_id", orderId);
        bundle.putInt("key_goods_id", goodsId);
        bundle.putInt("orderGoodsId", orderGoodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ReviewEditContract.View2 getViewContract() {
        return this;
    }

    /**
     * The presenter holds this view so it can drive the View2 callbacks.
     */
    @Override
    public Presenter<ReviewEditContract.Presenter, ReviewEditContract.View2> createPresenter() {
        return new WriteReviewPresenter(this);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        ((ReviewEditContract.Presenter) getPre().getSub()).restoreState(bundle);
    }

    /**
     * The content container stays hidden until hideLoading reveals it and hides the spinner; the
     * review text is capped at 1000 characters by the length filter.
     */
    @Override
    public void initView(@NonNull Bundle bundle) {
        llContainer.setVisibility(View.GONE);
        etReview.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        rvReviewOption.setFocusableInTouchMode(false);
        rvReviewOption.requestFocus();
        rvReviewSize.setFocusableInTouchMode(false);
        rvReviewSize.requestFocus();
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The adapter is handed the presenter's photo file list, so presenter changes appear after
        // showLoading5 calls notifyDataSetChanged.
        photoAdapter = new ReviewPhotoAdapter(getActivity(), ((ReviewEditContract.Presenter) getPre().getSub()).getPhotoFiles(), this);
        gvReviewPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // The checkbox gets two listeners: the click one sets scrollToBottom in onViewClick, the
        // checked-change one toggles the size list and the layout listener.
        gvReviewPhoto.setOnItemClickListener(photoItemClickListener);
        //star
        rbReviewRate.setOnStarTouchListener(ratingTouchListener);
        rbReviewRate.setCanTouch(true);
        //size
        cbReview.setOnClickListener(this);
        cbReview.setOnCheckedChangeListener(checkedListener);

        // let the content field scroll by itself inside the scroll view
        etReview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the text field its parent is told not to intercept, so
                // drags scroll the text instead of the page; on ACTION_UP the scroll view may
                // intercept again.
                if (v.getId() == R.id.et_review_content) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK){
                        case MotionEvent.ACTION_UP:
                            svReview.requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false lets the EditText handle the event normally as well.
                return false;
            }
        });
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        ((ReviewEditContract.Presenter) getPre().getSub()).clearSelection();
    }

    @Override
    public int getContainerViewResId() {
        // Layout inflated as the fragment's content view.
        return R.layout.fragment_write_review;
    }

    @Override
    public short getPageCode() {
        // Numeric page code reported for this screen.
        return 85;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "write_review";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        //返回按钮
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        //Toolbar title
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.write_review, null);
        // inflate menu
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_save, menuListener);
    }

    /**
     * The outer switch is on resultCode: RESULT_OK with request 3006 shows the blocking dialog and
     * reloads options, while resultCode 3004 hands the returned intent to the presenter whatever
     * the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 3006:
                        // refresh
                        showProcessLoading();
                        ((ReviewEditContract.Presenter) getPre().getSub()).loadOptions();
                        break;
                }
                break;
            case 3004:
                ((ReviewEditContract.Presenter) getPre().getSub()).handleIntentData(data);
                break;
            default:
                break;
        }
    }

    /**
     * This fragment is the click listener for the toolbar back button, tag chips, option tags,
     * size cells, size-clear buttons, photo delete icons and the size checkbox, so every case must
     * match the id its view was given.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.rlTitleLeft:
                showGiveUpDialog();
                break;
            case R.id.iv_item_img_del:
                // The photo delete icon carries its grid position as its plain tag, which is
                // passed on to the presenter.
                if (photoAdapter != null) {
                    // delete
                    int position = (int) v.getTag();
                    ((ReviewEditContract.Presenter) getPre().getSub()).setRating(position);
                }
                break;
            case R.id.tv_tag_write_review:
                onTagClick(v);
                break;
            case R.id.tv_review_tag_item:
                onOptionTagClick(v);
                break;
            case R.id.tv_size_value:
                onSizeValueClick(v);
                break;
            case R.id.ll_size_clear:
                clearSize(v);
                break;
            case R.id.cb_review_user_size:
                scrollToBottom = true;
                break;
            default:break;
        }
    }

    /**
     * Result code 31 carries a size picked in FragmentDialogSize; every result is still passed to
     * the base class afterwards.
     */
    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 31:
                handleSizeResult(data);
                break;
            default:
                break;
        }
        return super.onCallback(requestCode, resultCode, data);
    }

    /**
     * The chips and the layout listener are dropped before the view goes away, so the listener
     * cannot fire against a destroyed scroll view.
     */
    @Override
    public void onDestroyView() {
        llLineFeedTag.removeAllViews();
        svReview.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroyView();
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventNameMap) {
        // Maps the toolbar back button to its analytics event name.
        biEventNameMap.put(R.id.rlTitleLeft, "review_giveup_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map biEventNameMap) {
        // The back-button event is sent with the presenter's current options map as fixed
        // parameters.
        biEventNameMap.put("review_giveup_click", ((ReviewEditContract.Presenter) getPre().getSub()).getOptionsMap());
    }

    /**
     * Refreshes the photo grid from the presenter's file list; an adapter count of one or less
     * shows the photo tip, more hides it.
     */
    @Override
    public void showLoading5() {
        photoAdapter.notifyDataSetChanged();
        if (photoAdapter.getCount() <= 1){
            tvPhotoTip.setVisibility(View.VISIBLE);
        }else{
            tvPhotoTip.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the first load by swapping the spinner for the content container.
     */
    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProcessLoading() {
        // Dismisses the blocking dialog shown by showProcessLoading, such as during an option
        // reload.
        getCustomProgressDialog().dismissLoading();
    }

    @Override
    public void showProcessLoading() {
        getCustomProgressDialog().showLoading(true);
    }

    /**
     * The hardware back key asks before leaving, same as the toolbar back button, and logs the
     * give-up event with the options map.
     */
    @Override
    public void onKeyBack() {
        showGiveUpDialog();
        sendCountlyEvent("review_giveup_click", ((ReviewEditContract.Presenter) getPre().getSub()).getOptionsMap());
    }

    @Override
    public void showMessage(String message) {
        showErrorMsg(message);
    }

    /**
     * Shows the generic network error text through the error message path.
     */
    @Override
    public void finishPage() {
        showMessage(getString(R.string.net_error_tip));
    }

    @Override
    public void showTags(List<ReviewTagModel> listData) {
        // A null or empty list leaves the chips already on screen; otherwise all chips are rebuilt
        // from the list in order.
        if(ListUtils.isNotEmpty(listData)){
            llLineFeedTag.removeAllViews();
            for (ReviewTagModel tagModel : listData) {
                TextView tagView = createTagView(getContext(), tagModel);
                tagView.setOnClickListener(this);
                llLineFeedTag.addView(tagView);
            }
        }
    }

    @Override
    public void showOptions(ReviewOptionsRemoteModel options) {
        // Options are bound before sizes; each part hides or skips itself when its list is empty.
        bindOptions(options);
        bindSizeList(options);
    }

    @Override
    public void showToast(@Nullable String message) {
        // Closes the page by popping back with result code 1, passing the presenter's getRating
        // value under key_goods_id.
        Bundle bundleResult = new Bundle();
        bundleResult.putInt("key_goods_id", ((ReviewEditContract.Presenter) getPre().getSub()).getRating());
        popBackForResult((short) 1, bundleResult);
    }

    @Override
    public void onDestroy() {
        // Asks the presenter to refresh tags after the base class finishes destroying the
        // fragment.
        super.onDestroy();
        ((ReviewEditContract.Presenter) getPre().getSub()).refreshTags();
    }

    /**
     * Only the save item acts, starting submitReview; returning false leaves the event unconsumed.
     */
    Toolbar.OnMenuItemClickListener menuListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_save:
                submitReview();
                break;
            default:
                break;
        }
        return false;
    };

    /**
     * <p>Create tag<p/>
     */
    private TextView createTagView(Context context, ReviewTagModel tagModel) {
        // Builds a one-line chip at most 280dp wide and 30dp tall, ellipsized at the end; its tag
        // holds the tag id and its view id routes clicks to onTagClick.
        TextView tvTagTemp = new TextView(context);
        tvTagTemp.setMaxWidth((int) (float) DensityUtils.dpToPx(context, 280.0F));
        tvTagTemp.setText(tagModel.getName());
        tvTagTemp.setTextSize(12.0F);
        tvTagTemp.setTypeface(Typeface.createFromAsset(getActivityCtx().getAssets(), "font/Lato-Regular.ttf"));
        tvTagTemp.setTextColor(ContextCompat.getColor(context, R.color.grey_font2));
        tvTagTemp.setGravity(Gravity.CENTER);
        tvTagTemp.setEllipsize(TextUtils.TruncateAt.END);
        tvTagTemp.setMaxLines(1);
        tvTagTemp.setHeight(DensityUtils.dpToPx(context, 30.0F));
        tvTagTemp.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tag_write_review));
        tvTagTemp.setTag(tagModel.getId());
        tvTagTemp.setId(R.id.tv_tag_write_review);
        return tvTagTemp;
    }

    private void onTagClick(View view) {
        // The presenter reports whether the tag is selected after this click, and the chip is
        // styled from that answer.
        int tagId = (Integer) view.getTag();
        boolean isSelected = ((ReviewEditContract.Presenter) getPre().getSub()).isTagSelected(tagId);

        TextView tvTagTemp = (TextView) view;
        if (isSelected) {
            // mutate gives this chip its own drawable state, so the red tint does not spread to
            // other chips built from the same background resource.
            Drawable wrapDrawable = DrawableCompat.wrap(tvTagTemp.getBackground().mutate());
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getActivityCtx(), R.color.red_c41230));
            tvTagTemp.setBackground(wrapDrawable);
            tvTagTemp.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.white));
        } else {
            // Deselection sets a fresh background drawable instead of clearing the tint, which
            // restores the untinted look.
            tvTagTemp.setBackground(ContextCompat.getDrawable(getActivityCtx(), R.drawable.bg_tag_write_review));
            tvTagTemp.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.grey_font2));
        }
        // Select and deselect log separate events, with the presenter's getRating value as gid and
        // the tag id as lbl.
        String eventName = isSelected ? "review_select_label_click" : "review_deselect_label_click";
        String[] fixParamKeys = new String[] {"gid", "lbl"};
        String[] fixParamValues = new String[] {((ReviewEditContract.Presenter) getPre().getSub()).getRating() + "", tagId + ""};
        sendCountlyEvent(eventName, fixParamKeys, fixParamValues);
    }

    private void showPhotoPicker() {
        if (dialogBuilder == null) {
            dialogBuilder = new DialogBuilder(this);
        }
        // Choice 0 opens the camera, writing to the presenter's camera file; choice 1 opens the
        // gallery only if storage read permission is held, otherwise asks with request code 1,
        // which onPermissionsGranted maps back to the gallery.
        dialogBuilder.showSingleChoice(null, new String[]{getString(R.string.take_photo), getString(R.string.choose_from_photo)},
                0,
                false, (dialog, which) -> {
                    if (which == 0) {
                        GoodsHelper.openCameraFromFragment(getContext(), FragmentWriteReview.this, ((ReviewEditContract.Presenter) getPre().getSub()).getCameraFile());
                    } else if (which == 1) {
                        // check the read permission before opening the gallery
                        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            openImageDisplay();
                        } else {
                            EasyPermissions.requestPermissions(FragmentWriteReview.this, getString(R.string.rationale_ask_storage_permission), R.string.ok, R.string.cancel, 1, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                });
    }

    private void openImageDisplay() {
        Intent intent = new Intent(getContext(), ActivityImageDisplay.class);
        // The gallery screen gets the current photo count and request code 3009, which it can use
        // to limit how many more photos may be picked.
        ImageDisplayParamsModel paramsModel = new ImageDisplayParamsModel(getViewTraceModel(), 3009);
        paramsModel.setPhotoListSize(((ReviewEditContract.Presenter) getPre().getSub()).getPhotoFiles().size());
        ActivityParamsHelper.putViewParamsModel(intent, paramsModel);
        startActivity4Result(intent);
    }

    private void showRefundExample(int position) {
        // Converts the adapter's files to absolute paths and opens the full-size viewer at the
        // tapped position; with no files the viewer gets an empty list.
        List<File> files = photoAdapter.getItems();
        ArrayList<String> filePaths = new ArrayList<>();
        if (ListUtils.size(files) > 0) {
            for (int i = 0; i < files.size(); i++) {
                filePaths.add(files.get(i).getAbsolutePath());
            }
        }
        FragmentRefundExampleImg fragment = FragmentRefundExampleImg.newInstance(filePaths, position);
        addBackFragmentForResult(FragmentWriteReview.this, fragment);
    }

    private void handleSizeResult(Intent data) {
        // The dialog returns a size key id and value; the value replaces any earlier entry for
        // that key and the whole list is redrawn.
        ReviewSizeWheelModel sizeModelTmp = data.getParcelableExtra("key_review_user_size");
        int sizeId = sizeModelTmp.getKeyId();
        double sizeValue = sizeModelTmp.getValue();
        sizeAdapter.getSizeMap().put(sizeId, sizeValue);
        sizeAdapter.notifyDataSetChanged();
    }

    private void onOptionTagClick(View view) {
        // Each option tag carries its row position, option id and choice index as keyed tags; the
        // choice replaces any earlier choice for that option and only that row is redrawn.
        int groupPosition = (int) view.getTag(R.id.key_item_group_position);
        int optionId = (int) view.getTag(R.id.key_item_id);
        int itemPosition = (int) view.getTag(R.id.key_item_tag);
        optionAdapter.getSelectedValues().put(optionId, itemPosition);
        optionAdapter.notifyItemChanged(groupPosition);
    }

    private void clearSize(View view) {
        // Clearing stores 0 for the size key, the same value hasUserSize treats as empty; for key
        // 5 the map then holds 5 -> 0.0.
        int position = (int) view.getTag(R.id.key_item_position);
        int sizeKeyId = (int) view.getTag(R.id.key_item_id);
        selectedSizePosition = position;
        sizeAdapter.getSizeMap().put(sizeKeyId, 0D);
        sizeAdapter.notifyItemChanged(selectedSizePosition);
    }

    private void bindOptions(ReviewOptionsRemoteModel options) {
        List<ReviewOptionModel> optionList = options.getOptionList();
        // With no options the adapter is not built and the option list keeps its layout
        // visibility.
        if (ListUtils.size(optionList) > 0) {
            optionAdapter = new AdapterReviewOptionScore(getContext(), optionList, this, starTouchListener);
            rvReviewOption.setVisibility(View.VISIBLE);
            rvReviewOption.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), TAG));
            rvReviewOption.setAdapter(optionAdapter);
        }
    }

    private void bindSizeList(ReviewOptionsRemoteModel options) {
        List<ReviewUserSizeInfoModel> userSizeInfoList = options.getUserSizeInfoList();
        // Sizes show in a two-column grid; when any size is already above zero the box is checked,
        // which makes checkedListener show the grid and register the layout listener.
        if (ListUtils.size(userSizeInfoList) > 0) {
            clReviewSize.setVisibility(View.VISIBLE);
            sizeAdapter = new AdapterReviewSize(getContext(), userSizeInfoList, this);
            rvReviewSize.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvReviewSize.setAdapter(sizeAdapter);
            if (hasUserSize(userSizeInfoList)) {
                cbReview.setChecked(true);
            }
        } else {
            clReviewSize.setVisibility(View.GONE);
        }
    }

    private void onSizeValueClick(View view) {
        // Opens the size dialog for the tapped row with request code 16; the picked value returns
        // through onCallback under result code 31.
        selectedSizePosition = (int) view.getTag(R.id.key_item_position);
        ReviewUserSizeInfoModel sizeInfoModel = sizeAdapter.getItems().get(selectedSizePosition);
        FragmentDialogSize fragment = FragmentDialogSize.newInstance(new ReviewSizeParamsModel(getViewTraceModel(), sizeInfoModel));
        fragment.showDialog(getActivity().getSupportFragmentManager(), this, (short) 16);
    }

    private int getRatingValue() {
        // Scales the bar's progress to a star count and truncates it with the int cast; a full bar
        // gives getStarCount, and an unbound bar gives 0.
        return rbReviewRate != null ? (int) (rbReviewRate.getStarProgress() / rbReviewRate.getStarMaxProgress() * rbReviewRate.getStarCount()) : 0;
    }

    // asks before leaving the page without submitting
    private void showGiveUpDialog() {
        // The answer is ignored once the fragment is no longer valid, so no event is sent and
        // nothing is popped after it has gone.
        new DialogBuilder(FragmentWriteReview.this).showCustomHint(null, R.string.review_give_up_review, R.string.yes, R.string.no, (dialog, which) -> {
            if (FragmentUtils.isFragmentInvalid((Fragment) FragmentWriteReview.this)) {
                return;
            }

            // Confirming logs the give-up event with upload params built from the current rating
            // and text, then leaves the page; declining only logs, with the options map.
            if(which == DialogInterface.BUTTON_POSITIVE){
                String clickEvent = "review_giveup_yes_click";
                Map<String, String> params = ((ReviewEditContract.Presenter) getPre().getSub()).buildUploadParams(getRatingValue(), etReview.getText().toString());
                sendCountlyEvent(clickEvent,params);
                processBack();
            }
        }, (dialog, which) -> sendCountlyEvent("review_giveup_no_click", ((ReviewEditContract.Presenter) getPre().getSub()).getOptionsMap()));
    }

    private String getRatingText(int star) {
        // Maps a star count to its label: 3 gives the three-star text, while 0 or any value
        // outside one to five gives the tap-the-bar prompt.
        String ratingText;
        switch (star) {
            case 1:
                ratingText = getString(R.string.review_one_star);
                break;
            case 2:
                ratingText = getString(R.string.review_two_star);
                break;
            case 3:
                ratingText = getString(R.string.review_three_star);
                break;
            case 4:
                ratingText = getString(R.string.review_four_star);
                break;
            case 5:
                ratingText = getString(R.string.review_five_star);
                break;
            default:
                ratingText = getString(R.string.review_tap_rating_bar);
                break;
        }
        return ratingText;
    }

    private boolean hasUserSize(List<ReviewUserSizeInfoModel> userSizeInfoList) {
        // Returns true on the first size above zero, so sizes of 0, 0 and 170 give true; an empty
        // list or all zeros give false.
        for (ReviewUserSizeInfoModel sizeInfoModel : userSizeInfoList) {
            if (DecimalUtils.greaterThan(sizeInfoModel.getSize(), 0D)) {
                return true;
            }
        }
        return false;
    }

    private void submitReview() {
        // Nothing is sent without a star; the user only sees a toast asking for one.
        if (getRatingValue() > 0) {
            KeyboardUtils.hideKeyboard(getContext());
            ((ReviewEditContract.Presenter) getPre().getSub()).submitReview(getRatingValue()
                    , etReview.getText().toString()
                    , optionAdapter != null ? optionAdapter.getSelectedValues() : null
                    , sizeAdapter != null ? sizeAdapter.getSizeMap() : null);

            // Logs the submit with upload params built from the same rating and text just sent.
            sendCountlyEvent("review_submit_click",
            ((ReviewEditContract.Presenter) getPre().getSub()).buildUploadParams(getRatingValue(), etReview.getText().toString()));
        } else {
            CustomToast.showToast(getContext(), R.string.review_choose_star);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 0 resumes the camera and code 1 the gallery, matching the codes used when asking
        // for permission.
        if (requestCode == 0) {
            // open camera
            GoodsHelper.openCameraFromFragment(getContext(), FragmentWriteReview.this, ((ReviewEditContract.Presenter) getPre().getSub()).getCameraFile());
        } else if (requestCode == 1) {
            openImageDisplay();
        }
    }

    /**
     * Updates the tip under the main rating bar with the label for the touched progress.
     */
    private CBRatingBar.OnStarTouchListener ratingTouchListener = new CBRatingBar.OnStarTouchListener() {
        @Override
        public void onStarTouch(CBRatingBar ratingBar, int progress) {
            tvRatingTip.setText(getRatingText(progress));
        }
    };
    /**
     * <p>User size information<p>
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> {
        rvReviewSize.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        sendCountlyEvent("review_measurements_click", new String[]{"uid"}, new String[]{UserSecurityManager.getInstance().getUserId()});
        if (isChecked) {
            svReview.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        } else {
            svReview.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        }
    };
    /**
     * <p>Scroll to bottom<p>
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        if (isActive() && svReview != null) {
            svReview.post(new Runnable() {
                @Override
                public void run() {
                    if (isActive() && scrollToBottom && svReview != null) {
                        svReview.fullScroll(View.FOCUS_DOWN);
                        svReview.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                    }
                }
            });
        }
    };
}
