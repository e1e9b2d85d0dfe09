// info of phone.php?app=article&act=index3 (ApiService.index3): the home tab
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Four sections of one screen. shuffling and recommend have their own types, while function and
 * activity share ActivityModel, so both of those lists are read the same way.
 */
public class NewMainFragmentModel {
    private List<ShufflingModel> shuffling;
    private List<ActivityModel> function;
    private List<ActivityModel> activity;
    private RecommendmentModel recommend;
    public List<ShufflingModel> getShuffling() { return shuffling; }
    public List<ActivityModel> getFunction() { return function; }
    public List<ActivityModel> getActivity() { return activity; }
    public RecommendmentModel getRecommend() { return recommend; }
    /**
     * ShufflingModel is ActivityModel plus img_type. The shared fields have the same names, but
     * the two classes are unrelated types, so code handling both has to be written twice.
     */
    public static class ShufflingModel {
        private String img;
        private String img_type;
        private String url;
        private String key_en;
        /**
         * need_login is a string flag read by callers; nothing here interprets it.
         */
        private String need_login;
        public String getImg() { return img; }
        public String getImg_type() { return img_type; }
        public String getUrl() { return url; }
        public String getKey_en() { return key_en; }
        public String getNeed_login() { return need_login; }
    }
    public static class ActivityModel {
        private String img;
        private String url;
        private String key_en;
        private String need_login;
        public String getImg() { return img; }
        public String getUrl() { return url; }
        public String getKey_en() { return key_en; }
        public String getNeed_login() { return need_login; }
    }
    /**
     * recommend is a single object whose value list holds the items. Reaching an item takes
     * getRecommend().getValue().get(i), and either step can return null.
     */
    public static class RecommendmentModel {
        private List<ValueModel> value;
        public List<ValueModel> getValue() { return value; }
        public static class ValueModel {
            private String img;
            private String title;
            /**
             * price and salesVolume are text, and goods_id and shop_id are kept as separate
             * strings.
             */
            private String price;
            private String salesVolume;
            private String goods_id;
            private String shop_id;
            public String getImg() { return img; }
            public String getTitle() { return title; }
            public String getPrice() { return price; }
            public String getSalesVolume() { return salesVolume; }
            public String getGoods_id() { return goods_id; }
            public String getShop_id() { return shop_id; }
        }
    }
}
