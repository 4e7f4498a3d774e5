/*
 * Lists MyDataModel items by name, one card per item. getCount and getItem read modelList, and
 * getView reuses a recycled row through the ViewHolder kept in its tag, inflating layout_row_view
 * only when no row is offered.
 */
package com.bribeno.tech.find_phone.codes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.codes.codesmodel.MyDataModel;

import java.util.List;

public class StatePinAdapter extends ArrayAdapter<MyDataModel> {
    Context context;
    List<MyDataModel> modelList;
    private final LayoutInflater mInflater;

    public StatePinAdapter(Context context, List<MyDataModel> modelList) {
        super(context, 0, modelList);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.modelList = modelList;
    }


    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public MyDataModel getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        ViewHolder holder;
        // A new row's root must be a CardView, and a recycled row must carry the ViewHolder stored
        // here, since its tag is cast back.
        if (view == null) {
            rowView = mInflater.inflate(R.layout.layout_row_view, viewGroup, false);
            holder = ViewHolder.create((CardView) rowView);
            rowView.setTag(holder);
        } else {
            rowView = view;
            holder = (ViewHolder) rowView.getTag();
        }
        holder.textViewName.setText(getItem(i).getName());
        // llPlaceSelect holds the row's CardView root, the same view as rowView, so returning it
        // returns the bound row.
        return holder.llPlaceSelect;
    }

    public static class ViewHolder {
        public final CardView llPlaceSelect;
        public final TextView textViewName;

        private ViewHolder(CardView llPlaceSelect, TextView textViewName) {
            this.llPlaceSelect = llPlaceSelect;
            this.textViewName = textViewName;
        }

        /**
         * The text view is found once per created row, so rebinding costs only a setText.
         */
        public static ViewHolder create(CardView rootView) {
            TextView textViewName = rootView.findViewById(R.id.textViewName);
            return new ViewHolder(rootView, textViewName);
        }
    }
}
