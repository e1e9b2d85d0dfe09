/*
 * Logs in the demo user and opens CardListActivity, whose voucher-type list loads seven types from
 * the server. For six of them, each row of the table gives a position, a card text, the view to
 * click and the screen that should open. The test selects the type, waits until the card list
 * shows that text, clicks the given view in the first card, and checks which activity the click
 * starts. The intent that opened EquitySecuritiesOrderConfirm is then used to build that screen,
 * which is confirmed and should lead on to OrderCenter.
 */
package com.android.bsch.lhproject.activity.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.RumengifeAtricty;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.newwebview.SteamRepairList;
import com.android.bsch.lhproject.activity.oil.OilActivity;
import com.android.bsch.lhproject.activity.ordrerconfir.EquitySecuritiesOrderConfirm;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Each voucher type of the card list opens what its newest card is for (加油券: OilSubsidyTest). */
public class VoucherTypesTest extends ServerTest {
    @Test
    public void eachVoucherTypeOpensItsScreen() throws Exception {
        logIn();
        Activity cards = Robolectric.buildActivity(CardListActivity.class).setup().get();
        AdapterView<?> types = cards.findViewById(R.id.card_type);
        // The type list loads from the server, so its count is waited for; position 1 is not
        // covered in the table below.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 7);
        Object[][] expected = {
                {0, "机油保养服务券", R.id.root_view, RumengifeAtricty.class},
                {2, "车辆保养券", R.id.root_view, SteamRepairList.class},
                {3, "车检权益券", R.id.root_view, EquitySecuritiesOrderConfirm.class},
                {4, "加油满100减5", R.id.use, OilActivity.class},
                {5, "加油满200减8", R.id.use, OilActivity.class},
                {6, "车辆年检券", R.id.root_view, ExamAppointmentCartList.class}};
        XRecyclerView list = cards.findViewById(R.id.xrecycler_view);
        Intent equity = null;
        for (Object[] type : expected) {
            // Selects a type by position, with no view and the position as the item id.
            types.performItemClick(null, (Integer) type[0], (Integer) type[0]);
            waitFor(() -> {
                // Measure and layout are repeated inside the wait because the cards change when
                // the reply for the new type arrives.
                list.measure(0, 0);
                list.layout(0, 0, 720, 4000);
                return texts(list).contains((String) type[1]);
            });
            // findViewById returns the first match in the list, so only the top card is clicked.
            View card = list.findViewById((Integer) type[2]);
            card.performClick();
            // peekNextStartedActivity leaves the intent queued; the next line takes it off, so the
            // next type starts with an empty queue.
            waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
            Intent next = shadowOf(cards).getNextStartedActivity();
            assertEquals((String) type[1], ((Class<?>) type[3]).getName(), next.getComponent().getClassName());
            equity = type[3] == EquitySecuritiesOrderConfirm.class ? next : equity;
        }
        // The 权益券 confirms its own service to the user's address, and is ordered free: on to the orders.
        Activity quan = Robolectric.buildActivity(EquitySecuritiesOrderConfirm.class, equity).setup().get();
        // The voucher makes the order free (¥0.00), the name comes from the user's address, and
        // the service list holds one entry.
        waitFor(() -> text(quan, R.id.total_amount).equals("实付款:¥0.00") && text(quan, R.id.name).equals("张明")
                && ((AdapterView<?>) quan.findViewById(R.id.quanliet)).getAdapter().getCount() == 1);
        click(quan, R.id.cnfirm_order);
        // Other intents the confirm screen starts are passed over until OrderCenter is started.
        waitForNext(quan, OrderCenter.class);
    }
}
