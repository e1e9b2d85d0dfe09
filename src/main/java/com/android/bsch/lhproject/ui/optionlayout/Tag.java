package com.android.bsch.lhproject.ui.optionlayout;

/**
 * One entry of a TagListView: its id (its position in the list), title, checked state and the
 * optional background / side icon resources (0 = none).
 */
public class Tag {
    private int id;
    private String title;
    private boolean checked;
    private int backgroundResId;
    private int leftDrawableResId;
    private int rightDrawableResId;

    public Tag() {
    }

    public Tag(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }
}
