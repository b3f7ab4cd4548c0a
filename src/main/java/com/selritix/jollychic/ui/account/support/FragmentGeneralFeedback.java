/*
 * Collects general feedback: a free-text description, a contact address that must pass an email
 * check, an optional category tab and screenshots picked from storage. Text watchers keep
 * contentFilled current. The toolbar save item submits only when both fields are non-empty and the
 * contact is valid, and it sends the SDK level and a manufacturer-model string to the presenter
 * while a loading view shows. Picked images come back through onActivityResult to the presenter
 * and return via onImageSaved, which inserts them before the grid's trailing add item; deletions
 * remove them from both the adapter and the presenter's file and name lists. On success, a dialog
 * leads the user back to home.
 */
package com.selritix.jollychic.ui.account.support;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.RegexUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.widget.DialogFeedbackSuccess;
import com.selritix.jollychic.ui.widget.GridViewHeight;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that used to collect feedback.
 */
public class FragmentGeneralFeedback extends BaseFragment
        implements FeedBackContract.FeedBackViewContract {

    private static final String TAG = "Jollychic:" + FragmentGeneralFeedback.class.getSimpleName();

    @BindView(R.id.tv_feedback_function)
    TextView btnFunction;
    @BindView(R.id.tv_feedback_operation)
    TextView btnOperation;
    @BindView(R.id.tv_feedback_other)
    TextView btnOther;
    @BindView(R.id.et_feedback_what_happen)
    EditText etWhatHappen;
    @BindView(R.id.et_feedback_contact)
    TextView etMobileOrEmail;
    @BindView(R.id.tvAddressHint)
    TextView tvEmailHint;
    @BindView(R.id.gvh_feedback_screenshots)
    GridViewHeight gvHeightGoodsImg;
    @BindView(R.id.tv_feedback_screenshots_num)
    TextView tvScreenShotsNumTip;

    private FeedBackImageAdapter screenshotAdapter;
    /**
     * True only when both the description and the contact field are non-empty; only the text
     * watcher sets it, and only the save item reads it.
     */
    private boolean contentFilled = false;
    private Resources resources;
    /**
     * Bounds for these drawables are set in initVariable, because setCompoundDrawables draws a
     * drawable using the bounds it already has.
     */
    private Drawable selectedIcon;
    private Drawable unselectedIcon;
    /**
     * Created anew on each successful submit; its button click arrives in onViewClick as
     * btnDialogSure.
     */
    private DialogFeedbackSuccess feedbackSuccessDialog;

    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            // Recomputed after every edit of either field, since the same watcher is attached to
            // both. Whitespace counts as content here; only the email check trims.
            contentFilled = etMobileOrEmail.getText().toString().length() != 0
                    && etWhatHappen.getText().toString().length() != 0;

        }

        public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

        }

        public void onTextChanged(CharSequence charsequence, int i, int j, int k) {

        }
    };

    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView
            .OnItemClickListener() {
        public void onItemClick(AdapterView<?> adapterview, final View view, final int position, long l) {
            // Only a tap on the last cell, the add item, starts the storage permission request;
            // taps on image cells do nothing here.
            if (screenshotAdapter != null && ListUtils.isNotEmpty(screenshotAdapter.getItems())
                    && position == screenshotAdapter.getItems().size() - 1) {
                GoodsHelper.requestStoragePermission(getContext(), FragmentGeneralFeedback.this);
            }
        }
    };

    Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_save:
                    // When either field is empty, the save tap is ignored with no message.
                    if (contentFilled) {
                        if (isContactValid()) {
                            submitFeedback(etWhatHappen.getText().toString(),
                                    etMobileOrEmail.getText().toString());
                        } else {//email is not correct
                            // An invalid contact shows the error hint instead of submitting.
                            tvEmailHint.setText(resources.getString(R.string.text_error_email));
                            tvEmailHint.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
            // Returns false for every item, so the click is reported as not handled.
            return false;
        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        return getSelfView();
    }

    public static FragmentGeneralFeedback newInstance() {
        return new FragmentGeneralFeedback();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.text_general_feedback, null);
        // Adds the save menu, whose clicks reach menuClickListener.
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_save, menuClickListener);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Cached for later string lookups in the error hint and the screenshot tip.
        resources = mainActivity.getResources();

        selectedIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_single_select);
        if (selectedIcon != null) {
            // Without bounds, setCompoundDrawables would draw nothing, so each icon gets its
            // minimum width and height as bounds.
            selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon
                    .getMinimumHeight());
        }

        unselectedIcon = ContextCompat.getDrawable(getContext(), R.drawable
                .ic_single_un_select);
        if (unselectedIcon != null) {
            unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon
                    .getMinimumHeight());
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        applyTextGravity();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // The three category tabs share onViewClick; the grid's delete views also reach it through
        // the adapter.
        setViewsOnClickListener(btnFunction, btnOperation, btnOther);
        etWhatHappen.addTextChangedListener(textWatcher);
        etMobileOrEmail.addTextChangedListener(textWatcher);
        gvHeightGoodsImg.setOnItemClickListener(gridItemClickListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        List<File> imgList = new ArrayList<>();
        // The list starts with one placeholder entry, which the adapter always renders as the add
        // cell; every real image is inserted before it.
        imgList.add(new File(""));
        // The fragment is passed as the click listener, so delete taps land in onViewClick.
        screenshotAdapter = new FeedBackImageAdapter(getActivity(), imgList, this);
        gvHeightGoodsImg.setAdapter(screenshotAdapter);
    }

    @Override
    public void onDestroyView() {
        // Both watchers are detached before the base teardown so they no longer run against this
        // fragment once its view is gone.
        etWhatHappen.removeTextChangedListener(textWatcher);
        etMobileOrEmail.removeTextChangedListener(textWatcher);

        super.onDestroyView();
    }

    @Override
    public Presenter<FeedBackContract.FeedBackPresenterContract,
                FeedBackContract.FeedBackViewContract> createPresenter() {
        return new FeedBackPresenter(this);
    }

    public FeedBackContract.FeedBackViewContract getSelfView() {
        return this;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // A delete tap carries the row position as the view's tag.
            case R.id.tv_feed_back_item_delete:
                onDeleteScreenshot(view);
                break;
            case R.id.btnDialogSure:
                // Navigates home before dismissing the dialog.
                changeFragmentToHome();
                feedbackSuccessDialog.dismiss();
                break;
            case R.id.tv_feedback_operation:
                selectOperationTab();
                break;
            case R.id.tv_feedback_other:
                selectOtherTab();
                break;
            case R.id.tv_feedback_function:
                selectFunctionTab();
                break;
            case R.id.rlTitleLeft:
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideKeyboard(getActivity());
                processBack();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 3007 that carries data is forwarded to the presenter;
        // cancels and other codes stop after the base handling.
        if (resultCode == Activity.RESULT_OK && requestCode == 3007 && null != data) {
            ((FeedBackContract.FeedBackPresenterContract) getPre().getSub()).onImagePicked(data);
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_general_feedback;
    }

    @Override
    public String getTagGAScreenName() {
        return "GeneralFeedback";
    }

    @Override
    public short getPageCode() {
        return 21;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Show feedback success dialog.
     */
    @Override
    public void onSubmitSuccess() {
        // A new dialog is built for each success, and the fragment receives its button click.
        feedbackSuccessDialog = new DialogFeedbackSuccess(mainActivity);
        feedbackSuccessDialog.setOnButtonClickListener(this);
        feedbackSuccessDialog.show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        // Only request code 1 repeats the storage permission request once permissions are granted.
        if (requestCode == 1) {
            GoodsHelper.requestStoragePermission(getContext(), this);
        }
    }

    @Override
    public void hideSubmitLoading() {
        hideLoading();
    }

    @Override
    public void onImageSaved(File filePath) {
        // Inserts at size - 1 so the placeholder stays last. For example, with [a, add], a new
        // file b gives [a, b, add].
        screenshotAdapter.getItems().add(screenshotAdapter.getItems().size() - 1, filePath);
        screenshotAdapter.notifyDataSetChanged();
        refreshScreenshotTip();
    }

    private void applyTextGravity() {
        // In right-to-left languages both fields align right; the description also keeps top
        // gravity so its text starts at the top.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            etWhatHappen.setGravity(Gravity.TOP | Gravity.RIGHT);
            etMobileOrEmail.setGravity(Gravity.RIGHT);
        } else {
            etWhatHappen.setGravity(Gravity.TOP | Gravity.LEFT);
            etMobileOrEmail.setGravity(Gravity.LEFT);
        }
    }

    private void selectFunctionTab() {
        // Clearing all three markers first leaves at most one tab marked.
        resetTabIcons();
        if (BusinessLanguage.isLanguageNeedRTL()) {
            // The selected marker goes on the left in right-to-left layouts and on the right
            // otherwise, the same side resetTabIcons uses.
            btnFunction.setCompoundDrawables(selectedIcon, null, null, null);
        } else {
            btnFunction.setCompoundDrawables(null, null, selectedIcon, null);
        }

    }

    private void selectOperationTab() {
        resetTabIcons();
        if (!BusinessLanguage.isLanguageNeedRTL()) {
            btnOperation.setCompoundDrawables(null, null, selectedIcon, null);
        } else {
            btnOperation.setCompoundDrawables(selectedIcon, null, null, null);
        }
    }

    private void selectOtherTab() {
        resetTabIcons();
        ((FeedBackContract.FeedBackPresenterContract) getPre().getSub()).setFeedbackId(1);
        if (!BusinessLanguage.isLanguageNeedRTL()) {
            btnOther.setCompoundDrawables(null, null, selectedIcon, null);
        } else {
            btnOther.setCompoundDrawables(selectedIcon, null, null, null);
        }
    }

    private void resetTabIcons() {
        if (BusinessLanguage.isLanguageNeedRTL()) {
            btnFunction.setCompoundDrawables(unselectedIcon, null, null, null);
            btnOperation.setCompoundDrawables(unselectedIcon, null, null, null);
            btnOther.setCompoundDrawables(unselectedIcon, null, null, null);
        } else {
            btnFunction.setCompoundDrawables(null, null, unselectedIcon, null);
            btnOperation.setCompoundDrawables(null, null, unselectedIcon, null);
            btnOther.setCompoundDrawables(null, null, unselectedIcon, null);
        }
    }

    private boolean isContactValid() {
        String contact = StringUtils2.trimToNull(etMobileOrEmail.getText().toString());
        // The text must match the email regex; trimToNull may return null for whitespace-only input.
        return contact != null && RegexUtils.isValidEmail(contact);
    }

    private void onDeleteScreenshot(View view) {
        // Holds the position the adapter set at bind time.
        final int position = (int) view.getTag();
        if (screenshotAdapter.getItems().size() >= position) {
            // The removed File is then used to drop the same entry, and its name, from the
            // presenter's lists.
            File file = screenshotAdapter.getItems().remove(position);
            ((FeedBackContract.FeedBackPresenterContract) getPre().getSub()).getImageFiles().remove(file);
            ((FeedBackContract.FeedBackPresenterContract) getPre().getSub()).getImageNames().remove(file.getName());
            screenshotAdapter.notifyDataSetChanged();
            refreshScreenshotTip();
        }
    }

    private void refreshScreenshotTip() {
        // A list of size 1 holds only the placeholder, so the default text is shown. For example,
        // size 4 gives a count of 3 and the plural text with "3", while size 2 gives the
        // single-screenshot text.
        if (screenshotAdapter != null && !ListUtils.isEmpty(screenshotAdapter.getItems()) && screenshotAdapter.getItems().size() != 1) {
            // Excludes the placeholder from the count.
            final int count = screenshotAdapter.getItems().size() - 1;
            if (count > 1) {
                tvScreenShotsNumTip.setText(resources.getString(R.string.feedback_more_screenshots, String.valueOf(count)));
            } else {
                tvScreenShotsNumTip.setText(R.string.feedback_single_screenshot);
            }
        } else {
            tvScreenShotsNumTip.setText(R.string.feedback_screenshots);
        }
    }

    /**
     * Sends the SDK level and a manufacturer-model string joined by "-" along with the two texts;
     * the loading view stays until hideSubmitLoading runs.
     */
    private void submitFeedback(String detail, String mobileOrEmail) {
        ((FeedBackContract.FeedBackPresenterContract) getPre().getSub()).submitFeedback(Build.VERSION.SDK_INT,
                Build.MANUFACTURER + "-" + Build.MODEL, detail, mobileOrEmail);
        showLoading();
    }
}
