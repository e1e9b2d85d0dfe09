/*
 * Shows the comments for one item as a paged list, with filter buttons for rating and pictures and
 * a header of clickable tags. The item id comes from the host activity's "id" intent extra, and
 * setComent fills in the counts and tags from Rates and a list of tag titles. A button click sets
 * type (and rate_pic), a tag click sets msg, and both then call headRefresh. getData sends these
 * filters together with the page index to getcomList, and a ListResponseListener delivers the
 * result into the recycler view and pageModel. setComent uses mTagListView, so onInit must already
 * have built the header before it is called.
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
import com.android.bsch.lhproject.adapter.AssembleEssayAdapter;
import com.android.bsch.lhproject.adapter.CommentListAdapter;
import com.android.bsch.lhproject.base.BaseListFragment;
import com.android.bsch.lhproject.model.Rates;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShopComment;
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

public class CommentFrament extends BaseListFragment {

    /**
     * Each filter is shown as a pair of buttons, a text label and a count, and onClick keeps the
     * two checked together.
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
    List<String> tagsDataList = new ArrayList<>();
    /**
     * setUpData rebuilds mTags and then copies it into mNewTags, which is the list given to the
     * tag view.
     */
    final List<Tag> mTags = new ArrayList<>();
    final List<Tag> mNewTags = new ArrayList<>();
    private TagListView mTagListView;//标签

    @Override
    protected int getRootViewId() {
        return R.layout.frament_comment;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.recycler_comment;
    }

    @Override
    protected void getAdapter(XRecyclerView recyclerview) {
        // Adds a 15-unit divider in the primary colour between comment rows and creates a fresh
        // adapter each time the base class asks for one.
        recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.colorPrimary).size(15).build());
        commentListAdapter = new CommentListAdapter();
        recyclerview.setAdapter(commentListAdapter);
    }

    CommentListAdapter commentListAdapter;
    AssembleEssayAdapter adapter;
    private String commoditty;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read before super.onViewCreated so the id is already set if the base class starts
        // loading from there.
        commoditty = getActivity().getIntent().getStringExtra("id");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A null rates changes nothing, not even the tags. A null count is shown as empty text. elite
     * must not be null once rates is non-null, because setUpData calls size on it.
     */
    public void setComent(Rates rates, List<String> elite) {
        if (rates != null) {
            //rate条数
            rbtnWholeNum.setText(rates.getAmount() != null ? rates.getAmount() : "");
            rbtnPraiseNum.setText(rates.getGood() != null ? rates.getGood() : "");
            rbtnAssessmentNum.setText(rates.getNeutral() != null ? rates.getNeutral() : "");
            rbtnBadNum.setText(rates.getBad() != null ? rates.getBad() : "");
            //有图rate张数
            rbtnImgNum.setText(rates.getRate_pic() != null ? rates.getRate_pic() : "");
            //标签
            setUpData(elite);
            mTagListView.setTags(mNewTags);
            // The list is refreshed after the tags are set, and the tag click listener is
            // installed afresh on each call.
            headRefresh();
            mTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {

                @Override
                public void onTagClick(TagView tagView, Tag tag) {
                    // A tag click keeps the current type and picture filter and only replaces msg
                    // with the tag's title.
                    msg = tag.getTitle();
                    headRefresh();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * An empty type means no rating filter; the code elsewhere uses "neutral", "good" and "bad".
     * rate_pic is "1" to ask for comments with pictures and empty otherwise.
     */
    private String type = "", rate_pic;

    @Override
    protected void getData(int pageIndex, final XRecyclerView recyclerView) {
        // rate_pic is worked out again from the checked state on every page load, so whatever
        // onClick stored is overwritten. For example, if either picture button is checked the
        // value is "1", and otherwise it is empty.
        if (rbtnImgNum.isChecked() || rbtnImgMine.isChecked()) {
            rate_pic = "1";
        } else {
            rate_pic = "";
        }
        // The page index goes out as text, for example 2 becomes "2". The filters type, rate_pic
        // and msg are sent as they stand at this moment.
        ApiService.newInstance().getApiInterface().getcomList(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), commoditty, type, rate_pic, msg, pageIndex + "", VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype())
                .enqueue(new ListResponseListener<ResultModel<List<ShopComment>>>(recyclerView, pageModel) {
                });

    }

    @Override
    protected void onInit() {
        //获取标签
        LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.header_tag, null);
        mTagListView = (TagListView) ll.findViewById(R.id.tagview);
        recyclerView.addHeaderView(ll);
    }

    @Override
    protected void onInitView(Bundle state, View mRootView) {
        super.onInitView(state, mRootView);
    }

    /**
     * Tag ids are list positions 0 to n-1 and every tag starts checked. Duplicate titles are kept,
     * and an empty list leaves no tags.
     */
    private void setUpData(List<String> el) {
        mTags.clear();
        for (int i = 0; i < el.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setChecked(true);
            tag.setTitle(el.get(i));
            mTags.add(tag);
        }
        mNewTags.clear();
        mNewTags.addAll(mTags);
    }

    final String[] titles = {"追加评价", "防冻液不错", "可以混用", "值的信赖", "防冻液不错", "价格很实惠"};
    private String msg = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by the base class, which is why unbinding has to
        // wait until that view is destroyed.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rbtn_assessment_num, R.id.rbtn_assessment_text, R.id.rbtn_bad_num, R.id.rbtn_bad_text, R.id.rbtn_img_mine, R.id.rbtn_praise_num, R.id.rbtn_whole_num, R.id.rbtn_whole_text, R.id.rbtn_praise_text, R.id.rbtn_img_num, R.id.rdg_option_group})
    public void onClick(View view) {
        // Any click clears the tag filter. The option group has no case below, so clicking it only
        // clears msg and does not refresh.
        msg = "";
        switch (view.getId()) {
            case R.id.rbtn_assessment_num:
                type = "neutral";
                rbtnAssessmentText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_assessment_text://中评
                type = "neutral";
                rbtnAssessmentNum.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_bad_num://差评
                type = "bad";
                rbtnBadText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_bad_text:
                type = "bad";
                rbtnBadNum.setChecked(true);
                headRefresh();
                break;
            // Choosing pictures clears the rating filter. Checking the twin button also matters,
            // because getData derives rate_pic from the checked state.
            case R.id.rbtn_img_mine://晒照片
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
            case R.id.rbtn_praise_num:
                type = "good";
                rbtnPraiseText.setChecked(true);
                headRefresh();
                break;
            // "All" clears type but leaves rate_pic alone; getData recomputes it from whether a
            // picture button is still checked.
            case R.id.rbtn_whole_num:
                type = "";
                rbtnWholeText.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_whole_text://全部
                type = "";
                rbtnWholeNum.setChecked(true);
                headRefresh();
                break;
            case R.id.rbtn_praise_text:
                type = "good";
                rbtnPraiseNum.setChecked(true);
                headRefresh();
                break;


        }
    }
}
