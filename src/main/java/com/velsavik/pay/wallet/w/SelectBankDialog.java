/*
 * Bottom dialog that lists the bank cards passed in through setBankList, with a footer row under
 * them, and reports the tapped row through BankSelectListener. setBankList must run before the
 * view is set up, because setupView hands the current list to the adapter only once.
 */
package com.velsavik.pay.wallet.w;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.api.BankCard;
import com.velsavik.pay.wallet.api.BankCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectBankDialog extends BaseDialogFragment {
    private ListView listView;
    private BankCardAdapter adapter;
    private List<BankCard> bankList = new ArrayList<>();
    private BankSelectListener listener;

    public void setListener(BankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setupView(View contentView, Bundle savedInstanceState) {
        // The close button dismisses without calling the listener.
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView = (ListView) contentView.findViewById(R.id.list_item);
        adapter = new BankCardAdapter(getContext());
        adapter.setBankCards(bankList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != listener) {
                    // Positions below the list size are cards. The footer sits at the position
                    // equal to the size, for example 3 with three cards, and reports onCancel.
                    // With no listener set, a tap does nothing and the dialog stays open.
                    if (bankList != null && position < bankList.size()) {
                        listener.onBankSelected(bankList.get(position), position);
                    } else {
                        listener.onCancel();
                    }
                    dismiss();
                }
            }
        });
        listView.setAdapter(adapter);
        // Inflated with a null parent, so the layout parameters on the footer's root element in
        // the XML are not applied.
        View footerView = getLayoutInflater().inflate(R.layout.lay_footer, null);
        listView.addFooterView(footerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_bank;
    }

    public void setBankList(List<BankCard> bankList) {
        this.bankList = bankList;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface BankSelectListener {
        void onCancel();

        void onBankSelected(BankCard bankCard, int index);
    }
}
