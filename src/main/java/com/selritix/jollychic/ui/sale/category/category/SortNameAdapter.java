/*
 * Lists sort options by name, showing the selected option in the highlight color with a check
 * mark. The selection is held as one SortNameModel and matched to rows by sort name, so after
 * setSelectedModel the mark moves the next time getView runs.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel;

import java.util.List;

public class SortNameAdapter extends BaseListAdapter<SortNameModel> {

    private SortNameModel selectedModel;

    public SortNameAdapter(Context context, List<SortNameModel> objectList) {
        super(context, objectList);
        // With an empty list, the selection is a new blank model, so isSelectedModel still has an
        // object to compare with. Otherwise the first option starts out selected.
        selectedModel = objectList.isEmpty() ? new SortNameModel() : objectList.get(0);
    }

    public void setSelectedModel(SortNameModel selectedModel) {
        // Does not redraw. Rows show the new selection only when getView runs again.
        this.selectedModel = selectedModel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SortNameViewHolder viewHolder;
        // A new row caches its two views in a holder stored as the view's tag. A reused row reads
        // that holder back instead of looking the views up again.
        if (null == convertView){
            viewHolder = new SortNameViewHolder();
            convertView = getInflater().inflate(R.layout.layout_spinner_list, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.ctv_sort_name);
            viewHolder.checkView = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SortNameViewHolder) convertView.getTag();
        }

        SortNameModel model = getItems().get(position);
        bindName(viewHolder, model);
        bindSelection(viewHolder, model);

        return convertView;
    }

    private void bindName(SortNameViewHolder viewHolder, SortNameModel model) {
        viewHolder.nameView.setText(model.getSortName());
    }

    private void bindSelection(SortNameViewHolder viewHolder, SortNameModel model){
        boolean isSelectedModel = isSelectedModel(model);
        int textColorRes = isSelectedModel ? R.color.sort_selected_item : R.color.grey_font3;
        viewHolder.nameView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        viewHolder.checkView.setVisibility(isSelectedModel ? View.VISIBLE : View.GONE);
    }

    private boolean isSelectedModel(SortNameModel model) {
        // Matching is by name, so two options with equal sort names are both marked. A row whose
        // sort name is null throws here.
        return model.getSortName().equals(selectedModel.getSortName());
    }

    private class SortNameViewHolder {
        TextView nameView;
        ImageView checkView;
    }

}
