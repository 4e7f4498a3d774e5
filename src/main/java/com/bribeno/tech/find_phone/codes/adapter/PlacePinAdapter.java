/*
 * Lists PlaceDataModel items by name, one card per item, in the same way as the district list. The
 * count and the items come from modelList, and getView reuses a recycled row through the
 * ViewHolder kept in its tag, inflating layout_row_view only when none is offered.
 */
package com.bribeno.tech.find_phone.codes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.codes.codesmodel.PlaceDataModel;

import java.util.List;

/**
 * ArrayAdapter already implements Filterable, and its getFilter is inherited here unchanged.
 */
public class PlacePinAdapter extends ArrayAdapter<PlaceDataModel> implements Filterable {
    Context context;
    List<PlaceDataModel> modelList;
    private final LayoutInflater mInflater;

    public PlacePinAdapter(Context context, List<PlaceDataModel> modelList) {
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
    public PlaceDataModel getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        ViewHolder holder;
        // With no row to recycle, the inflated row must have a CardView root; a recycled row must
        // carry the ViewHolder set here, since its tag is cast back.
        if (view == null) {
            rowView = mInflater.inflate(R.layout.layout_row_view, viewGroup, false);
            holder = ViewHolder.create((CardView) rowView);
            rowView.setTag(holder);
        } else {
            rowView = view;
            holder = (ViewHolder) rowView.getTag();
        }
        holder.textViewName.setText(getItem(i).getName());
        return holder.rootView;
    }

    public static class ViewHolder {
        public final CardView rootView;
        public final TextView textViewName;

        private ViewHolder(CardView rootView, TextView textViewName) {
            this.rootView = rootView;
            this.textViewName = textViewName;
        }

        /**
         * The text view is looked up once per created row, so rebinding a recycled row costs only
         * a setText.
         */
        public static ViewHolder create(CardView rootView) {
            TextView textViewName = rootView.findViewById(R.id.textViewName);
            return new ViewHolder(rootView, textViewName);
        }
    }
}
