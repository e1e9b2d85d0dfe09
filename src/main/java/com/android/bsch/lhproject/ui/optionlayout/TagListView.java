/*
 * Lays out text tags in a flow layout and keeps one of them selected. Each added Tag is stored in
 * mTags and inflated into a TagView child whose view tag is the Tag itself, so clicks and lookups
 * map from a view back to its data. A click selects the child whose index equals the clicked tag's
 * id, records that id as the current position and then notifies the click listener. setOnChick
 * applies the same selection from code. setDeleteMode affects only tags inflated after it is
 * called.
 */
package com.android.bsch.lhproject.ui.optionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.android.bsch.lhproject.R;
import com.umeng.socialize.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class TagListView extends FlowLayout implements View.OnClickListener {
    /**
     * Kept in the same order as the child views, because the selection loops use positions in this
     * list as child indexes.
     */
    private final List<Tag> mTags = new ArrayList<>();
    private OnTagCheckedChangedListener mOnTagCheckedChangedListener;
    private OnTagClickListener mOnTagClickListener;
    private int mTagViewBackgroundResId;
    private int mTagViewTextColorResId;
    private boolean mIsDeleteMode;
    /**
     * Id of the last selected tag, set by a click or by setOnChick; it is 0 until either runs.
     */
    private int currentPosition ;
    public interface OnTagClickListener {
        public abstract void onTagClick(TagView tagView, Tag data);
    }

    public interface OnTagCheckedChangedListener {
        public abstract void onTagCheckedChanged(TagView tagView, Tag data);
    }

    public TagListView(Context context) {
        super(context);

        BitmapUtils.init();
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        BitmapUtils.init();
    }

    public TagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        BitmapUtils.init();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TagView) {
            Tag tag = (Tag) v.getTag();
            currentPosition =tag.getId();
            // Selection is by index: with tags whose ids are 0, 1 and 2, clicking the tag with id
            // 1 checks child 1 and unchecks the other two.
            for (int i = 0; i < mTags.size(); i++) {
                ((TagView) getChildAt(i)).setCheckEnable(tag.getId() ==i);
            }

            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick((TagView) v, tag);
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Selects from code without calling the click listener; an id outside 0 to size minus 1
     * unchecks every tag but is still stored as the current position.
     */
    public void setOnChick(int id){
        currentPosition = id;
        for (int i = 0; i < mTags.size(); i++) {
            ((TagView) getChildAt(i)).setCheckEnable(id ==i);
        }
    }

    /** 创建Tag View */
    private void inflateTagView(Tag data, boolean checkedEnable) {

        TagView tagView = (TagView) View.inflate(getContext(), R.layout.tag, null);
        tagView.setText(data.getTitle());
        tagView.setTag(data);

        // Only tags inflated while delete mode is on get the smaller right padding; tags already
        // added keep their padding.
        if (mIsDeleteMode) {
            // Converts 5dp to pixels for the current screen density.
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    getContext().getResources().getDisplayMetrics());
            // 调整tag内部文本与图标的间距
            tagView.setPadding(tagView.getPaddingLeft(), tagView.getPaddingTop(), right,
                    tagView.getPaddingBottom());
        }

        // A resource id of 0 or less keeps the background the layout gives the view.
        if (data.getBackgroundResId() > 0) {
            tagView.setBackgroundResource(data.getBackgroundResId());
        }

        // A 0 passed for one side leaves that side without an icon.
        if (data.getLeftDrawableResId() > 0 || data.getRightDrawableResId() > 0) {
            // 左右两侧图标必须指定资源大小
            tagView.setCompoundDrawablesWithIntrinsicBounds(data.getLeftDrawableResId(), 0,
                    data.getRightDrawableResId(), 0);
        }

        tagView.setOnClickListener(this);

        addView(tagView);
    }

    /** 追加标签 */
    public void addTag(int id, String title) {
        addTag(id, title, false);
    }

    /** 追加标签 */
    public void addTag(int id, String title, boolean checkable) {
        addTag(new Tag(id, title), checkable);
    }

    /** 追加标签 */
    public void addTag(Tag data) {
        addTag(data, false);
    }

    /** 追加标签 */
    public void addTag(Tag data, boolean checkable) {
        // Adding the data before its view keeps list positions and child indexes matched.
        mTags.add(data);

        inflateTagView(data, checkable);
    }

    /** 追加标签集合 */
    public void addTags(List<Tag> data) {
        addTags(data, false);
    }

    /** 追加标签集合 */
    public void addTags(List<Tag> tags, boolean checkable) {
        for (int i = 0; i < tags.size(); i++) {
            addTag(tags.get(i), checkable);
        }
    }

    public List<Tag> getTags() {
        return mTags;
    }

    /**
     * Finds the child whose view tag equals this Tag, as set during inflation.
     */
    public View getViewByTag(Tag tag) {
        return findViewWithTag(tag);
    }

    /**
     * Removes both the data entry and its view so the two stay in step.
     */
    public void removeTag(Tag tag) {
        mTags.remove(tag);
        removeView(getViewByTag(tag));
    }

    public void setDeleteMode(boolean isDeleteMode) {
        mIsDeleteMode = isDeleteMode;
    }

    public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener listener) {
        mOnTagCheckedChangedListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener l) {
        mOnTagClickListener = l;
    }

    public void setTagViewBackgroundRes(int resId) {
        mTagViewBackgroundResId = resId;
    }

    public void setTagViewTextColorRes(int resId) {
        mTagViewTextColorResId = resId;
    }

    public void setTags(List<? extends Tag> data) {
        setTags(data, false);
    }

    public void setTags(List<? extends Tag> data, boolean checkedEnable) {
        // Clears views and data together, so the new tags start again at index 0.
        removeAllViews();
        mTags.clear();

        for (int i = 0; i < data.size(); i++) {
            addTag(data.get(i), checkedEnable);
        }
    }

}
