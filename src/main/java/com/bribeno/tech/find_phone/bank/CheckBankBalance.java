/*
 * Shows one bank's details from the extras of the launching Intent. The "bankName" extra becomes
 * the title, the "image" extra names a drawable, and the "enquiry" and "customer" extras fill the
 * two number labels. The balance button is wired to a CheckBalanceClickListener and the customer
 * button to an ActivityClickListener with code 2, both given this activity. A native ad is shown
 * in onCreate and released in onDestroy.
 */
package com.bribeno.tech.find_phone.bank;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.utils.Utils;

import com.bribeno.tech.find_phone.ad.NativeManager;
import banking.CheckBalanceClickListener;
import common.ActivityClickListener;

public class CheckBankBalance extends AppCompatActivity {

    /**
     * The four String fields hold the Intent extras; any of them is null when the launcher left
     * that extra out.
     */
    public String customerName;
    public String enquiryText;
    public String imageName;
    public ImageView checkBalanceButton;
    public ImageView checkCustomerButton;
    public TextView balanceText;
    public TextView customerText;
    public String bankName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_balance);

        // The ad fills the layout, shimmer and native views found here; onDestroy frees it again.
        NativeManager.getInstance(this).showNativeAd(findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer), findViewById(R.id.ads_native));

        checkBalanceButton =  findViewById(R.id.checkBalance);
        checkCustomerButton =  findViewById(R.id.checkCustomer);
        balanceText = findViewById(R.id.balanceNumber);
        customerText = findViewById(R.id.customerNumber);

        enquiryText = getIntent().getStringExtra("enquiry");
        customerName = getIntent().getStringExtra("customer");
        bankName = getIntent().getStringExtra("bankName");
        imageName = getIntent().getStringExtra("image");

        Utils.setTitle(this, getSupportActionBar(), bankName);

        // Resolves the drawable by its name at run time; getIdentifier returns 0 when no drawable
        // of that name exists.
        @SuppressLint("DiscouragedApi") int resID = getResources().getIdentifier("drawable/" + imageName, null, getPackageName());
        ((ImageView) findViewById(R.id.img)).setImageResource(resID);
        // A missing extra leaves the label with its layout text rather than clearing it.
        if (enquiryText != null) {
            balanceText.setText(enquiryText);
        }
        if (customerName != null) {
            customerText.setText(customerName);
        }

        checkBalanceButton.setOnClickListener(new CheckBalanceClickListener(this));
        // The customer button's listener gets the code 2 along with this activity.
        checkCustomerButton.setOnClickListener(new ActivityClickListener(2,this));

    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("CheckBankBalance", "onResume");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the native ad set up in onCreate.
        NativeManager.getInstance(this).onDestroyAd();
        Log.d("CheckBankBalance", "Destroy");
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
