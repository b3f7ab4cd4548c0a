/*
 * Lists countries with their dialing codes in an Android list view, one row per Country showing
 * the name and a "+"-prefixed code. The list is fixed at construction. Rows are recycled through a
 * view holder kept in the row tag, and getPositionForLetter finds the first row whose name starts
 * with an index letter.
 */
package com.velsavik.pay.wallet.api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;

import java.util.List;

/**
 * Adapter for the country phone codes list
 */
public class CountryCodeAdapter extends BaseAdapter {

    private Context context;

    private List<Country> countries;

    private LayoutInflater inflater;

    public CountryCodeAdapter(Context mContext, List<Country> countries) {
        this.context = mContext;
        this.countries = countries;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Zero rows when the list is null, so getView is not asked for any row.
        return countries == null ? 0 : countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Country country = countries.get(position);
        CountryCodeViewHolder holder;
        // Builds a row only when no recycled view is offered; otherwise the holder comes back from
        // the tag.
        if (convertView == null) {
            holder = new CountryCodeViewHolder();
            convertView = inflater.inflate(R.layout.item_sidebar, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.codeView = (TextView) convertView.findViewById(R.id.item_country_code);
            convertView.setTag(holder);
        } else {
            holder = (CountryCodeViewHolder) convertView.getTag();
        }

        getPositionForLetter(country.getCountry().charAt(0));

        // Example: a phone country of "44" shows as "+44".
        holder.codeView.setText("+" + country.getPhoneCountry() + "");
        holder.titleView.setText(country.getCountry());
        return convertView;
    }

    /**
     * Returns the first position whose country name starts with the given letter, or -1
     */
    public int getPositionForLetter(int s) {
        // Linear scan in list order, so with an alphabetical list it returns the first country for
        // the letter. The name's first character is upper-cased before the compare, so passing 'B'
        // matches "brazil", while a lower-case letter never matches. Each name must be non-empty.
        for (int i = 0; i < getCount(); i++) {
            if (countries.get(i).getCountry().toUpperCase().charAt(0) == s) {
                return i;
            }
        }
        return -1;
    }

    class CountryCodeViewHolder {
        TextView codeView;
        TextView titleView;
    }
}
