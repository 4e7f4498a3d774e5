/*
 * Lists international dialing codes in a ListView and filters them by code or country text. The
 * constructor keeps the caller's list as the displayed one and copies it as the full set. filter
 * rebuilds the displayed list from that copy and notifies the view, and getView binds each row
 * through a ViewHolder stored in the row's tag.
 */
package com.bribeno.tech.find_phone.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.codes.codesmodel.ISDModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ISDCodesAdapter extends BaseAdapter {
    Context mContext;
    private List<ISDModel> worldpopulationlist;
    LayoutInflater inflater;
    /**
     * Full set captured once at construction and never changed, used as the source for every
     * filter.
     */
    private final ArrayList<ISDModel> arraylist2;

    public ISDCodesAdapter(Context context, List<ISDModel> worldpopulationlist) {
        this.mContext = context;
        this.worldpopulationlist = worldpopulationlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist2 = new ArrayList<>();
        this.arraylist2.addAll(worldpopulationlist);
    }

    public static class ViewHolder {
        TextView country;
        TextView rank;
    }

    @Override
    public int getCount() {
        return worldpopulationlist.size();
    }

    @Override
    public ISDModel getItem(int position) {
        return worldpopulationlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are inflated and their views looked up only once; recycled rows get the holder back
        // from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.custom_codes, null);
            holder.rank = (TextView) view.findViewById(R.id.number_code);
            holder.country = (TextView) view.findViewById(R.id.country_code);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The code is shown with a leading "0", so a code "44" displays as "044".
        holder.rank.setText("0"+worldpopulationlist.get(position).getEmpId());
        holder.country.setText(worldpopulationlist.get(position).getFirstName());
        return view;
    }

    public void filter(String filter) {
        // Case-insensitive in the default locale; an empty query restores all entries in their
        // original order.
        filter = filter.toLowerCase(Locale.getDefault());
        worldpopulationlist.clear();
        if (filter.length() == 0) {
            worldpopulationlist.addAll(arraylist2);
        } else {
            for (ISDModel wp : arraylist2) {
                if (wp.getEmpId().toLowerCase(Locale.getDefault()).contains(filter)) {
                    worldpopulationlist.add(wp);
                    // The continue keeps an entry that matches by both code and name from being
                    // added twice.
                    continue;
                }
                if (wp.getFirstName().toLowerCase(Locale.getDefault()).contains(filter)) {
                    worldpopulationlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
