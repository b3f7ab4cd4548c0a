/*
 * ListView adapter over a list of PhoneCode entries. Each item_sidebar row shows the country name
 * and its dialling code with a "+" in front, and null values show as empty. findPositionByLetter
 * maps a letter to the first row whose country starts with it.
 */
package com.velsavik.pay.api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavik.pay.R;

import java.util.List;

/**
 * Rows of the phone code picker: country name and "+code".
 */
public class CountryAdapter extends BaseAdapter {

    private final List<PhoneCode> phoneCodes;
    private final LayoutInflater inflater;

    public CountryAdapter(Context context, List<PhoneCode> phoneCodes) {
        this.phoneCodes = phoneCodes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView still expect a non-null list, which
        // holds because they are only asked for positions below getCount.
        return phoneCodes == null ? 0 : phoneCodes.size();
    }

    @Override
    public Object getItem(int position) {
        return phoneCodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so the ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only their texts are overwritten.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sidebar, parent, false);
        }
        PhoneCode phoneCode = phoneCodes.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(StringUtils2.nullToEmpty(phoneCode.getCountry()));
        ((TextView) convertView.findViewById(R.id.item_country_code)).setText("+" + StringUtils2.nullToEmpty(phoneCode.getPhoneCountry()));
        return convertView;
    }

    /**
     * First row whose country starts with the letter (case ignored), or -1.
     */
    public int findPositionByLetter(char letter) {
        // Linear scan in list order: for Bahrain, egypt, Egypt and the letter 'E' it returns 1,
        // because case is ignored. Rows with a null or empty country are skipped.
        for (int i = 0; i < getCount(); i++) {
            String country = phoneCodes.get(i).getCountry();
            if (country != null && country.length() > 0
                    && Character.toUpperCase(country.charAt(0)) == Character.toUpperCase(letter)) {
                return i;
            }
        }
        return -1;
    }
}
