/*
 * Shows a closable country list beside a letter side bar. Touching a letter in the bar scrolls the
 * list to the first entry for that letter. Tapping a row passes that country to the registered
 * listener and closes the dialog. The country list and listener are supplied through setters, and
 * the list must be set before the view is built.
 */
package com.velsavik.pay.wallet.w;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.api.Country;
import com.velsavik.pay.wallet.api.CountryCodeAdapter;
import com.velsavik.pay.wallet.api.ResultCallback2;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryDialog extends BaseDialogFragment implements ResultCallback2 {
    private ListView listView;
    private SideBar sideBar;
    private OnCountrySelectedListener listener;
    private CountryCodeAdapter adapter;
    private List<Country> countries = new ArrayList<Country>();

    public void setListener(OnCountrySelectedListener lis) {
        listener = lis;
    }

    @Override
    protected void setupView(View contentView, Bundle savedInstanceState) {
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectCountryDialog.this.dismiss();
            }
        });
        sideBar = (SideBar) contentView.findViewById(R.id.dialog_select_country_slidbar);
        listView = (ListView) contentView.findViewById(R.id.dialog_select_country_list);
        // The adapter is given whatever list the countries field holds at this moment, so
        // setCountries has to run before setupView for those countries to appear.
        adapter = new CountryCodeAdapter(getActivity(), countries);
        listView.setAdapter(adapter);
        // The dialog itself receives the side bar's letter callbacks in onResult and onDone.
        sideBar.setListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index i is used directly on the countries field, so it only matches the
                // shown rows while that field still refers to the adapter's list. A listener must
                // be set before any row is tapped.
                listener.onSelected(countries.get(i));
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_country_j;
    }

    @Override
    public void onResult(String result) {
        //该字母首次出现的位置
        int position = adapter.getPositionForLetter(result.charAt(0));
        // When no entry matches the letter, the result is -1 and the list keeps its current scroll
        // position.
        if (position != -1) {
            listView.setSelection(position);
        }
    }

    @Override
    public void onDone() {

    }


    public interface OnCountrySelectedListener {
        void onSelected(Country country);
    }

    /**
     * Replaces the list reference rather than its contents, so calling this after setupView leaves
     * the adapter on the old list.
     */
    public void setCountries(List<Country> cs) {
        countries = cs;
    }
}
