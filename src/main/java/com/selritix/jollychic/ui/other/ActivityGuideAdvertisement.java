/*
 * Shows a full-screen advertisement image and a skip button with a countdown. The image is read
 * from a local image file whose name comes from user preferences. bindData starts a Handler that
 * drives the countdown. The end of the countdown and a tap on skip both finish with false, and a
 * tap on the image finishes with true. All three go through finishWithResult, which stops any
 * pending tick before handing back the flag.
 */
package com.selritix.jollychic.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.params.DefaultViewParamsModel;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.base.activity.BaseActivity;

/**
 * 说明：启动页广告页<br>
 */
public class ActivityGuideAdvertisement extends BaseActivity<DefaultViewParamsModel, 
        PresenterMarker, ViewMarker> implements ViewMarker {

    private static final String logTag = "ShopApp:" + ActivityGuideAdvertisement.class.getSimpleName();

    @BindView(R.id.iv_guide_advertise)
    ImageView ivGuideAdvertise;

    @BindView(R.id.tv_guide_advertise_time)
    TextView tvSkipTime;

    @BindView(R.id.rl_guide_advertise_skip)
    RelativeLayout rlSkip;

    /**
     * Seconds left on the skip label; each handled message shows this value and only then
     * decrements it.
     */
    private int skipCountdown = 3;
    /**
     * The Handler is bound to the main thread's looper, because the field is initialised when the
     * activity is constructed; every message uses what 0, so removeMessages(0) cancels any pending
     * tick.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The post-decrement shows the old value: starting at 3, the first tick shows 3 and
            // leaves 2, the second shows 2 and leaves 1, and the third shows 1 and leaves 0, which
            // finishes at once, about two seconds after the start.
            tvSkipTime.setText(String.valueOf(skipCountdown --));
            if(skipCountdown > 0) {
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                finishWithResult(false);
            }
        }
    };

    @Override
    protected View createActivityView() {
        return getLayoutInflater().inflate(R.layout.activity_guide_advertisement, null);
    }

    @Override
    protected void onDestroyInner() {
        // Drops any pending tick so the handler cannot update the views or finish after the
        // activity is destroyed.
        countdownHandler.removeMessages(0);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        BusinessLanguage.changeLanguageConfigById(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int widthScreen = ScreenUtils.getScreenWidth(this);
        int heightScreen = ScreenUtils.getScreenHeight(this);
        
        // The decoded image is resized to the full screen width and height so that it fills the
        // advertisement view.
        ImageLoader.getInstance()
                   .load(ToolSdCardFile.createFile("image", UserPreferences.getInstance().getGuideAdvertImgName()))
                   .with(this)
                   .resize(widthScreen, heightScreen)
                   .into(ivGuideAdvertise);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{ivGuideAdvertise, rlSkip});
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        startCountdown();
    }

    @Override
    public String getTagGAScreenName() {
        return "GuideAdvert";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode() {
        return 4;
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_guide_advertise:
                finishWithResult(true);
                break;
            case R.id.rl_guide_advertise_skip:
                finishWithResult(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> sparseArray) {
        // Only the skip button is mapped to an event name; the image click has no entry here.
        sparseArray.put(R.id.rl_guide_advertise_skip, "guidepage_skip");
    }

    private void startCountdown() {
        countdownHandler.sendEmptyMessage(0);
    }

    private void finishWithResult(boolean isJumpToLandingPage) {
        // Cancels the pending tick so that a countdown still running cannot reach this method a
        // second time after a click.
        countdownHandler.removeMessages(0);
        Intent intent = new Intent();
        intent.putExtra("key_jump_to_advert_landing_page", isJumpToLandingPage);
        goBackForResult(1004, intent);
    }
}
