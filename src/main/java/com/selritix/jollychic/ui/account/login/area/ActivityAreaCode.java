/*
 * Shows a scrollable list of country calling codes with letter header rows and a side letter bar,
 * and returns the tapped entry to the previous screen. The lists come from the AreaCodeParamsModel
 * passed in; if either is missing, bindData asks the presenter to load them and onAreaCodesLoaded
 * builds the letter bar and adapter from the result. Touching a letter scrolls to that letter's
 * header row through the adapter's position lookup. Tapping a non-header row finishes with
 * RESULT_OK and an Intent carrying the chosen AreaCodeModel and the login-page flag; the title-bar
 * back button finishes with RESULT_OK and no data.
 */
package com.selritix.jollychic.ui.account.login.area;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.model.AreaCodeParamsModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.WordsNavigation;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：ActivityAreaCode
 */
public class ActivityAreaCode extends BaseActivity
        implements AreaCodeContract.AreaCodeListView {

    public static final String TAG = "Jollychic:" + ActivityAreaCode.class.getSimpleName();

    @BindView(R.id.rl_region)
    RecyclerView rlRegion;
    @BindView(R.id.sb_region)
    WordsNavigation sbRegion;

    /**
     * Null until setupAdapter runs; the letter listener checks for this before looking up a
     * position.
     */
    private AdapterAreaCode adapter;

    /**
     * Row list given to the adapter, mixing letter header rows (isFirstLetterType) and code rows;
     * both listeners index into it by adapter position.
     */
    private ArrayList<AreaCodeModel> areaCodeModels;
    /**
     * Letters shown on the side bar; their count also sets the bar's height.
     */
    private List<String> firstLetters;

    @Override
    public BaseView.ViewMarker getSub() {
        return getSubPresenter();
    }

    @Override
    public Presenter<AreaCodeContract.AreaCodeView, AreaCodeContract.AreaCodeListView> createPresenter() {
        return new AreaCodePresenter(this);
    }

    /**
     * Returns the activity itself, so getSub exposes this activity as the AreaCodeListView that
     * receives onAreaCodesLoaded.
     */
    public AreaCodeContract.AreaCodeListView getSubPresenter() {
        return this;
    }

    @Override
    protected View createActivityView() {
        return getLayoutInflater().inflate(R.layout.activity_area_code_list, null);
    }

    @Override
    protected void showTitleBarView(Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(getWindow().getDecorView(), this);
        ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2, R.string.select_area, null);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // Either list may be null here, which makes bindData fetch them from the presenter
        // instead.
        areaCodeModels = ((AreaCodeParamsModel) getViewParamsModel()).getAreaCodeModelList();
        firstLetters = ((AreaCodeParamsModel) getViewParamsModel()).getFirstLetterList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This runs only when both values are set; otherwise the letter navigation is set up
        // once bindData has loaded them.
        if (areaCodeModels != null && firstLetters != null) {
            setupLetterNavigation();
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        sbRegion.setOnTouchingLetterChangedListener(letterChangedListener);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // Builds the adapter when at least one list was passed in; if neither was, setupAdapter
        // runs from onAreaCodesLoaded.
        if (areaCodeModels != null || firstLetters != null) {
            setupAdapter();
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        if (areaCodeModels == null || firstLetters == null) {
            // Shows the loading state, then asks the presenter side, reached through
            // getPre().getSub() as an AreaCodeView, to load the codes; the answer comes back
            // through onAreaCodesLoaded.
            showLoading();
            ((AreaCodeContract.AreaCodeView) getPre().getSub()).onAreaCodeLoad();
        }
    }

    @Override
    public short getPageCode() {
        return 11;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "AreaCodeList";
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                // Leaving by the title-bar button still reports RESULT_OK but with no Intent, so
                // the caller receives no chosen code.
                goBackForResult(RESULT_OK, null);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key, including back, so the title-bar button and a row tap are the ways
        // out of this screen.
        return true;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onAreaCodesLoaded(AllAreaCodeModel allAreaCodeModel) {
        // Replaces whatever came from the params model; the letter bar and a new adapter are both
        // rebuilt from these values.
        areaCodeModels = allAreaCodeModel.getAreaCodeList();
        firstLetters = allAreaCodeModel.getFirstLetterList();

        if (areaCodeModels != null || firstLetters != null) {
            setupLetterNavigation();

            setupAdapter();
        }
    }

    /**
     * 设置字母导航
     */
    private void setupLetterNavigation() {
        // The bar is hidden when there are no letters.
        sbRegion.setVisibility(ListUtils.isEmpty(firstLetters) ? View.GONE : View.VISIBLE);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbRegion.getLayoutParams();
        // Height is 20dp per letter converted to pixels, so 26 letters give a bar about as tall as
        // 520dp.
        params.height = DensityUtils.dp2px(this, 20.0F) * ListUtils.size(firstLetters);
        sbRegion.setLayoutParams(params);

        // Letters appear on the bar in list order.
        sbRegion.setSelectItemArr(firstLetters.toArray(new String[0]));
    }

    /**
     * 设置适配器
     */
    private void setupAdapter() {
        // A new adapter is created on each call, so a reload replaces the previous one and the
        // click listener is set again.
        adapter = new AdapterAreaCode(this, areaCodeModels);
        adapter.setClickListener(itemClickListener);
        rlRegion.setAdapter(adapter);
        rlRegion.setLayoutManager(new ExceptionLinearLayoutManager(this, getTagGAScreenName()));
        // A null item animator turns off RecyclerView's default add, remove and change animations.
        rlRegion.setItemAnimator(null);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Listener
    ///////////////////////////////////////////////////////////////////////////

    private WordsNavigation.OnTouchingLetterChangedListener letterChangedListener = new WordsNavigation.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            if (adapter != null && rlRegion != null) {
                // The adapter returns -1 when no header matches; the range check below drops that
                // and any position past the end of areaCodeModels.
                int position = adapter.getPositionByLetter(StringUtils2.trimToNull(s));
                if (position >= 0 && position < ListUtils.size(areaCodeModels)) {
                    rlRegion.scrollToPosition(position);
                }
            }
        }
    };

    BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Ignores positions at or past the end of the list, e.g. position 5 when there are 5
            // rows.
            if (ListUtils.size(areaCodeModels) <= position) {
                return;
            }
            AreaCodeModel model = areaCodeModels.get(position);
            // Header rows and null entries are not selectable.
            if (model == null || model.isFirstLetterType()) {
                return;
            }

            //返回上一页面, 通知更新UI
            Intent intent = new Intent();
            intent.putExtra("key_area_code_model", model);
            // Passes back whether this list was opened from the login page, read from the same
            // params model as at start.
            intent.putExtra("key_is_login", ((AreaCodeParamsModel) getViewParamsModel()).isLoginPage());
            goBackForResult(RESULT_OK, intent);
        }
    };
}
