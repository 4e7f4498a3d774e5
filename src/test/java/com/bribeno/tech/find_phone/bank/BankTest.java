/*
 * Tests the bank screens: the list shows every bank, a tap passes that bank's name, logo name and
 * two numbers to the balance screen, and the balance screen shows them and dials each number.
 */
package com.bribeno.tech.find_phone.bank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BankTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listShowsEveryBankAndATapOpensItsBalanceScreen() {
        Bank_service_activity activity = Robolectric.buildActivity(Bank_service_activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.gridView);
        // The count comes from the adapter, so rows not laid out on screen are counted too.
        assertEquals(44, list.getAdapter().getItemCount());
        assertEquals("ABN AMRO Bank", ((TextView) list.getChildAt(0).findViewById(R.id.textView1)).getText().toString());

        list.getChildAt(1).performClick();
        // The row opens its screen after a delay, so 1.5 s of virtual time pass before the intent
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckBankBalance.class.getName(), intent.getComponent().getClassName());
        assertEquals("Allahabad Bank", intent.getStringExtra("bankName"));
        // "image" carries a drawable resource name, not an id; the second test checks that the
        // balance screen resolves such a name to the matching R.drawable.
        assertEquals("allhabad_bank", intent.getStringExtra("image"));
        assertEquals("09224150150", intent.getStringExtra("enquiry"));
        assertEquals("18001022121", intent.getStringExtra("customer"));
    }

    @Test
    public void balanceScreenShowsTheLogoAndNumbersAndEachButtonDialsItsNumber() {
        // Hand-built intent with the same four extra keys the list sends.
        Intent intent = new Intent(app, CheckBankBalance.class).putExtra("bankName", "State Bank of India")
                .putExtra("image", "state_bank_of_india").putExtra("enquiry", "09223766666").putExtra("customer", "18001122211");
        CheckBankBalance activity = Robolectric.buildActivity(CheckBankBalance.class, intent).setup().get();
        // getCreatedFromResId gives the resource id the logo was loaded from, so this proves the
        // name was resolved to that exact drawable.
        assertEquals(R.drawable.state_bank_of_india, shadowOf(((ImageView) activity.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals("09223766666", ((TextView) activity.findViewById(R.id.balanceNumber)).getText().toString());
        assertEquals("18001122211", ((TextView) activity.findViewById(R.id.customerNumber)).getText().toString());

        activity.findViewById(R.id.checkBalance).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is dialled as given, with its leading zero kept.
        assertEquals("tel:09223766666", dial.getDataString());
        activity.findViewById(R.id.checkCustomer).performClick();
        assertEquals("tel:18001122211", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
