/*
 * Shows a fixed, numbered list of invoice rules on one screen. getRootViewId supplies the layout,
 * and onInit fills the bound text_count view with a hard-coded notice. onCreateView does nothing,
 * so the screen takes no input from its intent and makes no network call.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

/**
 * 发票温馨提示
 */
public class InvoicewarmActivity extends BaseActivity {

    /**
     * InvoicewarmActivity$$ViewBinder fills this field. It is null until binding has run and is
     * null again after unbind.
     */
    @Bind(R.id.text_count)
    TextView text_count;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.invoice_warm_prompt_item;
    }

    @Override
    protected void onInit() {
        // Each item starts with two full-width spaces as an indent, and a double newline puts a
        // blank line before the next item. The whole text is set once and never changes
        // afterwards.
        text_count.setText("　　1.一个会员账户仅允许存在一个有效增值税专用发票主体。若该会员账户已通过增票主体资质认证，则之后不允许随意更改增票主体。\n\n" +
                "　　2.一个单位或个人仅允许拥有一个认证增票资质的会员账户。若同一单位或个人通过多个会员账户申请增票主体认证，示例商城有权拒绝申请。已经通过增票认证的，示例商城有权随时清查清理，只保留一个符合法律和示例商城规则的增票认证账户。\n\n" +
                "　　3.示例商城根据您输入的信息开具增值税专用发票，如影响认证抵扣，示例商城不会受理重新开具增值税专用发票的要求，请务必认真校对所填开票信息。\n\n" +
                "　　4.企业用户的发票抬头需与贵公司营业执照上的单位名称保持一致，否则可能导致贵公司不能及时入账。\n\n" +
                "　　5.若您选择开具纸质发票，请您准确填写发票收件人姓名和发票收件人电话，电话请尽量填写可以联系到您的手机号码，避免填写单位座机号，以免影响您收票的时效性。\n\n" +
                "　　6.若您购买商品选择开具电子发票，并完成支付后，一般在48小时内开具。\n\n" +
                "　　7.个人用户选择开具电子发票，若后期需要换取纸质普票，需要承担发票邮寄的运费，因此请谨慎选择发票类型。若涉及相关电子发票更换问题，请直接联系客服处理即可。\n\n" +
                "　　8.电子发票与纸质发票具有相同法律效力，可作为售后、维权凭据。\n\n" +
                "　　9.电子发票是税务局认可的有效凭证，目前电子发票可以为个人、单位开具。可以报销入账，其法律效力、基本用途及使用规定同纸质发票。\n\n" +
                "　　10.在下单时选择电子发票，在未开具前不可更改发票开具的形式。因为电子发票是订单完成之后系统自动开具，一旦提交申请，无法修改，所以请您下单时谨慎选择填写。若后期涉及发票换开的事宜，请联系客服处理。\n\n" +
                "　　11.开具增值税发票后，顾客需要退货：发票开具当月的，请贵司将发票联、抵扣联寄回我司，我司收到发票后执行作废，才可给您办理退货；发票开具次月的，若贵司已抵扣，请贵司提供开具红字增值税专用发票信息表给我司，我司收到信息表后开具红字发票，才可给贵司办理退货；发票开具次月，若贵司尚未抵扣，请贵司提供拒收证明和发票给我司，我司收到拒收证明和发票后，开具信息表和红字发票，再给贵司办理退货；若贵司发票丢失，我司无法直接给您办理退货，若贵司确需要退货，请贵司向税局办理税务遗失手续，我司取凭借贵司提供的税务遗失手续，给贵司办理换货处理。\n\n" +
                "　　12.您在收到发票后如果发现因商家原因所致票据抬头、内容错误，请在自开票日期起60日内可联系客服人员为您安排办理换发票事宜。");
    }
}
