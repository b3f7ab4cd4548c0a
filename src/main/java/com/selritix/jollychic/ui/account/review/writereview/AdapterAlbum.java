/*
 * Shows photo albums in a RecyclerView, one row per PhotoAlbumModel, with the album's first image,
 * the last segment of its path as its name, and its image count. onCreateViewHolder and
 * onBindViewHolder only forward to the public create and bind methods, so other code can call
 * those directly. Binding runs the base adapter's own bind step before filling the row.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.review.model.PhotoAlbumModel;

import java.io.File;
import java.util.List;

public class AdapterAlbum extends BaseRecyclerAdapter<RecyclerView.ViewHolder, PhotoAlbumModel> {

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindAlbumViewHolder((AlbumViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createAlbumViewHolder(parent, viewType);
	}

	/**
	 * 再构造函数中初始化父类
	 *
	 * @param context 上下文环境
	 * @param items 数据列表
	 */
	public AdapterAlbum(Context context, List items) {
		super(context, items);
	}

	public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
		return new AlbumViewHolder(getInflater().inflate(R.layout.item_album, parent, false));
	}

	public void bindAlbumViewHolder(AlbumViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		// The cast is needed because the constructor accepts a raw List. A null entry leaves the
		// holder's views as they were.
		PhotoAlbumModel photoAlbumModel = (PhotoAlbumModel) getItems().get(position);
		if (photoAlbumModel != null) {
			ImageLoader.getInstance().load(photoAlbumModel.getFirstImagePath()).with(getContext()).into(holder.ivAlbumImage);
			holder.tvAlbumName.setText(getAlbumName(photoAlbumModel));
			// Appending an empty string turns the int into text. setText then takes the
			// CharSequence overload and does not treat the count as a string resource id.
			holder.tvAlbumNum.setText(photoAlbumModel.getAlbumCount() + "");
		}
	}

	/**
	 * Returns the text after the last separator, so "/storage/DCIM/Camera" gives "Camera". With no
	 * separator, lastIndexOf gives -1 and the whole path is returned. A path ending in a separator
	 * gives an empty name.
	 */
	private String getAlbumName(PhotoAlbumModel model) {
		String albumPath = model.getAlbumPath();
		return albumPath.substring(albumPath.lastIndexOf(File.separator) + 1);
	}

	class AlbumViewHolder extends ItemViewHolder {

		@BindView(R.id.iv_album_image)
		ImageView ivAlbumImage;
		@BindView(R.id.tv_album_name)
		TextView tvAlbumName;
		@BindView(R.id.tv_album_num)
		TextView tvAlbumNum;

		AlbumViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
