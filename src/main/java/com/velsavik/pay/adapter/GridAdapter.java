/*
 * Shows each bank in a list as an icon in a RecyclerView, and tapping an icon opens the phone
 * dialer with that bank's number. onCreateViewHolder inflates a row that BankViewHolder keeps the
 * image view of, and onBindViewHolder loads the icon with Glide and attaches a click listener that
 * builds the number and calls dial. The hosting Activity is used for inflation, image loading and
 * starting the intent, and when it is null binding and dialing do nothing.
 */
package com.velsavik.pay.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velsavik.pay.R;
import com.velsavik.pay.api.BankInfo;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.BankViewHolder> {

    private List<BankInfo> bankList;

    private Activity activity;

    public GridAdapter(Activity activity, List<BankInfo> bankList) {
        this.bankList = bankList;
        this.activity = activity;
    }

    @Override
    public GridAdapter.BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_horizontal_recyclerviedw, parent, false);
        BankViewHolder viewHolder = new BankViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GridAdapter.BankViewHolder holder, final int position) {
        if (activity != null) {
            Glide.with(activity).load(bankList.get(position).getBankIcon()).into(holder.icon);
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is "+", then the country code, then the local number with no
                    // separator: phoneCountry "44" and phoneNo "2071234567" give "+442071234567".
                    dial("+" + bankList.get(position).getPhoneCountry() + bankList.get(position).getPhoneNo());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return bankList == null ? 0 : bankList.size();
    }

    class BankViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;

        public BankViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.item_icon_bank);
        }
    }

    private void dial(String phone) {
        if (activity != null) {
            // DIAL opens the dialer with the number filled in and does not place the call.
            Intent phoneIntent = new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:" + phone));
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(phoneIntent);
        }
    }
}
