/*
 * Pages through the selected review photos full screen and lets the user confirm them.
 * initVariable hands the path list from CommentBigPicParamsModel to the presenter, and
 * initListener builds ReviewPhotoPagerAdapter from the presenter's paths. Each page change
 * retitles the toolbar with the presenter's page text. Tapping save finishes with result code
 * 3003, while the left title button just finishes. The adapter's cache is cleared when the
 * activity is destroyed.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.review.model.CommentBigPicParamsModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ActivityCommentBigPic extends BaseActivity implements PreviewContract.PreviewView {

    @BindView(R.id.vp_pic_gallery) RtlViewPager vpPicGallery;

    private static final String logTag = "Storefront:" + ActivityCommentBigPic.class.getSimpleName();
    private ReviewPhotoPagerAdapter pagerAdapter;

    /**
     * Returns false for every item; only menu_save is acted on.
     */
    private Toolbar.OnMenuItemClickListener menuListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_save:
                    // 3003 is the result code that ActivityImageDisplay checks for on request 8.
                    setResult(3003);
                    finish();
                break;
            }
            return false;
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The page text comes from the presenter for the selected position, so the title
            // follows each swipe.
            ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2,
                    ((PreviewContract.PreviewPresenter) getPre().getSub()).getPageText(position), null);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        return getViewContract();
    }

    public PreviewContract.PreviewView getViewContract() {
        return this;
    }

    @Override
    public Presenter<PreviewContract.PreviewPresenter, PreviewContract.PreviewView> createPresenter() {
        return new PreviewPresenterImpl(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.activity_comment_big_pic;
    }

    @Override
    public void initView(Bundle params) {

    }

    /**
     * The paths set here are what initListener later reads from the presenter to build the pager
     * adapter.
     */
    @Override
    public void initVariable(Bundle params) {
        ((PreviewContract.PreviewPresenter) getPre().getSub()).setPaths(
                ((CommentBigPicParamsModel) getViewParamsModel()).getSelectedPathList());
    }

    @Override
    public void initListener(Bundle params) {
        // Relies on setPaths from initVariable having already run; otherwise the adapter gets
        // whatever paths the presenter holds at this point.
        pagerAdapter = new ReviewPhotoPagerAdapter(this, ((PreviewContract.PreviewPresenter) getPre().getSub()).getPaths());
        vpPicGallery.setAdapter(pagerAdapter);
        vpPicGallery.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void bindData(Bundle params) {

    }

    @Override
    public short getPageCode() {
        return 8;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return "";
    }

    @Override
    protected void showTitleBarView(Bundle params) {
        ToolbarHelper.setLeftClickListener(getWindow().getDecorView(), this);
        // The first title uses the text for page 0, the pager's starting page.
        ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2,
                ((PreviewContract.PreviewPresenter) getPre().getSub()).getPageText(0), null);
        // menuListener receives taps on the inflated save menu.
        ToolbarHelper.inflateToolbarMenu(getWindow().getDecorView(), R.menu.menu_save, menuListener);

        ToolbarHelper.setMenuItemVisible(getWindow().getDecorView(), R.id.menu_edit, true);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlTitleLeft:
                // Finishes without setting a result, so the caller receives Android's default
                // cancelled result.
                finish();
            break;
        }
    }

    @Override
    protected void onDestroyInner() {
        // Guarded because the adapter exists only once initListener has run.
        if (pagerAdapter != null) {
            pagerAdapter.clearCache();
        }
    }
}
