/*
 * Lists the speech pitch or rate choices in a RecyclerView and saves the tapped one. The activity
 * type picks the preference key and the float table, and labels supplies the row texts. The row at
 * position n shows labels[n] and stands for values[n]. A tap writes that float, rebinds every row
 * so the tick moves, and shows a toast naming the choice.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.call_announce.ChangeSpeechPitchActivity;

import java.util.ArrayList;

/**
 * Rows of the pitch or the rate screen, a tick on the saved one. A tap saves the row's value as
 * the float "pitch" on the pitch screen, else "rate", in "SpeakCallerName", where the announcing
 * services read it.
 */
public class SpeechOptionAdapter extends RecyclerView.Adapter<SpeechOptionAdapter.Holder> {
    /** Pitch by row, very low to very high; 1.0 is normal. */
    static final float[] PITCHES = {0.4f, 0.6f, 0.8f, 1.0f, 1.3f, 1.6f, 2.0f};
    /** Rate by row, very slow to very fast; 1.0 is normal. */
    static final float[] RATES = {0.5f, 0.75f, 1.0f, 1.5f, 2.0f};

    /**
     * Used to inflate rows, read strings and show the toast.
     */
    private final Activity activity;
    /**
     * Drives getItemCount. It must hold no more entries than values, and be in the same order, or
     * values[position] goes out of bounds.
     */
    private final ArrayList<String> labels;
    /**
     * The "SpeakCallerName" file, opened once in the constructor.
     */
    private final SharedPreferences prefs;
    private final String key;
    private final float[] values;

    public SpeechOptionAdapter(Activity activity, ArrayList<String> labels) {
        this.activity = activity;
        this.labels = labels;
        prefs = activity.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        // Only ChangeSpeechPitchActivity selects pitch. Any other activity, including the rate
        // screen, gets "rate" and RATES.
        boolean pitch = activity instanceof ChangeSpeechPitchActivity;
        key = pitch ? "pitch" : "rate";
        values = pitch ? PITCHES : RATES;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.text_view_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(labels.get(position));
        // A row is ticked when the saved float equals its value. With nothing saved the default
        // 1.0 ticks pitch row 3 or rate row 2. Exact float comparison holds because every saved
        // value is copied from these same arrays.
        holder.tick.setImageResource(prefs.getFloat(key, 1.0f) == values[position] ? R.drawable.lang_tick : R.drawable.lang_untick);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView text;
        final ImageView tick;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.my_text);
            tick = view.findViewById(R.id.cb_listview);
            // Only the linear_listviewItem child takes the tap, not the whole item view.
            view.findViewById(R.id.linear_listviewItem).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position in the adapter, not the position
            // it was bound at.
            int position = getAdapterPosition();
            prefs.edit().putFloat(key, values[position]).apply();
            // Rebinding every row clears the old tick and sets the new one, since each row rereads
            // the saved float in onBindViewHolder.
            notifyDataSetChanged();
            Toast.makeText(activity, activity.getString(R.string.you_have_selected) + " " + labels.get(position), Toast.LENGTH_SHORT).show();
        }
    }
}
