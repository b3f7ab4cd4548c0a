/*
 * Shows refund example pictures in a swipeable pager with a "current/total" counter in the title
 * bar. newInstance packs the URL list and the start index into the arguments, and initVariable
 * reads them back. showTitleBarView writes the first counter, and initView builds one
 * LayoutRefundExampleImg per URL and jumps the pager to a start index derived from the selected
 * picture. On each page change the listener maps the pager index back to a picture index with
 * modulo and rewrites the counter.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.adapter.LayoutPagerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.layout.LayoutRefundExampleImg;

import java.util.ArrayList;

/**
 * description：退货示例图片展示
 */
public class FragmentRefundExampleImg extends BaseFragment<com.selritix.jollychic.base.activity.Presenter.PresenterMarker, SubViewHolder.SubViewMarker> implements SubViewHolder.SubViewMarker {

    private static final String logTag = "Jollychic:"+FragmentRefundExampleImg.class.getSimpleName();

    @BindView(R.id.vp_refund_example_img)
    ViewPager vpImg;

    /**
     * Zero-based index of the picture to open on; it is shown as one higher in the title.
     */
    private int selectedPosition;
    private ArrayList<String> imageUrls;
    private ArrayList<LayoutRefundExampleImg> imageViews;

    public FragmentRefundExampleImg() {
    }

    /**
     * 新建退货图片详情页
     * @param position 开始展示的图片位置
     * @return FragmentRefundExampleImg
     */
    public static FragmentRefundExampleImg newInstance(ArrayList<String> imgUrls, int position) {
        FragmentRefundExampleImg fragment = new FragmentRefundExampleImg();
        final  Bundle args = new Bundle();
        // These keys must match the ones read in initVariable.
        args.putSerializable("key_picture_big", imgUrls);
        args.putInt("key_picture_item", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVariable(@NonNull Bundle args) {
        // Falls back to the first picture when no index was passed.
        selectedPosition = args.getInt("key_picture_item", 0);
        imageUrls = (ArrayList<String>)args.getSerializable("key_picture_big");
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftBackground(mFragmentView, R.drawable.ic_clear_white_md, mainActivity.titleLeftClickListener);
        // For example, selectedPosition 0 with three URLs shows "1/3".
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                (selectedPosition+1)+"/"+imageUrls.size(), null);
    }

    @Override
    public String getTagGAScreenName() {
        return "order refund example image";
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_refund_example_img;
    }

     @Override
    public short getPageCode() {
        return 75;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void initView(@NonNull Bundle view) {
        // With a null or empty list the pager gets no adapter and no page listener.
        if (!ListUtils.isNotEmpty(imageUrls)) {
            return;
        }

        buildImageViews();

        vpImg.setAdapter(new LayoutPagerAdapter(imageViews));

        // Integer division makes the base a multiple of the list size, so position modulo size
        // equals selectedPosition. For example, with 3 images, 16383 / 3 = 5461, times 3 = 16383,
        // plus 1 gives 16384, and 16384 % 3 = 1. A single image always starts at 0.
        int position = ListUtils.size(imageUrls) == 1 ? 0 : 16383 / imageUrls.size() * imageUrls.size() + selectedPosition;
        vpImg.setCurrentItem(position);  //强制ViewPager到初始选中的位置

        // The listener is added after the jump, so the counter set in showTitleBarView stands for
        // the first page.
        vpImg.addOnPageChangeListener(pageChangeListener);
    }

    private void buildImageViews() {
        // One view per URL, in list order, so a picture index found by modulo matches both lists.
        imageViews = new ArrayList<>(imageUrls.size());
        for (String imgUrl : imageUrls) {
            LayoutRefundExampleImg imageView = new LayoutRefundExampleImg(getContext(), imgUrl);
            imageViews.add(imageView);
        }
    }

    /**
     * For example, pager position 16384 with 3 URLs gives 16384 % 3 + 1 = 2, shown as "2/3".
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            //显示图片索引=ViewPager的索引%图片列表的长度+1
            int newIndex = position%imageUrls.size()+1;

            ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                    newIndex+"/"+ imageUrls.size(), null);
        }
    };
}
