/*
 * Shows the question passed in the intent and finds its answer by comparing it with the string
 * resources in QUESTIONS; the answer at the same index in ANSWERS is used. A question that is
 * missing or unmatched gets the default contact text.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

/**
 * Answer to one voucher help question; the question arrives as "voucher_help_title_CONTENT", in
 * the words of VoucherHelpActivity's list.
 */
public class VoucherHelpDetalisActivity extends BaseActivity {
    /**
     * QUESTIONS and ANSWERS are parallel arrays: entry i of one belongs to entry i of the other,
     * so both must change together.
     */
    private static final int[] QUESTIONS = {R.string.voucher_help_problem_1, R.string.voucher_help_problem_2, R.string.voucher_help_problem_3};
    private static final String[] ANSWERS = {
            "下单结算时，在代金券一栏选择可用的代金券，即可抵扣相应金额。每笔订单可用的代金券以结算页显示为准。",
            "代金券的有效期以券面标注的日期为准，过期后自动失效，请在有效期内使用。",
            "代金券仅限领取的账户本人使用，不能转让给他人，也不能兑换现金。"};

    @Override
    protected int getRootViewId() {
        return R.layout.activity_voucher_help_detail;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        ((TextView) findViewById(R.id.title_tv)).setText("代金券帮助");
        String question = getIntent().getStringExtra("voucher_help_title_CONTENT");
        String answer = "如有其他疑问，请联系客服。";
        for (int i = 0; i < QUESTIONS.length; i++) {
            // The match is on exact text after the resource lookup, so any other wording gets the
            // default answer, and a null question never matches.
            if (getString(QUESTIONS[i]).equals(question)) {
                answer = ANSWERS[i];
            }
        }
        ((TextView) findViewById(R.id.voucher_help_question)).setText(question);
        ((TextView) findViewById(R.id.voucher_help_answer)).setText(answer);
    }
}
