/*
 * Feeds a ListView with contact rows and lets the user call or text the tapped contact. The
 * constructor keeps the caller's list as the live data and copies it into a second list that
 * serves as the unfiltered source. filter2 rebuilds the live list from that copy by name, and
 * getView binds rows from the live list. A row tap opens a dialog whose two buttons launch a call
 * intent or a messaging intent for that entry.
 */
package com.bribeno.tech.find_phone.Adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.bribeno.tech.find_phone.Model.ContactData;
import com.bribeno.tech.find_phone.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ContactListAdapter extends BaseAdapter {
    Context context;
    /**
     * Live list shown by the adapter; it is the very list passed to the constructor, so filtering
     * also changes the caller's list.
     */
    List<ContactData> _data;
    /**
     * Snapshot taken at construction; filter2 reads only this, so entries added to the caller's
     * list afterwards are lost on the next filter.
     */
    ArrayList<ContactData> arraylist;

    public static class ViewHolder {
        CircularImageView imageView;
        RelativeLayout rel_contact;
        TextView tv_name;
        TextView tv_no;
    }

    public ContactListAdapter(List<ContactData> data, Context context) {
        ArrayList<ContactData> arrayList = new ArrayList<>();
        this.arraylist = arrayList;
        this._data = data;
        this.context = context;
        // The copy holds the same ContactData objects, not clones, so edits to a contact show in
        // both lists.
        arrayList.addAll(data);
    }

    /**
     * Builds an ACTION_VIEW intent typed for the messaging app, with the number in the "address"
     * extra; a null number is put in as it is.
     */
    public static Intent getSMSAppIntent(String num) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", num);
        return smsIntent;
    }

    public void filter2(String charText) {
        // Matching is case-insensitive in the default locale; for example "An" becomes "an" and
        // keeps "Anna" and "Dan" but drops "Bob".
        String charText2 = charText.toLowerCase(Locale.getDefault());
        this._data.clear();
        // An empty query restores every snapshot entry in its original order.
        if (charText2.length() == 0) {
            this._data.addAll(this.arraylist);
        } else {
            Iterator it = this.arraylist.iterator();
            while (it.hasNext()) {
                ContactData wp = (ContactData) it.next();
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText2)) {
                    this._data.add(wp);
                }
            }
        }
        // Makes the ListView redraw with the new count and rows.
        notifyDataSetChanged();
    }

    public int getCount() {
        return this._data.size();
    }

    public Object getItem(int i) {
        return this._data.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    @SuppressLint({"InflateParams", "UseCompatLoadingForDrawables"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused; only a null view is inflated.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.item_contact_list, null);
        }
        // The holder is filled by fresh lookups on each call and is not stored on the view; the
        // view's tag holds the ContactData instead.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_name = (TextView) view.findViewById(R.id.name);
        viewHolder.rel_contact = (RelativeLayout) view.findViewById(R.id.rel_contact);
        viewHolder.tv_no = (TextView) view.findViewById(R.id.no);
        viewHolder.imageView = (CircularImageView) view.findViewById(R.id.pic);
        ContactData data = this._data.get(i);
        viewHolder.tv_name.setText(data.getName());
        viewHolder.tv_no.setText(data.getPhone());
        view.setTag(data);
        // The listener captures the bind-time position i and opens the dialog for whatever entry
        // sits at that index of the live list when tapped.
        viewHolder.rel_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the call/message dialog for this contact
                userDialog(i);
            }
        });
        return view;
    }

    /**
     * Shows a cancelable dialog for the entry at index i of the live list, so i must lie in
     * 0..getCount()-1 when called.
     */
    public void userDialog(int i) {
        ContactData info = this._data.get(i);
        final Dialog dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.dialog_user);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        TextView nameTV = (TextView) dialog.findViewById(R.id.name);
        TextView numberTV = (TextView) dialog.findViewById(R.id.number);
        numberTV.setText(info.getPhone());
        nameTV.setText(info.getName());
        dialog.findViewById(R.id.cv_call).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // A null number shows a toast instead of dialing; ACTION_CALL needs the
                    // CALL_PHONE permission, and any exception from starting the call is swallowed
                    // here.
                    if (info.getPhone() != null) {
                        Intent intent = new Intent("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:" + info.getPhone()));
                        ContactListAdapter.this.context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Unable to Get Number", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
                // Dismissed in every case: call started, null number, or exception caught.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cv_message).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Only a missing messaging app is caught here; it shows a short toast before
                    // the dialog closes.
                    context.startActivity(getSMSAppIntent(info.getPhone()));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Can't find SMS app in your device",
                           Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
