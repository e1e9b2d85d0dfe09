// element of info of phone.php?app=user&act=newMyNutrition (ApiService.myNutrition)
package com.android.bsch.lhproject.model;

import com.android.bsch.lhproject.adapter.MyNutrientSolutionAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Parent row of a two-level expandable list. getItemType reports TYPE_LEVEL_0, so the multi-type
 * adapter draws it with the parent layout, while each MyNutritionDetails child reports
 * TYPE_LEVEL_1.
 */
public class MyNutrition extends AbstractExpandableItem<MyNutritionDetails> implements MultiItemEntity {
    private String title;
    private String num;
    private String detail_use;
    private String trade_time;
    private String use_status;
    private String url;
    /**
     * detail is a plain field, kept apart from any sub-items held by the expandable base class;
     * this class does not copy one into the other.
     */
    private List<MyNutritionDetails> detail;
    public String getTitle() { return title; }
    public String getNum() { return num; }
    public String getDetail_use() { return detail_use; }
    public String getTrade_time() { return trade_time; }
    public String getUse_status() { return use_status; }
    public String getUrl() { return url; }
    public List<MyNutritionDetails> getDetail() { return detail; }
    public int getItemType() { return MyNutrientSolutionAdapter.TYPE_LEVEL_0; }
}
