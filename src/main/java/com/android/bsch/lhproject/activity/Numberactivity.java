/*
 * Shows a help screen of up to five collapsible question rows, filled with fixed text chosen by
 * the string extra FLAG. The view binder fills the @Bind fields first. Then onInit takes one
 * branch per FLAG value: it sets the screen title, shows or hides rows, and writes each row's
 * question and answer text. Each row's expanded state lives in a mark field, "0" for collapsed and
 * "1" for expanded. onClick flips that field, shows or hides the answer, and swaps the arrow
 * image. onInit writes to the bound views, so binding must have happened before it runs.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class Numberactivity extends BaseActivity {


    @Bind(R.id.title_tv)
    TextView title_tv;


    @Override
    protected int getRootViewId() {
        return R.layout.contactus_details_activity;
    }


    /**
     * The five row containers are the click targets, and onInit shows or hides them per FLAG
     * value.
     */
    @Bind(R.id.que_1)
    LinearLayout que_1;
    @Bind(R.id.que_2)
    LinearLayout que_2;
    @Bind(R.id.que_3)
    LinearLayout que_3;
    @Bind(R.id.que_4)
    LinearLayout que_4;
    @Bind(R.id.que_5)
    LinearLayout que_5;
    /**
     * Question text for each row, rewritten per FLAG in onInit.
     */
    @Bind(R.id.que_1_title)
    TextView que_1_title;
    @Bind(R.id.que_2_title)
    TextView que_2_title;
    @Bind(R.id.que_3_title)
    TextView que_3_title;
    @Bind(R.id.que_4_title)
    TextView que_4_title;
    @Bind(R.id.que_5_title)
    TextView que_5_title;
    /**
     * Answer text for each row; onClick toggles its visibility between VISIBLE and GONE.
     */
    @Bind(R.id.que_1_desc)
    TextView que_1_desc;
    @Bind(R.id.que_2_desc)
    TextView que_2_desc;
    @Bind(R.id.que_3_desc)
    TextView que_3_desc;
    @Bind(R.id.que_4_desc)
    TextView que_4_desc;
    @Bind(R.id.que_5_desc)
    TextView que_5_desc;
    /**
     * Arrow image for each row: yijian_more while the answer is shown, yijian_next once it is
     * collapsed.
     */
    @Bind(R.id.que_1_img)
    ImageView que_1_img;
    @Bind(R.id.que_2_img)
    ImageView que_2_img;
    @Bind(R.id.que_3_img)
    ImageView que_3_img;
    @Bind(R.id.que_4_img)
    ImageView que_4_img;
    @Bind(R.id.que_5_img)
    ImageView que_5_img;
    /**
     * Receives the FLAG extra in onInit; the empty default is replaced there before any
     * comparison.
     */
    String mFlag = "";


    @Override
    protected void onInit() {
        // FLAG selects at most one branch below, by exact, case-sensitive equals. A value matching
        // none leaves every view as the layout defined it.
        mFlag = getIntent().getStringExtra("FLAG");
        // Login topic with two rows. Rows 3 to 5 are GONE, so they take no space and cannot be
        // tapped. mark1 and mark2 stay "0", so the first tap on a row runs onClick's expand
        // branch.
        if (mFlag.equals("loding")) {
            title_tv.setText("登录问题详情");
            que_1.setVisibility(View.VISIBLE);
            que_2.setVisibility(View.VISIBLE);
            que_3.setVisibility(View.GONE);
            que_4.setVisibility(View.GONE);
            que_5.setVisibility(View.GONE);
            que_1_title.setText("1.Q:app登陆的用户名是什么？");
            que_2_title.setText("2.Q:密码在哪里修改？");

            que_1_desc.setText("A:用户名是《云途通联盟服务商（爱车健康驿站）加盟合作协议》的合同编号。");
            que_2_desc.setText("A:点击设置，进入修改密码的界面，即可修改。");


        } else if (mFlag.equals("loding1")) {
            // Order topic with three rows. The answers join steps with "\n", so each numbered step
            // starts on its own line in the TextView.
            title_tv.setText("订单服务问题详情");
            que_1.setVisibility(View.VISIBLE);
            que_2.setVisibility(View.VISIBLE);
            que_3.setVisibility(View.VISIBLE);
            que_4.setVisibility(View.GONE);
            que_5.setVisibility(View.GONE);
            que_1_title.setText("1.Q:爱车健康体检的流程是怎样的？");
            que_2_title.setText("2.Q:发放“入门大礼包”的流程是怎样的？");

            que_3_title.setText("3.Q:如何进行对会员预约取货订单的操作？");

            // Only title and answer text are set here; the answer's visibility is left to the
            // layout until the row is tapped.
            que_1_desc.setText("A:1.查看“订单中心”下的“车辆体检订单”，根据用户提供的车牌号或者手机号查询出订单。\n" +
                    "2.点击进入该订单，点击“上传体检信息”，根据行驶证填写正确信息，点击“去体检”，选择“双怠速”启动车辆尾气检测软件对汽油车进行尾气检测（选择“自由加速”对柴油车进行尾气检测）。注：具体车辆尾气检测流程需按照专业人员指导时的流程进行。\n" +
                    "3.通过内窥镜对发动机进行拍照取样，在“上传体检信息”界面上传内窥镜检测图片，点击“确认上传”即可。\n" +
                    "4.进入“车辆体检订单”，点击“已体检”可查看已完成的车辆体检订单。");

            que_2_desc.setText("A:1.查看“订单中心”下的“领取礼包订单”，根据会员提供的车牌号或者手机号查询出订单。\n" +
                    "2.点击该订单的“扫码出库”，对仓库中的五支盒码进行扫描出库。\n" +
                    "3.点击“确定出库”，扫描会员手中的取货二维码，完成会员取货。");

            que_3_desc.setText("A:1.流程跟发放“入门大礼包”操作相似。查看“订单中心”下的“领取礼包订单”，根据会员提供的车牌号或者手机号查询出订单。\n" +
                    "2.查看该订单预约取货的数量，然后点击该订单的“扫码出库”，按照取货数量对仓库中的盒码进行扫描出库。\n" +
                    "3.扫描会员手中的取货二维码，确认会员收货。");


        } else if (mFlag.equals("loding2")) {
            // Two-row topic; same pattern as the login branch, with rows 3 to 5 GONE.
            title_tv.setText("工位管理及发布服务问题详情");
            que_1.setVisibility(View.VISIBLE);
            que_2.setVisibility(View.VISIBLE);
            que_3.setVisibility(View.GONE);
            que_4.setVisibility(View.GONE);
            que_5.setVisibility(View.GONE);
            que_1_title.setText("1.Q:如何添加工位及查看工位的预约情况？");
            que_2_title.setText("2.Q:如何修改服务及对服务进行上下架？");

            que_1_desc.setText("A:点击“管理中心”下的“工位管理”，即可看到当前工位的预约情况。添加工位：点击右上角的设置按钮，进入添加工位界面。");

            que_2_desc.setText("A:点击“服务管理”，进入“服务列表”，选择您要修改的服务，点击进入信息修改完点击“提交即可”。当您不提供某种服务时，可在修改服务界面，对服务进行下架设置。");


        } else if (mFlag.equals("loding3")) {
            // Single-row topic: only que_1 stays visible, and only its title and answer are
            // written.
            title_tv.setText("收支明细问题问题详情");
            que_1.setVisibility(View.VISIBLE);
            que_2.setVisibility(View.GONE);
            que_3.setVisibility(View.GONE);
            que_4.setVisibility(View.GONE);
            que_5.setVisibility(View.GONE);
            que_1_title.setText("1.Q:如何查看收支明细？");

            que_1_desc.setText("A:进入“管理中心”，点击“收支明细”，可查看具体的收支明细。");


        } else if (mFlag.equals("loding4")) {
            // Three-row topic; rows 4 and 5 are GONE, so their views keep the layout's text.
            title_tv.setText("补货及扫码入库问题详情");
            que_1.setVisibility(View.VISIBLE);
            que_2.setVisibility(View.VISIBLE);
            que_3.setVisibility(View.VISIBLE);
            que_4.setVisibility(View.GONE);
            que_5.setVisibility(View.GONE);
            que_1_title.setText("1.Q:如何查看库存？");
            que_2_title.setText("2.Q:如何补货？");

            que_3_title.setText("3.Q:如何查看调拨单及扫码入库？");

            que_1_desc.setText("A:点击“库存管理”下的“查询当前库存”，选择您需要查询的商品名称，点击查询，即可显示出所查商品的数量。");


            que_2_desc.setText("A:当您库存不足时，可点击“库存管理”下的“产品需求申请”，向市级运营中心发出申请。同时，系统后台会实时查询您的库存阈值，进行自动补货。");


            que_3_desc.setText("A:当有市级运营中心发给您新的调拨单时，您会收到系统的通知消息。点击“库存管理”，打开“查看调拨单”，您可看到市级运营商发往您的新的调拨单，当商品到达后，核对调拨信息无误后，进入“调拨单详情”，点击“扫码入库”即可完成。");


        } else if (mFlag.equals("loding5")) {
            // Two-row topic; rows 3 to 5 are GONE as in the login branch.
            title_tv.setText("积分问题详情");
            que_1.setVisibility(View.VISIBLE);
            que_2.setVisibility(View.VISIBLE);
            que_3.setVisibility(View.GONE);
            que_4.setVisibility(View.GONE);
            que_5.setVisibility(View.GONE);
            que_1_title.setText("1.Q:在哪咨询和反馈问题？");
            que_2_title.setText("2.Q:app闪退怎么办？");

            que_1_desc.setText("A:点击客服中心，可通过拨打客户电话、发送邮件，在线咨询和意见反馈方式进行反馈。");


            que_2_desc.setText("A:如遇到app闪退现象，还请您谅解，同时我们需要您的及时反馈，万分感谢！");


        } else if (mFlag.equals("txguize")) {
            // Unlike every other branch, all five answers start expanded. Each mark is set to "1"
            // together with its visible answer and the yijian_more image, which keeps the state
            // and the display in step. As a result, the first tap on any row collapses it rather
            // than expanding it.
            title_tv.setText("联盟服务商提现规则");
            mark1 = "1";
            que_1_desc.setVisibility(View.VISIBLE);
            que_1_img.setImageResource(R.mipmap.yijian_more);
            mark2 = "1";
            que_2_desc.setVisibility(View.VISIBLE);
            que_2_img.setImageResource(R.mipmap.yijian_more);
            mark3 = "1";
            que_3_desc.setVisibility(View.VISIBLE);
            que_3_img.setImageResource(R.mipmap.yijian_more);
            mark4 = "1";
            que_4_desc.setVisibility(View.VISIBLE);
            que_4_img.setImageResource(R.mipmap.yijian_more);
            mark5 = "1";
            que_5_desc.setVisibility(View.VISIBLE);
            que_5_img.setImageResource(R.mipmap.yijian_more);


            // All five rows are shown, and every title and answer is written below.
            que_1.setVisibility(View.VISIBLE);
            que_2.setVisibility(View.VISIBLE);
            que_3.setVisibility(View.VISIBLE);
            que_4.setVisibility(View.VISIBLE);
            que_5.setVisibility(View.VISIBLE);
            que_1_title.setText("1.结算及提现原则：");
            que_2_title.setText("2.提现申请时间：");
            que_3_title.setText("3.具体提现操作：");
            que_4_title.setText("4.提现手续费：");
            que_5_title.setText("5.提现到账时间：");

            que_1_desc.setText("云途通爱车网俱乐部平台提供结算服务，实行每笔订单结算，24小时提现制度。");
            que_2_desc.setText("联盟服务商可在每月25日之前，24小时对账户金额进行提现，通过向平台提出提现申请，经系统审核成功之后，平台管理员将于结算银行规定的时间内完成向联盟服务商账户的资金划转，并通过结算银行为联盟服务商建立数据对账制度。");
            // Multi-part answer: the heading lines and their explanations alternate, separated by
            // "\n".
            que_3_desc.setText("绑定企业对公账户\n" +
                    "初次进行提现的联盟服务商在操作时需绑定建设银行对公账户，否则无法进行提现。\n" +
                    "填写对公账户\n" +
                    "联盟服务商输入所需信息，系统将向您的手机发送一个验证码，填写收到的验证码，点击提交信息，通过则自动显示绑定成功（显示绑定的账户）。\n" +
                    "选择提现账户\n" +
                    "选择提现的账户，输入提现金额，点击确定提现。");
            que_4_desc.setText("联盟服务商为云途通会员提供的车检、产品配送、更换润滑油服务所产生的收益提现，手续费由云途通承担。\n" +
                    "联盟服务商在云途通平台售卖商品的收益提现，则需扣除5%的手续费，由联盟服务商承担。\n" +
                    "联盟服务商在云途通平台售卖服务的收益提现，则需扣除4%的手续费，由联盟服务商承担。");
            que_5_desc.setText("账户提现申请，正常情况下云途通会在收到的一个小时内来处理，申请信息核对无误，建行打款到账时间一个工作日内。节假日则延迟。云途通工作日：周一至周五，9:30-17:30。");


        }
    }

    /**
     * Empty override; this class does its setup in onInit and through the bound fields.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    /**
     * Per-row expanded flags. onClick compares them with equals("0"), so any value other than "0"
     * counts as expanded. Field initializers run when the activity is constructed, so all five are
     * "0" before onInit can set them to "1".
     */
    String mark1 = "0";
    String mark2 = "0";
    String mark3 = "0";
    String mark4 = "0";
    String mark5 = "0";

    /**
     * Bound to all five rows through the view binder's listeners. The id switch maps each row to
     * its own mark, answer view and arrow image.
     */
    @OnClick({R.id.que_1, R.id.que_2, R.id.que_3, R.id.que_4, R.id.que_5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.que_1:
                // Collapsed rows expand: the answer is shown and yijian_more is set. Expanded rows
                // collapse: the answer becomes GONE and yijian_next is set. Example: with mark1
                // "0", a tap makes it "1" and shows the answer; a second tap returns it to "0" and
                // hides the answer.
                if (mark1.equals("0")) {
                    mark1 = "1";
                    que_1_desc.setVisibility(View.VISIBLE);
                    que_1_img.setImageResource(R.mipmap.yijian_more);

                } else {
                    mark1 = "0";
                    que_1_desc.setVisibility(View.GONE);
                    que_1_img.setImageResource(R.mipmap.yijian_next);
                }
                break;
            case R.id.que_2:
                // Same toggle as row 1, using row 2's own mark, answer and image, so the rows
                // never affect each other.
                if (mark2.equals("0")) {
                    mark2 = "1";
                    que_2_desc.setVisibility(View.VISIBLE);
                    que_2_img.setImageResource(R.mipmap.yijian_more);

                } else {
                    mark2 = "0";
                    que_2_desc.setVisibility(View.GONE);
                    que_2_img.setImageResource(R.mipmap.yijian_next);
                }
                break;
            case R.id.que_3:
                // Row 3 toggle; in branches where this row is GONE it receives no taps, so mark3
                // stays at its start value.
                if (mark3.equals("0")) {
                    mark3 = "1";
                    que_3_desc.setVisibility(View.VISIBLE);
                    que_3_img.setImageResource(R.mipmap.yijian_more);

                } else {
                    mark3 = "0";
                    que_3_desc.setVisibility(View.GONE);
                    que_3_img.setImageResource(R.mipmap.yijian_next);
                }
                break;
            case R.id.que_4:
                // Row 4 toggle; only the txguize branch shows this row, so mark4 starts at "1" and
                // the first tap collapses it.
                if (mark4.equals("0")) {
                    mark4 = "1";
                    que_4_desc.setVisibility(View.VISIBLE);
                    que_4_img.setImageResource(R.mipmap.yijian_more);

                } else {
                    mark4 = "0";
                    que_4_desc.setVisibility(View.GONE);
                    que_4_img.setImageResource(R.mipmap.yijian_next);
                }
                break;
            case R.id.que_5:
                // Row 5 toggle, matching row 4: visible only under txguize, where its first tap
                // hides the answer.
                if (mark5.equals("0")) {
                    mark5 = "1";
                    que_5_desc.setVisibility(View.VISIBLE);
                    que_5_img.setImageResource(R.mipmap.yijian_more);

                } else {
                    mark5 = "0";
                    que_5_desc.setVisibility(View.GONE);
                    que_5_img.setImageResource(R.mipmap.yijian_next);
                }
                break;
        }
    }
}
