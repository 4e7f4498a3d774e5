/*
 * Shows place names in a RecyclerView and reports taps through an optional ClickItem callback. The
 * list passed to the constructor is used directly, not copied, so changes the caller makes to it
 * show once the adapter is notified. The callback is set through PlacesInterface and may stay
 * null, in which case taps do nothing.
 */
package com.bribeno.tech.find_phone.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.Model.PlacesListDataModel;
import com.bribeno.tech.find_phone.R;

import java.util.ArrayList;

public class NearByAdapter extends RecyclerView.Adapter {
    public ClickItem clickItem;
    Context context;
    public ArrayList<PlacesListDataModel> placesListDataModelArrayList;
    public static class PlacesListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llPlaceSelect;
        TextView txtPlaceName;

        public PlacesListViewHolder(View view) {
            super(view);
            this.llPlaceSelect = (RelativeLayout) view.findViewById(R.id.llPlaceSelect);
            this.txtPlaceName = (TextView) view.findViewById(R.id.txtPlaceName);
        }
    }
    /**
     * Sets or replaces the tap callback; passing null turns tap reporting off.
     */
    public void PlacesInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }
    public NearByAdapter(Context context, ArrayList<PlacesListDataModel> arrayList) {
        this.context = context;
        this.placesListDataModelArrayList = arrayList;
    }
    public PlacesListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlacesListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_places_data_list, viewGroup, false));
    }

    /**
     * The listener captures the bind-time position i and sends that index with the name read from
     * the list at tap time.
     */
    public void onBindViewHolder(PlacesListViewHolder placesListViewHolder, @SuppressLint("RecyclerView") final int i) {
        placesListViewHolder.txtPlaceName.setText((this.placesListDataModelArrayList.get(i)).getPlace_name());
        placesListViewHolder.llPlaceSelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClickItem clickItem = NearByAdapter.this.clickItem;
                if (clickItem != null) {
                    clickItem.click(i, placesListDataModelArrayList.get(i).getPlace_name());
                }
            }
        });
    }

    /**
     * RecyclerView calls this overload; the cast holds because onCreateViewHolder always returns a
     * PlacesListViewHolder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        onBindViewHolder((PlacesListViewHolder) holder, i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public int getItemCount() {
        return this.placesListDataModelArrayList.size();
    }
    /**
     * Receives the tapped row's index and its place name.
     */
    public interface ClickItem {
        void click(int i, String str);
    }
}
