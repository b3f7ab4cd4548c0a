/*
 * Renders the area code list, where each model is either a letter header or a country entry, using
 * one row layout for both kinds. The item type tells the kinds apart, and binding shows either the
 * header section or the code section while filling the text of both. getPositionByLetter gives the
 * activity's letter bar the index of a header to scroll to.
 */
package com.selritix.jollychic.ui.account.login.area;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;

import java.util.List;

public class AdapterAreaCode extends BaseRecyclerAdapter {

    public AdapterAreaCode(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows report type 0 and country rows type 1, though both are inflated from the
        // same layout.
        return ((AreaCodeModel) getItems().get(position)).isFirstLetterType() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AreaCodeViewHolder) holder, position);
    }

    /**
     * Scans rows in order and returns the first header whose trimmed letter equals the argument
     * ignoring case, or -1 if none does; for rows A-header, entry, B-header, asking for "b"
     * returns 2.
     */
    public int getPositionByLetter(String letter) {
        for (int i = 0; i < getItemCount(); i++) {
            AreaCodeModel areaCodeModel = (AreaCodeModel) getItems().get(i);
            String firstLetter = StringUtils2.trimToNull(areaCodeModel.getFirstLetter());

            if (areaCodeModel.isFirstLetterType() && firstLetter.equalsIgnoreCase(letter)) {
                return i;
            }
        }

        return -1;
    }

    public AreaCodeViewHolder newViewHolder(ViewGroup parent, @SuppressWarnings("unused") int viewType) {
        return new AreaCodeViewHolder(getInflater().inflate(R.layout.layout_area_code_item, parent, false));
    }

    public void bindViewHolder(AreaCodeViewHolder holder, int position) {
        // Runs the base class binding before this row's own views are set.
        super.onBindViewHolder(holder, position);

        AreaCodeModel model = (AreaCodeModel) getItems().get(position);
        // A null row leaves the holder as it was last bound, since recycled views keep their old
        // content.
        if (model != null) {
            updateVisibility(holder, model);

            bindText(holder, model);
        }
    }

    private void updateVisibility(AreaCodeViewHolder holder, AreaCodeModel areaCodeModel) {
        // Exactly one of the two sections is visible per row.
        holder.llFirstLetter.setVisibility(areaCodeModel.isFirstLetterType() ? View.VISIBLE : View.GONE);
        holder.rlAreaCode.setVisibility(areaCodeModel.isFirstLetterType() ? View.GONE : View.VISIBLE);
    }

    private void bindText(AreaCodeViewHolder holder, AreaCodeModel areaCodeModel) {
        holder.tvFirstLetter.setText(areaCodeModel.getFirstLetter());
        // A code of 44 is shown as +44; all three texts are set even on header rows, where the
        // code section stays hidden.
        holder.tvAreaCode.setText("+" + areaCodeModel.getCountryPhoneCode());
        holder.tvCountryName.setText(areaCodeModel.getCountryName());
    }

    static class AreaCodeViewHolder extends ItemViewHolder {

        @BindView(R.id.ll_first_letter)
        LinearLayout llFirstLetter;
        @BindView(R.id.tv_first_letter)
        TextView tvFirstLetter;
        @BindView(R.id.tv_area_code)
        TextView tvAreaCode;
        @BindView(R.id.tv_country_name)
        TextView tvCountryName;
        @BindView(R.id.rl_area_code)
        RelativeLayout rlAreaCode;

        private AreaCodeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
