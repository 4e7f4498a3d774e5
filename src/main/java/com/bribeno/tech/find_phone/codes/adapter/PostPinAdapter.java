/*
 * Fills a detailed card for each PostDataModel, one row per post office, from the list given to
 * the constructor. getView reuses a recycled row through the ViewHolder in its tag, or inflates
 * pin_code_main and looks up its fourteen text views once. It then writes four values underlined
 * (office name, pin code, district and state), a heading built from the office name, and nine more
 * fields as plain text. getCount is not overridden, so the row count comes from ArrayAdapter over
 * the list passed to super, while getItem reads modelList.
 */
package com.bribeno.tech.find_phone.codes.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.codes.codesmodel.PostDataModel;

import java.util.List;

public class PostPinAdapter extends ArrayAdapter<PostDataModel> {
    Context context;
    List<PostDataModel> modelList;
    private final LayoutInflater mInflater;

    public PostPinAdapter(Context context, List<PostDataModel> modelList) {
        super(context, 0, modelList);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.modelList = modelList;
    }


    /**
     * The lint warning is suppressed because the heading text is built by concatenation rather
     * than taken from a string resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        ViewHolder holder;
        // The root of pin_code_main must be a RelativeLayout for this cast, and a recycled row
        // must carry the ViewHolder stored in its tag below.
        if (view == null) {
            rowView = mInflater.inflate(R.layout.pin_code_main, viewGroup, false);
            holder = ViewHolder.create((RelativeLayout) rowView);
            rowView.setTag(holder);
        } else {
            rowView = view;
            holder = (ViewHolder) rowView.getTag();
        }

        PostDataModel dataModel = getItem(i);

        // Each value is wrapped in u tags and parsed by Html.fromHtml, so it shows underlined; an
        // office name of Central becomes the markup <u>Central</u>. A null value is concatenated
        // as the text null.
        holder.textViewName.setText(Html.fromHtml("<u>" + dataModel.getOfficename() + "</u>"));
        holder.textViewPincode.setText(Html.fromHtml("<u>" + dataModel.getPincode() + "</u>"));
        holder.textViewDistrict.setText(Html.fromHtml("<u>" + dataModel.getdistrictname() + "</u>"));
        holder.textViewState.setText(Html.fromHtml("<u>" + dataModel.getstatename() + "</u>"));


        // For an office name of Central this reads Post Office Central Details.
        holder.TextHeadingName.setText("Post Office " + dataModel.getOfficename() + " Details");
        holder.postOfficeType.setText(dataModel.getofficetype());
        holder.deliveryType.setText(dataModel.getdeliverystatus());
        holder.division.setText(dataModel.getdivisionname());
        holder.region.setText(dataModel.getregionname());
        holder.circle.setText(dataModel.getcirclename());
        holder.taluk.setText(dataModel.gettaluk());
        holder.telephone.setText(dataModel.gettelephone());
        holder.head_office.setText(dataModel.getrelated_headoffice());
        holder.sub_office.setText(dataModel.getrelated_suboffice());


        return holder.rootView;
    }


    @Override
    public PostDataModel getItem(int i) {
        return modelList.get(i);
    }


    public static class ViewHolder {
        public final RelativeLayout rootView;
        public final TextView textViewName;
        public final TextView textViewPincode;
        public final TextView textViewDistrict;
        public final TextView textViewState;
        public final TextView TextHeadingName, postOfficeType, deliveryType, division, region, circle, taluk, telephone, head_office, sub_office;

        /**
         * Every parameter after rootView is a TextView, so this order must match the argument
         * order in create exactly; a swap still compiles but puts values in the wrong views.
         */
        private ViewHolder(RelativeLayout rootView,
                           TextView textViewName,
                           TextView textViewPincode,
                           TextView textViewDistrict, TextView textViewState, TextView TextHeadingName, TextView postOfficeType, TextView deliveryType, TextView division, TextView region, TextView circle, TextView taluk, TextView telephone, TextView head_office, TextView sub_office) {
            this.rootView = rootView;

            this.textViewName = textViewName;
            this.textViewPincode = textViewPincode;
            this.textViewDistrict = textViewDistrict;
            this.textViewState = textViewState;
            this.TextHeadingName = TextHeadingName;
            this.postOfficeType = postOfficeType;
            this.deliveryType = deliveryType;
            this.division = division;
            this.region = region;
            this.circle = circle;
            this.taluk = taluk;
            this.telephone = telephone;
            this.head_office = head_office;
            this.sub_office = sub_office;
        }

        /**
         * Each id is looked up once per inflated row. An id missing from pin_code_main leaves that
         * field null, and the matching setText in getView then fails.
         */
        public static ViewHolder create(RelativeLayout rootView) {

            TextView textViewName = rootView.findViewById(R.id.textViewName);
            TextView textViewPincode = rootView.findViewById(R.id.textViewPincode);
            TextView textViewDistrict = rootView.findViewById(R.id.textViewDistrict);
            TextView textViewState = rootView.findViewById(R.id.textViewState);
            TextView TextHeadingName = rootView.findViewById(R.id.TextHeadingName);
            TextView postOfficeType = rootView.findViewById(R.id.postOfficeType);
            TextView deliveryType = rootView.findViewById(R.id.deliveryType);
            TextView division = rootView.findViewById(R.id.division);
            TextView region = rootView.findViewById(R.id.region);
            TextView circle = rootView.findViewById(R.id.circle);
            TextView taluk = rootView.findViewById(R.id.taluk);
            TextView telephone = rootView.findViewById(R.id.telephone);
            TextView head_office = rootView.findViewById(R.id.head_office);
            TextView sub_office = rootView.findViewById(R.id.sub_office);


            return new ViewHolder(rootView, textViewName, textViewPincode, textViewDistrict, textViewState, TextHeadingName, postOfficeType, deliveryType, division, region, circle, taluk, telephone, head_office, sub_office);
        }
    }
}
