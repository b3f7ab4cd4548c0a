/*
 * A bottom dialog listing phone country codes taken from the PhoneCodeListResponse stored in its
 * arguments by newInstance. A side bar moves the list to the first entry for a chosen letter.
 * Tapping an entry sends its country and ISO codes to the listener and dismisses the dialog.
 * initView leaves everything unwired when there are no codes or no listener, so setListener must
 * be called before the view is created.
 */
package com.velsavik.pay.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.CountryAdapter;
import com.velsavik.pay.api.PayCallback;
import com.velsavik.pay.api.PhoneCode;
import com.velsavik.pay.api.PhoneCodeListResponse;
import com.velsavik.pay.widget.side_bar.SideBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryDialog extends BaseDialogFragment implements PayCallback{
    private Context context;
    private ListView listView;
    private CountryAdapter adapter;
    private List<Object> items=new ArrayList<>();
    private SideBar sideBar;
    private CountrySelectListener listener;

    private PhoneCodeListResponse countryData;
    private List<PhoneCode> phoneCodes = new ArrayList<>();

    public static SelectCountryDialog newInstance(PhoneCodeListResponse data) {
        SelectCountryDialog f = new SelectCountryDialog();
        Bundle args = new Bundle();
        // The response is stored as a Serializable argument so it survives fragment re-creation.
        // The listener is not stored, so after re-creation initView returns early.
        args.putSerializable("phoneCodeData",data);
        f.setArguments(args);
        return f;
    }

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            countryData = (PhoneCodeListResponse)args.getSerializable("phoneCodeData");
            phoneCodes = countryData.getPhoneCodes();
        }
        // Returning early leaves the close button and list without handlers, the adapter null, and
        // this fragment unregistered with the side bar, so onResult is not triggered.
        if(phoneCodes==null||listener==null){
            return;
        }
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sideBar=(SideBar)view.findViewById(R.id.dialog_select_country_slidbar);
        listView = (ListView) view.findViewById(R.id.dialog_select_country_list);
        context=getActivity();
        adapter = new CountryAdapter(getActivity(), phoneCodes);
        listView.setAdapter(adapter);
        sideBar.setListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The adapter was built from this same list, so pos indexes phoneCodes directly.
                // Both listener calls run before the dialog is dismissed.
                listener.onPhoneCountrySelected(phoneCodes.get(pos).getPhoneCountry());
                listener.onIsoCodeSelected(phoneCodes.get(pos).getIsoCodes());
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_country;
    }

    @Override
    public void onResult(String alphabet) {
        // Only the first character of the letter is used. A result of -1 is treated as no match
        // and leaves the list where it is.
        int position = adapter.findPositionByLetter(alphabet.charAt(0));
        if (position != -1)
            listView.setSelection(position);
    }

    @Override
    public void onError() {

    }

    /**
     * A class with empty methods rather than an interface, so callers override only the callbacks
     * they need.
     */
    public static class CountrySelectListener{
        public void onPhoneCountrySelected(String country){}
        public void onIsoCodeSelected(String isoCode){}
    }
}
