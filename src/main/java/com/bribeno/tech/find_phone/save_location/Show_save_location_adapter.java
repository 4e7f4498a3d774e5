/*
 * Shows each map from the given list as one savelocation_items row, with its "Name", "latitude"
 * and "longitude" values in three text views. The constructor stores the caller's list reference,
 * so getItemCount and onBindViewHolder always read that same list. ViewHolder finds the three text
 * views once per inflated row. onBindViewHolder only sets their text for the position, so recycled
 * rows reuse those lookups.
 */
package com.bribeno.tech.find_phone.save_location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Show_save_location_adapter extends RecyclerView.Adapter<Show_save_location_adapter.ViewHolder> {

    Context context;
    ArrayList<HashMap<String,String>> Data;
    @Override
    public void onBindViewHolder(Show_save_location_adapter.ViewHolder holder, int position) {
        // The keys must match the ones SavedLocation writes: "Name", "latitude" and "longitude".
        // The "id" entry is never shown here.
        holder.catchName_txt.setText(Data.get(position).get("Name"));
        holder.latitude_txt.setText(Data.get(position).get("latitude"));
        holder.longitude_txt.setText(Data.get(position).get("longitude"));

    }

    @Override
    public Show_save_location_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.savelocation_items,parent,false);

        return new ViewHolder(view);
    }

    public Show_save_location_adapter(Context context, ArrayList<HashMap<String, String>> data) {
        this.context = context;
        Data = data;
    }

    @Override
    public int getItemCount() {
        // Item count is the list size, so an empty list shows no rows.
        return Data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView catchName_txt,latitude_txt,longitude_txt;

        public ViewHolder(View itemView) {
            super(itemView);
            catchName_txt = itemView.findViewById(R.id.nametxt);
            latitude_txt = itemView.findViewById(R.id.latitude_txt);
            longitude_txt = itemView.findViewById(R.id.longitude_txt);
        }
    }
}
