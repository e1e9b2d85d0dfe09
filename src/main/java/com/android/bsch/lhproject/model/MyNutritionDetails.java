// element of MyNutrition.detail
package com.android.bsch.lhproject.model;

import com.android.bsch.lhproject.adapter.MyNutrientSolutionAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row under a MyNutrition parent. getItemType returns TYPE_LEVEL_1, so the adapter picks the
 * child layout for it.
 */
public class MyNutritionDetails implements MultiItemEntity {
    private String save_date;
    /**
     * is_use is text, not a boolean, so callers compare its string value.
     */
    private String is_use;
    private String modify_time;
    public String getSave_date() { return save_date; }
    public String getIs_use() { return is_use; }
    public String getModify_time() { return modify_time; }
    public int getItemType() { return MyNutrientSolutionAdapter.TYPE_LEVEL_1; }
}
