/*
 * Shows the comments for one commodity, with filter buttons for all, good, neutral, bad and
 * picture comments and a header strip of keyword tags. setComent supplies the counts and keywords,
 * and onInit writes the counts onto the count buttons and builds the tags from the keywords. Each
 * button or tag click updates the shared filter fields type, rate_pic and msg, then calls
 * headRefresh. getData sends those fields, together with the commodity id read from the activity
 * intent, in a promcomList request. It hands the response to ListResponseListener with the
 * recycler view and pageModel.
 */
package com.android.bsch.lhproject.frament;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.CommentListAdaptertc;
import com.android.bsch.lhproject.base.BaseListFragment;
import com.android.bsch.lhproject.model.PromcomList;
import com.android.bsch.lhproject.model.Rates;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.ListResponseListener;
import com.android.bsch.lhproject.ui.optionlayout.Tag;
import com.android.bsch.lhproject.ui.optionlayout.TagListView;
import com.android.bsch.lhproject.ui.optionlayout.TagView;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommentFrament1 extends BaseListFragment {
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
    RadioButton rbtn_whole_num;
    @Bind(R.id.rbtn_praise_num)
    RadioButton rbtn_praise_num;
    @Bind(R.id.rbtn_assessment_num)
    RadioButton rbtn_assessment_num;
    @Bind(R.id.rbtn_bad_num)
    RadioButton rbtn_bad_num;
    @Bind(R.id.rbtn_img_num)
    RadioButton rbtn_img_num;

    /**
     * Tag strip inside the list header; assigned in onInit.
     */
    private TagListView mTagListView;
    private CommentListAdaptertc commentListAdaptertc;
    /**
     * Request parameters for getData. commoditty is the intent's "id" extra. type stays null until
     * a filter button is clicked, then is "", "good", "neutral" or "bad". rate_pic is recomputed
     * on every request.
     */
    String commoditty, type, rate_pic;
    /**
     * onInit calls toString on each of its five counts, so the Rates in place at that moment needs
     * all five counts set.
     */
    private Rates rates = new Rates();

    /**
     * Values set after onInit never reach the buttons or tags, because onInit is the only shown
     * reader of rates and stringList.
     */
    public void setComent(Rates rates, List<String> string) {
        // Clearing first makes a repeated call replace the keywords instead of appending to them.
        // The caller's list is copied in rather than kept.
        stringList.clear();
        this.rates = rates;
        stringList.addAll(string);
    }

    private List<String> stringList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds against the view the base class built, so the RadioButton fields point into this
        // fragment's layout.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The button fields are null after this, and getData or onClick reading them would throw
        // NullPointerException.
        ButterKnife.unbind(this);
    }
    @Override
    protected int getRootViewId() {
        return R.layout.frament_comment;
    }

    @Override
    protected void getAdapter(XRecyclerView recyclerView) {

        // Separates rows with a divider of size 15 in the primary color.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.colorPrimary)
                .size(15)
                .build());
        commentListAdaptertc = new CommentListAdaptertc();
        recyclerView.setAdapter(commentListAdaptertc);
    }

    @Override
    protected void getData(int page, final XRecyclerView recyclerView) {

        // only comments with pictures while one of the picture buttons is checked
        if (rbtn_img_num.isChecked() || rbtnImgMine.isChecked()) {
            // Derived from the checked buttons on every request, so it overrides whatever onClick
            // assigned. For example, with neither picture button checked, rate_pic is "" even if
            // an earlier picture click set "1".
            rate_pic = "1";
        } else {
            rate_pic = "";
        }
        // msg carries the tag title chosen in the header, or "" when no keyword filter applies.
        // The token, user id and device fields go along with the filters.
        ApiService.newInstance().getApiInterface().promcomList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), commoditty, type, rate_pic, msg, VersionCode.getsystemtype(),
                VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new ListResponseListener<ResultModel<List<PromcomList>>>(recyclerView, pageModel) {});
    }
    @Override
    protected int getxRecyclerView() {
        return R.id.recycler_comment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read before delegating to the base class, so commoditty is already set when the base
        // setup runs.
        commoditty = getActivity().getIntent().getStringExtra("id");
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void onInit() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent and added as a recycler header, so the tag strip scrolls with
        // the comments.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.header_tag, null);

        mTagListView = (TagListView) view.findViewById(R.id.tagview);
        recyclerView.addHeaderView(view);

        // Each count is shown through toString, so a null count throws here.
        rbtn_whole_num.setText(rates.getAmount().toString());
        rbtn_praise_num.setText(rates.getGood().toString());
        rbtn_assessment_num.setText(rates.getNeutral().toString());
        rbtn_bad_num.setText(rates.getBad().toString());
        rbtn_img_num.setText(rates.getRate_pic().toString());

        // Rebuilds the tags from the keywords given to setComent.
        setUpData(stringList);
        mTagListView.setTags(mNewTags);
        mTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // A tag click sets the keyword filter and keeps the current type and rate_pic,
                // then reloads through headRefresh.
                msg = tag.getTitle();
                headRefresh();
            }
        });

    }

    /**
     * After setUpData, both lists hold the same Tag objects.
     */
    final List<Tag> mTags = new ArrayList<Tag>();
    final List<Tag> mNewTags = new ArrayList<Tag>();
    /**
     * Keyword filter taken from the tag header, where "" means none; every button click resets it.
     */
    String msg = "";

    private void setUpData(List<String> stringList) {

        // Each keyword becomes a checked tag whose id is its index. For example, ["a","b"] gives
        // tags 0 "a" and 1 "b".
        mTags.clear();
        Tag tag;
        for (int i = 0; i < stringList.size(); i++) {
            tag = new Tag();
            tag.setId(i);
            tag.setChecked(true);
            tag.setTitle(stringList.get(i));
            mTags.add(tag);
        }
        mNewTags.clear();
        mNewTags.addAll(mTags);
    }


    @OnClick({R.id.rbtn_whole_num, R.id.rbtn_praise_num, R.id.rbtn_assessment_num, R.id.rbtn_bad_num, R.id.rbtn_img_num, R.id.rbtn_whole_text, R.id.rbtn_praise_text, R.id.rbtn_assessment_text, R.id.rbtn_bad_text, R.id.rbtn_img_mine, R.id.rdg_option_group})
    public void onClick(View view) {
        // Clearing the keyword first means choosing a category drops any tag filter before the
        // refresh.
        msg = "";
        // each count button and its label button are kept checked together
        switch (view.getId()) {
            case R.id.rbtn_whole_num:
                this.type = "";
                rbtnWholeText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_whole_text:
                this.type = "";
                rbtn_whole_num.setChecked(true);
                headRefresh();
                break;

            case R.id.rbtn_praise_num:
                this.type = "good";
                rbtnPraiseText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_praise_text:
                this.type = "good";
                rbtn_praise_num.setChecked(true);
                headRefresh();
                break;

            case R.id.rbtn_assessment_num:
                this.type = "neutral";
                rbtnAssessmentText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_assessment_text:
                this.type = "neutral";
                rbtn_assessment_num.setChecked(true);
                headRefresh();
                break;

            case R.id.rbtn_bad_num:
                this.type = "bad";
                rbtnBadText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_bad_text:
                this.type = "bad";
                rbtn_bad_num.setChecked(true);
                headRefresh();
                break;

            // Picture buttons clear type, so picture comments of every rating are requested.
            // rate_pic is set here, but getData recomputes it from the checked buttons.
            case R.id.rbtn_img_num:
                this.type = "";
                this.rate_pic = "1";
                rbtnImgMine.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_img_mine:
                this.type = "";
                this.rate_pic = "1";
                rbtn_img_num.setChecked(true);
                headRefresh();
                break;

        }
    }
}
