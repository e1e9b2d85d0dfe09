// info of phone.php?app=cart&act=orderConfirmNewV2 (ApiService.orderConfirmNewV2); passed on as Intent extra GOODS
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * One confirmation payload: goods, licences, cards, addresses, company contact and balance
 * figures. It and every nested type are Serializable, so the whole tree serializes as one unit;
 * adding a nested type that is not Serializable would make that fail.
 */
public class OrderConfirmNewModel implements Serializable {
    /**
     * goods has a setter, so a caller can replace the whole list, for example after editing
     * quantities, before passing the object on.
     */
    private List<Goods> goods;
    private List<Licences> licences;
    private List<Card> card;
    private List<AddrInfo> addrInfo;
    private CompanyInfo company_info;
    private String hjuser_id;
    private String amount;
    private String distributionType;
    /**
     * The coin and point figures are all strings, so any sum, such as an amount of "100" less a
     * coin_deduction of "5", needs parsing first.
     */
    private String coin_balance;
    private String coin_deduction;
    private String coin_use;
    private String point_deduction;
    private String point_use;
    public List<Goods> getGoods() { return goods; }
    public void setGoods(List<Goods> goods) { this.goods = goods; }
    public List<Licences> getLicences() { return licences; }
    public List<Card> getCard() { return card; }
    public List<AddrInfo> getAddrInfo() { return addrInfo; }
    public CompanyInfo getCompany_info() { return company_info; }
    public String getHjuser_id() { return hjuser_id; }
    public String getAmount() { return amount; }
    public String getDistributionType() { return distributionType; }
    public String getCoin_balance() { return coin_balance; }
    public String getCoin_deduction() { return coin_deduction; }
    public String getCoin_use() { return coin_use; }
    public String getPoint_deduction() { return point_deduction; }
    public String getPoint_use() { return point_use; }
    /**
     * Goods allow price, quantity and max_discount to be changed in place, while type can be set
     * but not read here.
     */
    public static class Goods implements Serializable {
        private String id;
        private String shop_id;
        private String title;
        private String url;
        private String price;
        private String quantity;
        private String max_discount;
        private String type;
        /**
         * includes nests one more level, so the tree runs from the payload to Goods to Includes.
         */
        private List<Includes> includes;
        public String getId() { return id; }
        public String getShop_id() { return shop_id; }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getQuantity() { return quantity; }
        public void setQuantity(String quantity) { this.quantity = quantity; }
        public String getMax_discount() { return max_discount; }
        public void setMax_discount(String max_discount) { this.max_discount = max_discount; }
        public void setType(String type) { this.type = type; }
        public List<Includes> getIncludes() { return includes; }
        /**
         * Includes has setters for num, flag and select, so per-item choices are stored on the
         * object itself as strings rather than booleans, and callers compare their text values.
         */
        public static class Includes implements Serializable {
            private String materiel_name;
            private String img_url;
            private String price;
            private String num;
            private String quanyi_type;
            private String flag;
            private String select;
            public String getMateriel_name() { return materiel_name; }
            public String getImg_url() { return img_url; }
            public String getPrice() { return price; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public String getQuanyi_type() { return quanyi_type; }
            public String getFlag() { return flag; }
            public void setFlag(String flag) { this.flag = flag; }
            public String getSelect() { return select; }
            public void setSelect(String select) { this.select = select; }
        }
    }
    public static class Licences implements Serializable {
        private String id;
        private String licence;
        /**
         * is_defult, spelled as here, is the only settable Licences field, so a caller can move
         * the default mark from one licence to another by setting these strings.
         */
        private String is_defult;
        public String getId() { return id; }
        public String getLicence() { return licence; }
        public String getIs_defult() { return is_defult; }
        public void setIs_defult(String is_defult) { this.is_defult = is_defult; }
    }
    /**
     * Card has getters only; num and quantity are both strings.
     */
    public static class Card implements Serializable {
        private String type;
        private String title;
        private String num;
        private String quantity;
        public String getType() { return type; }
        public String getTitle() { return title; }
        public String getNum() { return num; }
        public String getQuantity() { return quantity; }
    }
    /**
     * AddrInfo and CompanyInfo are reused by OrderConfirmNewModel2, so changing their fields
     * changes both payloads.
     */
    public static class AddrInfo implements Serializable {
        private String addr_id;
        private String name;
        private String tel;
        private String addr;
        public String getAddr_id() { return addr_id; }
        public String getName() { return name; }
        public String getTel() { return tel; }
        public String getAddr() { return addr; }
    }
    public static class CompanyInfo implements Serializable {
        private String contacts;
        private String cmobile;
        private String company_addr;
        public String getContacts() { return contacts; }
        public String getCmobile() { return cmobile; }
        public String getCompany_addr() { return company_addr; }
    }
}
