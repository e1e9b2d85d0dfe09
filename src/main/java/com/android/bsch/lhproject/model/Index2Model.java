// info of phone.php?app=article&act=index2 (ApiService.index2)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Holds three parts of one response: the default1 list of SetDefaultModel entries, a Whether block
 * and the index list of ArticleModel entries. Only getters exist, so the class never changes them
 * after construction.
 */
public class Index2Model {
    private List<SetDefaultModel> default1;
    private Whether whether;
    private List<ArticleModel> index;
    public List<SetDefaultModel> getDefault1() { return default1; }
    public Whether getWhether() { return whether; }
    public List<ArticleModel> getIndex() { return index; }
    /**
     * Whether carries num and voucher as text, so a count such as "3" has to be parsed before any
     * arithmetic.
     */
    public static class Whether {
        private String num;
        private String voucher;
        public String getNum() { return num; }
        public String getVoucher() { return voucher; }
    }
}
