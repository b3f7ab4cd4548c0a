/*
 * Draws each language as a row with its name and a selected or unselected icon, comparing each
 * item's id with the one held selectedLanguageId.
 */
package com.selritix.jollychic.ui.other.setting.language;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageModel;

import java.util.List;

public class LanguageAdapter extends BaseListAdapter<SettingLanguageModel>{

    /**
     * Changing this with setSelectedLanguageId doesn't redraw the rows; the caller must call
     * notifyDataSetChanged, as FragmentLanguage does.
     */
    private int selectedLanguageId;



    public LanguageAdapter(Context context, List<SettingLanguageModel> list, int selectedLanguageId){
        super(context, list);
        this.selectedLanguageId = selectedLanguageId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a row is inflated only when there is no convertView, and its holder
        // is kept in the view's tag for reuse.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.listitem_language, null);
            holder.selectIcon = (ImageView)convertView.findViewById(R.id.ivSelect);
            holder.nameView = (TextView)convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        SettingLanguageModel language = getItems().get(position);
        // A null item leaves the recycled row showing whatever it held before.
        if(null != language){
            // Both branches set the icon, so a reused row never keeps the previous row's selection
            // state.
            if(selectedLanguageId == language.getLanguageId()){
                holder.selectIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_single_select));
            }else{
                holder.selectIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_single_un_select));
            }

            String name = language.getLanguageName();
            holder.nameView.setText(name);
        }

        return convertView;
    }

    public void setSelectedLanguageId(int selectedLanguageId) {
        this.selectedLanguageId = selectedLanguageId;
    }

    /**
     * 更新数据
     * @param languages 数据
     */
    public void updateLanguages(List<SettingLanguageModel> languages){
        // Replaces the items and redraws in one call, so callers don't need to notify separately.
        setItems(languages);
        notifyDataSetChanged();
    }

    class ViewHolder{
        ImageView selectIcon;
        TextView nameView;
    }
}
