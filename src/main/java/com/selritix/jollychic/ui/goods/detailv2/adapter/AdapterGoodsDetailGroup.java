/*
 * Shows the group-buy section of the goods detail page: a clickable info block that carries the
 * group message link as its tag, plus the rules text and a list view. Binding reads item 0 and
 * creates the base class's scrollController once, with the first bound holder as its callback. The
 * holder answers the controller's scroll and release calls by forwarding them to its own item
 * hooks.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.group.goodsdetail.model.GroupGoodsDetailRemoteModel;

public class AdapterGoodsDetailGroup extends BaseGoodsDetailAdapter {
    public AdapterGoodsDetailGroup(BaseFragment host, GroupGoodsDetailRemoteModel remoteModel, int position) {
        super(host, remoteModel, position);
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(getInflater().inflate(R.layout.item_goods_detail_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GroupViewHolder) holder, position);
    }

    @Override
    public void bindBaseViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindViewHolder((GroupViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull GroupViewHolder holder, int position) {
        super.bindBaseViewHolder(holder, position);

        if (ListUtils.size(getItems()) > 0) {
            GroupGoodsDetailRemoteModel item = (GroupGoodsDetailRemoteModel) getItems().get(0);
            // Created once per adapter, tied to the first holder that is bound; holders bound
            // later do not replace it.
            if (scrollController == null) {
                scrollController = new AutoScrollController(holder);
            }
            holder.bindGroup(item);
        }
    }

    class GroupViewHolder extends ItemViewHolder implements AutoScrollCallback {
        @BindView(R.id.cl_group_info)
        ConstraintLayout clGroupInfo;
        @BindView(R.id.tv_group_rules)
        TextView tvGroupRules;
        @BindView(R.id.rv_group_list)
        RecyclerView rvGroupList;

        public GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            rvGroupList.setFocusableInTouchMode(false);
            rvGroupList.requestFocus();
        }

        @Override
        public void stopScroll() {
            // stopScroll resumes the item and startScroll pauses it.
            resumeItem();
        }

        @Override
        public void startScroll() {
            pauseItem();
        }

        @Override
        public void releasePager() {
            releaseItem();
        }

        private void bindGroup(GroupGoodsDetailRemoteModel item) {
            // There is no cached state here to drop, so the flag is only cleared and the full bind
            // runs on every call.
            if (isRebindPending()) {
                setRebindPending(false);
            }

            ViewUtils.setOnClickListener(clickListener, clGroupInfo);
            // The link is stored again on each bind as the info block's tag, where whatever
            // handles clicks on clGroupInfo can reach it.
            clGroupInfo.setTag(item.getGroupMsgLink());
            ViewUtils.setText(tvGroupRules, item.getGroupMsg());
            bindGroupDetail(item);
        }

        private void bindGroupDetail(GroupGoodsDetailRemoteModel item) {

        }

        private void pauseItem() {

        }

        private void resumeItem() {

        }

        private void releaseItem() {

        }

    }
}
