/*
 * Turns a tap on a bank row into a CheckBankBalance screen. BankAdapter tags each row with its
 * BankModel; this reads the tag, copies the bank's enquiry and customer numbers, name and logo
 * name into the intent extras, and hands the intent to InterstitialManager to move on.
 */
package banking;

import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.ad.InterstitialManager;
import com.bribeno.tech.find_phone.bank.Bank_service_activity;
import com.bribeno.tech.find_phone.bank.CheckBankBalance;

import model.BankModel;

/**
 * A tap on a bank row (tagged with its BankModel by BankAdapter) opens CheckBankBalance with that
 * bank's numbers, name and logo.
 */
public class BankItemClickListener implements View.OnClickListener {

    private final Bank_service_activity activity;

    public BankItemClickListener(Bank_service_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cast relies on BankAdapter having set a BankModel as this row's tag.
        BankModel bank = (BankModel) view.getTag();
        Intent intent = new Intent(activity, CheckBankBalance.class);
        intent.putExtra("enquiry", bank.enquiry);
        intent.putExtra("customer", bank.customer);
        intent.putExtra("bankName", bank.name);
        // The logo goes as its drawable name, not as a resource id.
        intent.putExtra("image", bank.image);
        // The screen is opened through InterstitialManager.nextActivity instead of a direct
        // startActivity.
        InterstitialManager.getInstance(activity).nextActivity(activity, intent);
    }
}
