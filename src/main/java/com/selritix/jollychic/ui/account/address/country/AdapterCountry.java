/*
 * Shows regions as country rows, each with its name and, for the first row of each initial letter,
 * a visible initial heading and divider line. The same initial lookup lets an outside caller, such
 * as the side letter bar, find where a letter's group begins. Items are cast to RegionModel, so
 * the list must hold only regions.
 */
package com.selritix.jollychic.ui.account.address.country;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;

import java.util.List;

public class AdapterCountry extends BaseRecyclerAdapter {

	public AdapterCountry(Context context, List items) {
		super(context, items);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createCountryViewHolder(parent, viewType);
	}

	public CountryViewHolder createCountryViewHolder(ViewGroup parent, int viewType) {
		return new CountryViewHolder(getInflater().inflate(R.layout.item_list_country, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((CountryViewHolder)holder, position);
	}

	public void bindViewHolder(CountryViewHolder holder, int position){
		super.onBindViewHolder(holder, position);
		RegionModel region = (RegionModel)getItems().get(position);
		int initialChar = getInitialChar(position);

		// A row shows the heading only when it is the earliest index with its initial. For
		// example, with Albania, Algeria and Belgium, rows 0 and 2 show A and B, and row 1 hides
		// them. Groups come out right only when names that share an initial sit next to each
		// other.
		if(position == findInitialPosition(initialChar)){
			ViewUtils.show(holder.tvInitial, holder.vLine);
			holder.tvInitial.setText(String.valueOf(region.getRegionName().toUpperCase().charAt(0)));
		}else{
			ViewUtils.hide(holder.tvInitial, holder.vLine);
		}

		holder.tvName.setText(region.getRegionName());
	}

	/**
	 * Scans from the top and compares the upper-cased first character of each name with the given
	 * code; it returns -1 when no name matches, so callers must check before scrolling.
	 */
	public int findInitialPosition(int initialChar){
		int itemCount = getItemCount();

		for(int i=0; i<itemCount; i++){
			RegionModel ctrModel = (RegionModel)getItems().get(i);
			int initialChar1 = ctrModel.getRegionName().toUpperCase().charAt(0);
			if(initialChar1 == initialChar){
				return i;
			}
		}

		return -1;
	}

	private int getInitialChar(int position) {
		RegionModel region = (RegionModel)getItems().get(position);
		return region.getRegionName().charAt(0);
	}

	class CountryViewHolder extends ItemViewHolder{
		@BindView(R.id.tv_item_country_initial)
		TextView tvInitial;
		@BindView(R.id.tv_item_country_name)
		TextView tvName;
		@BindView(R.id.v_item_country_line)
		View vLine;

		CountryViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
