/*
 * Runs the phone-number lookup for SearchNumberActivity. It reads the picker and input field,
 * finds place and network for the codes 92 and 91, and opens UserDetailsActivity with them. The
 * activity's progress dialog is shown and dismissed within the same click.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.Activity.NumberScreens;
import com.bribeno.tech.find_phone.Activity.SearchNumberActivity;
import com.bribeno.tech.find_phone.Activity.UserDetailsActivity;

/**
 * A click on SearchNumberActivity's views, chosen by index. 1 is the search button: it looks up the
 * number's place and network and opens UserDetailsActivity with them as "place+network".
 */
public class ClickHandler implements View.OnClickListener {
    private final int index;
    private final SearchNumberActivity activity;

    public ClickHandler(int index, SearchNumberActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every index except 1 is ignored.
        if (index != 1) {
            return;
        }
        activity.progressDialog.show();
        String code = activity.countryPicker.getSelectedCountryCode();
        // The raw text of the input field is passed on unchanged as "onlyNumber".
        String onlyNumber = activity.numberInput.getText().toString();
        // The national number, without the country code, the trunk zero or spaces: "3001234567".
        String number = activity.countryPicker.getFullNumber().substring(code.length());

        // Other countries keep the picker's English country name as the place.
        String place = activity.countryPicker.getSelectedCountryEnglishName();
        // Stays "Unknown" for every code other than 92 and 91.
        String network = "Unknown";
        if (code.equals("92")) {
            network = activity.getCarrierName(number);
        } else if (code.equals("91")) {
            // getNetworkInfo gives "operator+circle"; the circle is the place.
            String[] info = activity.getNetworkInfo(number).split("\\+");
            network = info[0];
            place = info[1];
        }

        // Static state read after launch, set before the intent starts.
        NumberScreens.openedFrom = 12;
        Intent intent = new Intent(activity, UserDetailsActivity.class);
        intent.putExtra("phone", activity.countryPicker.getFullNumberWithPlus());
        intent.putExtra("concode", code);
        intent.putExtra("onlyNumber", onlyNumber);
        // For a code such as 44 this is the country's English name followed by "+Unknown".
        intent.putExtra("locationn", place + "+" + network);
        activity.progressDialog.dismiss();
        activity.startActivity(intent);
    }
}
