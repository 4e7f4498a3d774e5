/*
 * Lists banks in a RecyclerView, one row per BankModel, with the bank's name and a logo found by
 * drawable name. onCreateViewHolder inflates bank_list_adapter rows and BankViewHolder keeps their
 * image and text views. Each bind tags the row with its BankModel and gives it the one shared
 * BankItemClickListener, which reads that tag back on a tap.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;

import java.util.ArrayList;

import banking.BankItemClickListener;
import model.BankModel;

/**
 * RecyclerView adapter listing the banks, each with its logo and name. A tap hands the row, tagged
 * with its bank, to the BankItemClickListener.
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {

    private final ArrayList<BankModel> banks;
    private final BankItemClickListener listener;

    public static class BankViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        public BankViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.imageView1);
            name = view.findViewById(R.id.textView1);
        }
    }

    public BankAdapter(ArrayList<BankModel> banks, BankItemClickListener listener) {
        this.banks = banks;
        this.listener = listener;
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, which adds and recycles rows
        // itself.
        return new BankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_adapter, parent, false));
    }

    @SuppressLint("DiscouragedApi")
    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        BankModel bank = banks.get(position);
        Context context = holder.itemView.getContext();
        holder.name.setText(bank.name);
        // The logo is looked up by name at bind time: an image of "sbi" resolves drawable/sbi in
        // this app's package, and getIdentifier gives 0 when no such drawable exists.
        holder.logo.setImageResource(context.getResources().getIdentifier("drawable/" + bank.image, null, context.getPackageName()));
        // The tag is how the shared listener knows which bank was tapped, so it must be reset on
        // every bind of a recycled row.
        holder.itemView.setTag(bank);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }
}
