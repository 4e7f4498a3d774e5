/*
 * Copies the picker's selected country code into SearchNumberActivity whenever the user changes
 * country.
 */
package listeners;

import com.bribeno.tech.find_phone.Activity.SearchNumberActivity;
import com.hbb20.CountryCodePicker;

/** Keeps SearchNumberActivity's countryCode on the picker's country. */
public class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final SearchNumberActivity activity;

    public CountryChangeListener(SearchNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected() {
        // The code is stored without a plus, for example "92", as the picker returns it.
        activity.countryCode = activity.countryPicker.getSelectedCountryCode();
    }
}
