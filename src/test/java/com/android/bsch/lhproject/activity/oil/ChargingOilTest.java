package com.android.bsch.lhproject.activity.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilActivity;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilActivity2;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilPayActivity;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The fuel-card page: oil and amount, the coupon with coins taken off, the station code that stays unpaid. */
public class ChargingOilTest extends ServerTest {
    @Test
    public void fuelCouponIsShownAndStaysUnpaid() throws Exception {
        logIn();

        Activity oil = Robolectric.buildActivity(ChargingOilActivity.class).setup().get();
        waitFor(() -> text(oil, R.id.oil_price).equals("6.85"));
        // Choosing the second oil: the listener gets the chosen row as a device hands it over (Robolectric's
        // spinner would call it at once, before the row is laid out).
        Spinner oils = oil.findViewById(R.id.oil_type_spinner);
        oils.getOnItemSelectedListener().onItemSelected(oils, oils.getAdapter().getView(1, null, oils), 1, 1);
        waitFor(() -> text(oil, R.id.oil_price).equals("7.29"));
        EditText amount = oil.findViewById(R.id.oil_all_price);
        amount.requestFocus();
        amount.setText("100");
        assertEquals("13.72", text(oil, R.id.oil_number_edit));
        click(oil, R.id.pay_layout);
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        waitFor(() -> shadowOf(oil).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(oil).getNextStartedActivity();
        assertEquals(ChargingOilPayActivity.class.getName(), toPay.getComponent().getClassName());

        // 13 whole litres at 0.35 give 4 coins off: 96 to pay at the station.
        Activity pay = Robolectric.buildActivity(ChargingOilPayActivity.class, toPay).setup().get();
        waitFor(() -> text(pay, R.id.pay_money_view).equals("¥100.00"));
        assertEquals("¥96.00", text(pay, R.id.true_money_view));
        // The station never reports the coupon paid: the polls leave the screen where it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(pay).peekNextStartedActivity());
    }

    /** The second fuel-card page: 150 of 92 at 6.85 are 21.90 litres, which at 0.30 a litre give 6.57 off. */
    @Test
    public void subsidyOfTheTypedAmountIsCutToTheCent() throws Exception {
        logIn();
        Activity oil = Robolectric.buildActivity(ChargingOilActivity2.class).setup().get();
        waitFor(() -> text(oil, R.id.oil_price).equals("6.85"));
        EditText amount = oil.findViewById(R.id.oil_all_price);
        amount.requestFocus();
        amount.setText("150");
        assertEquals("21.90", text(oil, R.id.oil_number_edit));
        assertEquals("6.57", text(oil, R.id.oil_subsidy_price));
    }
}
