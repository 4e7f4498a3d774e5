/*
 * Shows a fixed list of place categories in a vertical RecyclerView and opens a map search for the
 * category the user taps. onCreate creates the list, fills it through AddPlacesDataListType and
 * only then calls initComponentsData, which gives that same list to a NearByAdapter and registers
 * the activity as the adapter's click receiver. The adapter reports a tap through click with a
 * position and a type string, and click turns the string into a geo query sent to the maps app.
 * The up arrow in the action bar is handled as a back press.
 */
package com.bribeno.tech.find_phone.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.Adapter.NearByAdapter;
import com.bribeno.tech.find_phone.Model.PlacesListDataModel;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Implements NearByAdapter.ClickItem so the activity itself can be handed to the adapter as the
 * receiver of item taps.
 */
public class PlacesNoListActivity extends AppCompatActivity implements NearByAdapter.ClickItem {
    /**
     * Vertical list view looked up in initComponentsData; it stays null until that method runs.
     */
    RecyclerView revPlacesList;
    /**
     * Built in initComponentsData from placesListDataModelArrayList and attached to revPlacesList.
     */
    public NearByAdapter nearByAdapter;
    /**
     * Created in onCreate before AddPlacesDataListType fills it, so it must exist before that call
     * or the clear and add calls would throw a NullPointerException.
     */
    private ArrayList<PlacesListDataModel> placesListDataModelArrayList;

    /**
     * Fills the list with the category entries in the order they will be listed. Each entry gets
     * three strings: a lowercase key with underscores, a readable label and the key again. Entries
     * are appended in the order written here and nothing below sorts or deduplicates them.
     */
    private void AddPlacesDataListType() {
        // Clearing first means calling this again rebuilds the list instead of appending a second
        // copy of every entry.
        placesListDataModelArrayList.clear();

        placesListDataModelArrayList.add(new PlacesListDataModel("jewelry_store", "Jewelry store", "jewelry_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("airport", "Airport", "airport"));
        placesListDataModelArrayList.add(new PlacesListDataModel("amusement_park", "Amusement park", "amusement_park"));
        placesListDataModelArrayList.add(new PlacesListDataModel("aquarium", "Aquarium", "aquarium"));
        placesListDataModelArrayList.add(new PlacesListDataModel("library", "Library", "library"));
        placesListDataModelArrayList.add(new PlacesListDataModel("art_gallery", "Art gallery", "art_gallery"));
        placesListDataModelArrayList.add(new PlacesListDataModel("atm", "Atm", "atm"));
        placesListDataModelArrayList.add(new PlacesListDataModel("local_government_office", "Local government office", "local_government_office"));
        placesListDataModelArrayList.add(new PlacesListDataModel("bakery", "Bakery", "bakery"));
        placesListDataModelArrayList.add(new PlacesListDataModel("locksmith", "Locksmith", "locksmith"));
        placesListDataModelArrayList.add(new PlacesListDataModel("bank", "Bank", "Bank"));
        placesListDataModelArrayList.add(new PlacesListDataModel("meal_delivery", "Meal delivery", "meal_delivery"));
        placesListDataModelArrayList.add(new PlacesListDataModel("beauty_salon", "Beauty salon", "beauty_salon"));
        placesListDataModelArrayList.add(new PlacesListDataModel("bicycle_store", "Bicycle store", "bicycle_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("mosque", "Mosque", "mosque"));
        placesListDataModelArrayList.add(new PlacesListDataModel("book_store", "Book store", "book_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("movie_rental", "Movie rental", "movie_rental"));
        placesListDataModelArrayList.add(new PlacesListDataModel("bowling_alley", "Bowling alley", "bowling_alley"));
        placesListDataModelArrayList.add(new PlacesListDataModel("movie_theater", "Movie theater", "movie_theater"));
        placesListDataModelArrayList.add(new PlacesListDataModel("bus_station", "Bus station", "bus_station"));
        placesListDataModelArrayList.add(new PlacesListDataModel("cafe", "Cafe", "cafe"));
        placesListDataModelArrayList.add(new PlacesListDataModel("museum", "Museum", "museum"));
        placesListDataModelArrayList.add(new PlacesListDataModel("night_club", "Night club", "night_club"));
        placesListDataModelArrayList.add(new PlacesListDataModel("car_dealer", "Car dealer", "car_dealer"));
        placesListDataModelArrayList.add(new PlacesListDataModel("painter", "Painter", "painter"));
        placesListDataModelArrayList.add(new PlacesListDataModel("car_rental", "Car rental", "car_rental"));
        placesListDataModelArrayList.add(new PlacesListDataModel("park", "Park", "park"));
        placesListDataModelArrayList.add(new PlacesListDataModel("car_repair", "Car repair", "car_repair"));
        placesListDataModelArrayList.add(new PlacesListDataModel("parking", "Parking", "parking"));
        placesListDataModelArrayList.add(new PlacesListDataModel("car_wash", "Car wash", "car_wash"));
        placesListDataModelArrayList.add(new PlacesListDataModel("pet_store", "Pet store", "pet_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("casino", "Casino", "casino"));
        placesListDataModelArrayList.add(new PlacesListDataModel("pharmacy", "Pharmacy", "pharmacy"));
        placesListDataModelArrayList.add(new PlacesListDataModel("cemetery", "Cemetery", "cemetery"));
        placesListDataModelArrayList.add(new PlacesListDataModel("physiotherapist", "Physiotherapist", "physiotherapist"));
        placesListDataModelArrayList.add(new PlacesListDataModel("church", "Church", "church"));
        placesListDataModelArrayList.add(new PlacesListDataModel("plumber", "Plumber", "plumber"));
        placesListDataModelArrayList.add(new PlacesListDataModel("city_hall", "City hall", "city_hall"));
        placesListDataModelArrayList.add(new PlacesListDataModel("police", "Police", "police"));
        placesListDataModelArrayList.add(new PlacesListDataModel("clothing_store", "Clothing store", "clothing_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("post_office", "Post office", "post_office"));
        placesListDataModelArrayList.add(new PlacesListDataModel("convenience_store", "Convenience store", "convenience_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("real_estate_agency", "Real estate agency", "real_estate_agency"));
        placesListDataModelArrayList.add(new PlacesListDataModel("courthouse", "Courthouse", "courthouse"));
        placesListDataModelArrayList.add(new PlacesListDataModel("restaurant", "Restaurant", "restaurant"));
        placesListDataModelArrayList.add(new PlacesListDataModel("dentist", "Dentist", "dentist"));
        placesListDataModelArrayList.add(new PlacesListDataModel("roofing_contractor", "Roofing contractor", "roofing_contractor"));
        placesListDataModelArrayList.add(new PlacesListDataModel("department_store", "Department store", "department_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("rv_park", "Rv park", "rv_park"));
        placesListDataModelArrayList.add(new PlacesListDataModel("doctor", "Doctor", "doctor"));
        placesListDataModelArrayList.add(new PlacesListDataModel("school", "School", "school"));
        placesListDataModelArrayList.add(new PlacesListDataModel("electrician", "Electrician", "electrician"));
        placesListDataModelArrayList.add(new PlacesListDataModel("shoe_store", "Shoe store", "shoe_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("electronics_store", "Electronics store", "electronics_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("shopping_mall", "Shopping mall", "shopping_mall"));
        placesListDataModelArrayList.add(new PlacesListDataModel("embassy", "Embassy", "embassy"));
        placesListDataModelArrayList.add(new PlacesListDataModel("spa", "Spa", "spa"));
        placesListDataModelArrayList.add(new PlacesListDataModel("fire_station", "Fire station", "fire_station"));
        placesListDataModelArrayList.add(new PlacesListDataModel("stadium", "Stadium", "stadium"));
        placesListDataModelArrayList.add(new PlacesListDataModel("furniture_store", "Furniture store", "furniture_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("subway_station", "Subway station", "subway_station"));
        placesListDataModelArrayList.add(new PlacesListDataModel("gas_station", "Gas station", "gas_station"));
        placesListDataModelArrayList.add(new PlacesListDataModel("supermarket", "Supermarket", "supermarket"));
        placesListDataModelArrayList.add(new PlacesListDataModel("gym", "Gym", "gym"));
        placesListDataModelArrayList.add(new PlacesListDataModel("gas_station", "Gas station", "gas_station"));
        placesListDataModelArrayList.add(new PlacesListDataModel("hair_care", "Hair care", "hair_care"));
        placesListDataModelArrayList.add(new PlacesListDataModel("taxi_stand", "Taxi stand", "taxi_stand"));
        placesListDataModelArrayList.add(new PlacesListDataModel("hardware_store", "Hardware store", "hardware_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("train_station", "Train station", "train_station"));
        placesListDataModelArrayList.add(new PlacesListDataModel("hindu_temple", "Hindu temple", "hindu_temple"));
        placesListDataModelArrayList.add(new PlacesListDataModel("home_goods_store", "Home goods store", "home_goods_store"));
        placesListDataModelArrayList.add(new PlacesListDataModel("travel_agency", "Travel agency", "travel_agency"));
        placesListDataModelArrayList.add(new PlacesListDataModel("hospital", "Hospital", "hospital"));
        placesListDataModelArrayList.add(new PlacesListDataModel("veterinary_care", "Veterinary care", "veterinary_care"));
        placesListDataModelArrayList.add(new PlacesListDataModel("insurance_agency", "Insurance agency", "insurance_agency"));
        placesListDataModelArrayList.add(new PlacesListDataModel("zoo", "Zoo", "zoo"));
    }

    /**
     * The literal 1 passed as the orientation below is not a named constant, which is what this
     * annotation silences.
     */
    @SuppressLint("WrongConstant")
    private void initComponentsData() {
        revPlacesList = findViewById(R.id.revPlacesList);
        // Orientation 1 is the vertical value of LinearLayoutManager, and false keeps the items in
        // normal top-to-bottom order rather than reversed.
        revPlacesList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The adapter receives the list object that AddPlacesDataListType has already filled, so
        // the entries exist when it is built.
        nearByAdapter = new NearByAdapter(this, placesListDataModelArrayList);
        // Passes this activity, which implements NearByAdapter.ClickItem, so that taps come back
        // to click below.
        nearByAdapter.PlacesInterface(this);
        revPlacesList.setAdapter(nearByAdapter);
    }

    /**
     * Builds a geo URI centred on 0,0 whose query is the tapped type, so the maps app searches for
     * it. Uri.encode escapes characters that are not allowed in a query: "gas_station" stays
     * "geo:0,0?q=gas_station", while a value with a space such as "Jewelry store" becomes
     * "geo:0,0?q=Jewelry%20store".
     */
    @Override
    public void click(int position, String type) {

        try {
            Uri intentUri = Uri.parse("geo:0,0?q=" + Uri.encode(type));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, intentUri);
            // Restricting the intent to the Google Maps package means startActivity throws if that
            // app is missing, instead of offering some other app that handles geo URIs.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Install Google Map", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Order matters here: the layout must be set before findViewById in initComponentsData, and
     * the list must be created and filled before the adapter is built from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places_no_list);
        // Sets the screen title "Near by Place" through Utils.setTitle, together with the support
        // action bar.
        Utils.setTitle(this,getSupportActionBar(), "Near by Place");
        placesListDataModelArrayList = new ArrayList<>();
        AddPlacesDataListType();
        initComponentsData();
    }

    /**
     * android.R.id.home is the action bar's up arrow. It is treated as a back press and returns
     * true to mark the item as handled, and any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }
    }

}
