/*
 * Shows a shop's service reviews in a paged list, filtered by rating type and by whether reviews
 * carry pictures. onInit requests the per-category counts. Their callback writes the five counts
 * into the count buttons, turns them into tags and triggers a list refresh. Each refresh reaches
 * getData, which sends the current type and rate_pic filters with the page number. Taps on the
 * paired text and count buttons set type, keep the partner button checked and refresh the list.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.AssembleEssayAdapter;
import com.android.bsch.lhproject.adapter.ServiceValumAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.Rates;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShopComment;
import com.android.bsch.lhproject.model.ValumNumTagModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.ListResponseListener;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.optionlayout.Tag;
import com.android.bsch.lhproject.ui.optionlayout.TagListView;
import com.android.bsch.lhproject.ui.optionlayout.TagView;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务评论
 */
public class ServiceValumActivity extends BaseListActivity {
    /**
     * The buttons come in pairs, a text label and a count for the same category (whole, praise,
     * assessment, bad, image). onClick checks the partner of whichever button is tapped, so both
     * show the same selection.
     */
    @Bind(R.id.rbtn_whole_text)
    RadioButton rbtnWholeText;
    @Bind(R.id.rbtn_praise_text)
    RadioButton rbtnPraiseText;
    @Bind(R.id.rbtn_assessment_text)
    RadioButton rbtnAssessmentText;
    @Bind(R.id.rbtn_bad_text)
    RadioButton rbtnBadText;
    @Bind(R.id.rbtn_img_mine)
    RadioButton rbtnImgMine;
    @Bind(R.id.rbtn_whole_num)
    RadioButton rbtnWholeNum;
    @Bind(R.id.rbtn_praise_num)
    RadioButton rbtnPraiseNum;
    @Bind(R.id.rbtn_assessment_num)
    RadioButton rbtnAssessmentNum;
    @Bind(R.id.rbtn_bad_num)
    RadioButton rbtnBadNum;
    @Bind(R.id.rbtn_img_num)
    RadioButton rbtnImgNum;

    private TagListView mTagListView;


    List<String> tagsDataList = new ArrayList<>();
    /**
     * mTags is rebuilt from the counts on each setUpData call and then copied into mNewTags, which
     * is the list handed to the tag view.
     */
    final List<Tag> mTags = new ArrayList<>();
    final List<Tag> mNewTags = new ArrayList<>();
    /**
     * Rating filter sent as the comment-list type: empty for all reviews, or good, neutral or bad.
     */
    private String type = "";

    final String[] titles = {"追加评价", "防冻液不错", "可以混用", "值的信赖", "防冻液不错", "价格很实惠"};

   /**
    * Adds dividers of size 15 in colorPrimary between rows and installs a new ServiceValumAdapter,
    * which is kept in commentListAdapter.
    */
   @Override
    protected void getAdapter(XRecyclerView recyclerView){
       recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
               .colorResId(R.color.colorPrimary)
               .size(15)
               .build());
       commentListAdapter = new ServiceValumAdapter();
       recyclerView.setAdapter(commentListAdapter);
   }
    //显示各类评价的数量并刷新列表
    private void setComent(final Rates arr, final List<String> info) {
        // info must hold at least five entries in the order whole, praise, assessment, bad, image.
        // With fewer entries this throws IndexOutOfBoundsException.
        rbtnWholeNum.setText(info.get(0)+"" );
        rbtnPraiseNum.setText(info.get(1)+"");
        rbtnAssessmentNum.setText(info.get(2)+"");
        rbtnBadNum.setText(info.get(3)+"");
        rbtnImgNum.setText(info.get(4) + "");

        setUpData(info);

        mTagListView.setTags(mNewTags);

        headRefresh();
        // The tag listener is replaced on every call, so only one listener is active at a time.
        mTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // A tag tap keeps the current type and rate_pic and changes only msg. For example,
                // tapping the tag titled "12" sets msg to "12".
                msg = tag.getTitle();
                headRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, with the filters left as they were.
        headRefresh();
    }

    private String msg = "";
    private String rate_pic = "";

    @Override
    protected void getData(int pageNum, XRecyclerView xRecyclerView) {
        // rate_pic is recomputed from the two image buttons on each page load, which overrides
        // what onClick set. If either button is checked it is "1"; otherwise it is empty.
        if (rbtnImgNum.isChecked() || rbtnImgMine.isChecked()) {
            rate_pic = "1";
        }else {
            rate_pic = "";
        }
        // The page number is sent as a string. The reply is handled entirely by
        // ListResponseListener, which receives the list view and pageModel.
        ApiService.newInstance().getApiInterface().shopComList(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), type, rate_pic, pageNum + "",
                VersionCode.getsystemtype(), VersionCode.getversion(this),VersionCode.getphonetype()).enqueue(new ListResponseListener<ResultModel<List<ShopComment>>>(xRecyclerView, pageModel) {
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_service_valum;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.recycler_comment;
    }

    AssembleEssayAdapter adapter;
    ServiceValumAdapter commentListAdapter;

    @Override
    protected void onInit() {
        LinearLayout headerLinearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_tag, null);
        mTagListView = (TagListView) headerLinearLayout.findViewById(R.id.tagview);
       // The tag list is created first because the counts callback passes the tags to it.
       searchValumNum();
    }
    private String commoditty;

    private void searchValumNum() {
        ApiService.newInstance().getApiInterface().shopComCount(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this),VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ValumNumTagModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ValumNumTagModel> resultModel) {
                Rates rates = new Rates();
                //根据拿到的数据库字段拼接成需要的
                List<String> mInfoList = new ArrayList<>();
                // Num1 to Num5 go to indexes 0 to 4, which setComent maps onto the whole, praise,
                // assessment, bad and image counts.
                mInfoList.add(0,resultModel.getInfo().getNum1());
                mInfoList.add(1,resultModel.getInfo().getNum2());
                mInfoList.add(2,resultModel.getInfo().getNum3());
                mInfoList.add(3,resultModel.getInfo().getNum4());
                mInfoList.add(4,resultModel.getInfo().getNum5());
                System.out.println("++++++++++"+mInfoList);

                setComent(rates, mInfoList);
            }
        });
    }

    /**
     * 根据评价数量生成标签
     */
    private void setUpData(List<String> info) {
        mTags.clear();
        // Creates one tag per count: the id is the index, the title is the count text, and every
        // tag starts checked. An empty list yields no tags.
        for (int i = 0; i < info.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setChecked(true);
            tag.setTitle(info.get(i));
            mTags.add(tag);
        }
        // 重新插入数据
        mNewTags.clear();
        mNewTags.addAll(mTags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are bound only after super.onCreate returns, so they are null for anything
        // that runs inside it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rbtn_bad_num, R.id.rbtn_img_mine, R.id.rbtn_whole_text, R.id.rbtn_praise_text, R.id.rbtn_assessment_text, R.id.rbtn_bad_text, R.id.rbtn_whole_num, R.id.rbtn_praise_num, R.id.rbtn_assessment_num, R.id.rbtn_img_num, R.id.rdg_option_group})
    public void onClick(View view) {
        // Every tap clears msg first. A tap on the option group matches no case, so apart from
        // that it changes nothing and does not refresh.
        msg = "";

        switch (view.getId()) {
            // Example: tapping the bad count sets type to bad, checks the bad text label, and then
            // reloads the list with the new type.
            case R.id.rbtn_bad_num:
                type = "bad";
                rbtnBadText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_whole_text:
                type = "";
                rbtnWholeNum.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_praise_text:
                type = "good";
                rbtnPraiseNum.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_assessment_text:
                type = "neutral";
                rbtnAssessmentNum.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_bad_text:
                type = "bad";
                rbtnBadNum.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_whole_num:
                type = "";
                rbtnWholeText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_praise_num:
                type = "good";
                rbtnPraiseText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_assessment_num:
                type = "neutral";
                rbtnAssessmentText.setChecked(true);
                headRefresh();
                break;
            // Both image buttons clear type and set rate_pic to 1. getData then recomputes
            // rate_pic from their checked state.
            case R.id.rbtn_img_mine:
                type = "";
                rate_pic = "1";
                rbtnImgNum.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_img_num:
                type = "";
                rate_pic = "1";
                rbtnImgMine.setChecked(true);
                headRefresh();
                break;
        }
    }

}
