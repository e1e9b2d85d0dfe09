package com.android.bsch.lhproject.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.OnShoppingCartChangeListener;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.ShoppingCartBiz;
import com.android.bsch.lhproject.adapter.MyExpandableListAdapter;
import com.android.bsch.lhproject.model.ShoppingCart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The widgets' rules that the screens rely on: code countdown, prompt dialog, cart quantity box. */
public class WidgetsTest extends ServerTest {

    private static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void codeButtonCountsDownAndGoesOnInAReopenedScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As RegisterActivity and LoginPhoneActivity set theirs up.
        ForgetTimeButton first = new ForgetTimeButton(activity);
        first.setType("regis");
        first.onCreate(null);
        first.setTextBefore("获取验证码").setLenght(com.android.bsch.lhproject.utils.Constants.time);
        assertTrue(first.isEnabled());
        first.stratTime();
        assertFalse(first.isEnabled());
        assertEquals("60秒后重新获取", first.getText().toString());
        advance(20);
        assertEquals("40秒后重新获取", first.getText().toString());

        ForgetTimeButton again = new ForgetTimeButton(activity);
        again.setType("regis");
        again.onCreate(null);
        again.setTextBefore("获取验证码").setLenght(60000);
        assertFalse(again.isEnabled());
        assertEquals("40秒后重新获取", again.getText().toString());

        advance(40);
        assertTrue(first.isEnabled());
        assertEquals("获取验证码", first.getText().toString());
        assertTrue(again.isEnabled());
    }

    @Test
    public void updateDialogShowsItsTextsAndRunsTheButtonsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicked = new ArrayList<>();
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicked.add(which);
                dialog.dismiss();
            }
        };
        // MainActivity's update prompt: a forced update ("0") offers no way out.
        CustomDialog forced = new CustomDialog.Builder(activity).setTitle("提示").setMessage("检测版本更新2.0")
                .setCanael("0").setgxMessage("修复问题").setNegativeButton("确定", listener)
                .setPositiveButton("取消", listener).build();
        forced.show();
        List<String> texts = visibleTexts(forced.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("提示", "检测版本更新2.0", "修复问题", "确定")));
        assertFalse(texts.contains("取消"));
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        click(forced.getWindow().getDecorView(), "确定");
        assertEquals(java.util.Arrays.asList(DialogInterface.BUTTON_NEGATIVE), clicked);
        assertFalse(forced.isShowing());

        CustomDialog optional = new CustomDialog.Builder(activity).setMessage("检测版本更新2.0").setCanael("1")
                .setNegativeButton("确定", listener).setPositiveButton("取消", listener).build();
        optional.show();
        click(optional.getWindow().getDecorView(), "取消");
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicked.get(1));
        assertFalse(optional.isShowing());
    }

    @Test
    public void cartQuantityBoxMovesTheTotalByOneLine() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ShoppingCart> cart = new Gson().fromJson("[{orderList:[{id:'5',goods_id:'9',price:'3.00',quantity:'2'}]}]",
                new TypeToken<List<ShoppingCart>>() { }.getType());
        ShoppingCartBiz.selectOne(cart, 0, 0);
        final List<String> totals = new ArrayList<>();
        MyExpandableListAdapter adapter = new MyExpandableListAdapter(activity);
        adapter.setList(cart);
        adapter.setInfos(ShoppingCartBiz.getShoppingCount(cart));
        adapter.setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
            public void onDataChange(String count, String money, boolean b) { totals.add(money); }
            public void onSelectItem(boolean isCheckAll) { }
        });
        // Filling the row is no edit by the user: nothing is reported.
        ViewGroup box = (ViewGroup) adapter.getChildView(0, 0, true, null, new FrameLayout(activity)).findViewById(R.id.mount_view);
        TextView number = (TextView) box.getChildAt(1);
        assertEquals("2", number.getText().toString());
        box.getChildAt(2).performClick();
        box.getChildAt(0).performClick();
        box.getChildAt(0).performClick();
        box.getChildAt(0).performClick();
        assertEquals("1", number.getText().toString());
        assertEquals("[9.00, 6.00, 3.00]", totals.toString());
        // A typed number goes to the server; the total follows once it answers.
        number.setText("5");
        for (int i = 0; i < 200 && totals.size() < 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[9.00, 6.00, 3.00, 15.00]", totals.toString());
        assertEquals("5", cart.get(0).getOrderList().get(0).getQuantity());
    }

    private static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(visibleTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
