package com.android.bsch.lhproject.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.InputFilter;
import android.widget.EditText;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.ShoppingCartBiz;
import com.android.bsch.lhproject.model.ShoppingCart;
import com.android.bsch.lhproject.utils.luban.Luban;
import com.android.bsch.lhproject.utils.luban.OnCompressListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.FileOutputStream;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the utilities that the app's input checks, amounts, dates and uploads rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void textValidateAcceptsOnlyWellFormedInput() {
        assertTrue(TextValidate.ValidatePhone("13800138000"));
        assertFalse(TextValidate.ValidatePhone("12800138000"));
        assertFalse(TextValidate.ValidatePhone("1380013800"));
        assertTrue(TextValidate.ValidateIdNum("11010519491231002X"));
        assertFalse(TextValidate.ValidateIdNum("11010519491231002"));
        assertTrue(TextValidate.ValidateCarNum("京a12345"));
        assertFalse(TextValidate.ValidateCarNum("A123456"));
        assertTrue(TextValidate.ValidateEmail("demo@example.com"));
        assertFalse(TextValidate.ValidateEmail("demo@example"));
        assertFalse(TextValidate.ValidatePhone(null));
    }

    @Test
    public void md5IsTheLowerCaseHexDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.getMd5Value("123456"));
    }

    @Test
    public void serverSecondsAndMillisecondsGiveTheSameDay() {
        // Adapters pass the server's seconds to Time, screens pass seconds + "000" to TimeUtils.
        assertEquals(TimeUtils.timeStamp2Date("1500000000000", "yyyy-MM-dd HH:mm"),
                Time.getDateTimeByMillisecond("1500000000", "yyyy-MM-dd HH:mm"));
        assertEquals("2017", Time.getDateTimeByMillisecond("1500000000000", "yyyy"));
        assertEquals("未知", Time.getDateTimeByMillisecond("未知", "yyyy"));
        assertEquals("", TimeUtils.timeStamp2Date("null", "yyyy"));
        // StationselectionActivity's day arrows, with its 1-based months.
        Calendar next = TimeUtils.getAfterDay(TimeUtils.setCalendar(2024, 2, 29));
        assertEquals(Arrays.asList(2024, 3, 1), Arrays.asList(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, next.get(Calendar.DAY_OF_MONTH)));
        Calendar before = TimeUtils.getBeforeDay(TimeUtils.setCalendar(2025, 1, 1));
        assertEquals(Arrays.asList(2024, 12, 31), Arrays.asList(before.get(Calendar.YEAR), before.get(Calendar.MONTH) + 1, before.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void cartTotalsAreExactDecimals() {
        // The cart as the server sends it (cart/orderList), two lines ticked.
        List<ShoppingCart> cart = new Gson().fromJson("[{shop_name:'s',orderList:[{price:'0.1',quantity:'3'},"
                + "{price:'2.5',quantity:'3'},{price:'9.99',quantity:'1'}]}]", new TypeToken<List<ShoppingCart>>() { }.getType());
        ShoppingCartBiz.selectOne(cart, 0, 0);
        ShoppingCartBiz.selectOne(cart, 0, 1);
        assertEquals(Arrays.asList("2", "7.8"), Arrays.asList(ShoppingCartBiz.getShoppingCount(cart)));
        assertTrue(ShoppingCartBiz.hasSelectedGoods(cart));
        ShoppingCartBiz.selectAll(cart, true);
        assertFalse(ShoppingCartBiz.hasSelectedGoods(cart));
        // Fuel: litres from money, rounded; subsidy cut, payment rounded.
        assertEquals("13.61", DecimalUtil.divideWithRoundingModeAndScale("100", "7.35", RoundingMode.HALF_UP, 2));
        assertEquals("0", DecimalUtil.divideWithRoundingModeAndScale("100", "", RoundingMode.HALF_UP, 2));
        assertEquals("0.66", DecimalUtil.multiplyWithScale("0.5", "1.33", 2));
        assertEquals("0.67", DecimalUtil.multiplyWithScaleRound("0.5", "1.33", 2));
    }

    @Test
    public void moneyInputKeepsAParsableAmountWithTwoDecimals() {
        // WalletChargingActivity's amount field; its charge button parses the text as a double.
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new InputMoney()});
        for (String key : new String[]{".", "0", "5", ".", "1", "2", "3", "."}) {
            amount.append(key);
        }
        assertEquals("0.12", amount.getText().toString());
    }

    @Test
    public void noDoubleClickDropsOnlyQuickRepeats() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(NoDoubleClickUtils.isDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(NoDoubleClickUtils.isDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(NoDoubleClickUtils.isDoubleClick());
    }

    @Test
    public void lubanShrinksAPhotoAndReportsAMissingOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap big = Bitmap.createBitmap(3000, 1500, Bitmap.Config.ARGB_8888);
        big.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File small = Luban.get(context).putGear(3).load(photo).getFile();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(small.getPath(), o);
        assertEquals(Arrays.asList(1280, 640), Arrays.asList(o.outWidth, o.outHeight));
        byte[] head = java.nio.file.Files.readAllBytes(small.toPath());
        assertEquals(Arrays.asList((byte) 0xFF, (byte) 0xD8), Arrays.asList(head[0], head[1]));

        final Throwable[] error = new Throwable[1];
        Luban.get(context).putGear(3).load(new File(context.getCacheDir(), "gone.jpg")).launch()
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        throw new AssertionError("no file to compress");
                    }

                    @Override
                    public void onError(Throwable e) {
                        error[0] = e;
                    }
                });
        for (int i = 0; i < 100 && error[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(error[0]);
    }
}
