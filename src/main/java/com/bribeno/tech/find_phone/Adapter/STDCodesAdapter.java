/*
 * Lists area dialing codes in a ListView and filters them by code or area name. The caller's list
 * is the displayed one; filter clears it, refills it from a copy taken at construction and then
 * notifies the view. getView binds rows through a ViewHolder kept in each row's tag.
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
import com.bribeno.tech.find_phone.codes.codesmodel.STDModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class STDCodesAdapter extends BaseAdapter {
    Context mContext;
    private final List<STDModel> areacodelist;
    LayoutInflater inflater;
    /**
     * Full set copied once at construction; filter reads only from it, so entries added to the
     * caller's list afterwards are lost on the next filter.
     */
    private final ArrayList<STDModel> arraylist;

    public STDCodesAdapter(Context context, List<STDModel> areacodelist) {
        this.mContext = context;
        this.areacodelist = areacodelist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(areacodelist);
    }

    public static class ViewHolder {
        TextView country;
        TextView rank;
    }

    @Override
    public int getCount() {
        return areacodelist.size();
    }

    @Override
    public STDModel getItem(int position) {
        return areacodelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.custom_codes, null);
            holder.rank = (TextView) view.findViewById(R.id.number_code);
            holder.country = (TextView) view.findViewById(R.id.country_code);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Displayed with a "0" prefix, so area code "22" shows as "022".
        holder.rank.setText("0"+areacodelist.get(position).getAreacode());
        holder.country.setText(areacodelist.get(position).getAreaname());
        return view;
    }

    public void filter(String filter) {
        // A query of "Pu" becomes "pu"; entries whose code or name contains it are kept in their
        // original order, and an empty query restores all of them.
        filter = filter.toLowerCase(Locale.getDefault());
        areacodelist.clear();
        if (filter.length() == 0) {
            areacodelist.addAll(arraylist);
        } else {
            for (STDModel wp : arraylist) {
                if (wp.getAreacode().toLowerCase(Locale.getDefault()).contains(filter)) {
                    areacodelist.add(wp);
                    // Skipping the name check keeps an entry from being added twice when both
                    // fields match.
                    continue;
                }
                if (wp.getAreaname().toLowerCase(Locale.getDefault()).contains(filter)) {
                    areacodelist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
