package com.android.bsch.lhproject.zhifubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.android.bsch.lhproject.activity.ZfhdJieguoActivity;
import com.android.bsch.lhproject.activity.usermodular.WalletChargingActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Alipay answers "cancelled", and the charging screen's own pay handler shows that result. */
@RunWith(RobolectricTestRunner.class)
public class ZfpayTest {

    @Test
    public void alipayCancelReachesTheResultScreenAsNotPaid() throws Exception {
        WalletChargingActivity activity = Robolectric.buildActivity(WalletChargingActivity.class).setup().get();
        Field f = WalletChargingActivity.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        // As toAliPay does with the server's payUrl.
        new Zfpay(activity).payV2("order=1", (Handler) f.get(activity));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ZfhdJieguoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6001", next.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }
}
