// info of phone.php?app=apply&act=goodsTicketDetail (ApiService.goodsTicketDetail)
package com.android.bsch.lhproject.model;

/**
 * Combines a goods ticket, a qrCode string and the shop where the ticket applies. GoodsTicket is
 * read-only, while Shop has a setter for every field, so its values can be filled or replaced one
 * at a time after creation. Neither the outer class nor its nested types implement Serializable.
 */
public class GoodsTicketDetailModel {
    private GoodsTicket goods_ticket;
    private String qrCode;
    private Shop shop;
    public GoodsTicket getGoods_ticket() { return goods_ticket; }
    public String getQrCode() { return qrCode; }
    public Shop getShop() { return shop; }

    /**
     * Ticket data: material name and code, num, status, licence and hjuser_id. Num and status are
     * strings, so callers compare or parse them as text.
     */
    public static class GoodsTicket {
        private String material_name;
        private String num;
        private String status;
        private String material_code;
        private String licence;
        private String hjuser_id;
        public String getMaterial_name() { return material_name; }
        public String getNum() { return num; }
        public String getStatus() { return status; }
        public String getMaterial_code() { return material_code; }
        public String getLicence() { return licence; }
        public String getHjuser_id() { return hjuser_id; }
    }

    /**
     * Location and contact data for one shop. Lat and lng are strings and must be parsed as
     * numbers before any distance or coordinate math.
     */
    public static class Shop {
        private String shop_id;
        private String shop_logo;
        private String shop_name;
        private String distance;
        private String score;
        private String addr;
        private String city;
        private String lat;
        private String lng;
        private String ctel;
        public String getShop_id() { return shop_id; }
        public String getShop_logo() { return shop_logo; }
        public String getShop_name() { return shop_name; }
        public String getDistance() { return distance; }
        public String getScore() { return score; }
        public String getAddr() { return addr; }
        public String getCity() { return city; }
        public String getLat() { return lat; }
        public String getLng() { return lng; }
        public String getCtel() { return ctel; }
        /**
         * Setters store values as given, with no checks. A caller can build a complete Shop by
         * calling each of the ten setters; a partly filled Shop leaves the remaining fields null.
         */
        public void setShop_id(String shop_id) { this.shop_id = shop_id; }
        public void setShop_name(String shop_name) { this.shop_name = shop_name; }
        public void setShop_logo(String shop_logo) { this.shop_logo = shop_logo; }
        public void setAddr(String addr) { this.addr = addr; }
        public void setLat(String lat) { this.lat = lat; }
        public void setLng(String lng) { this.lng = lng; }
        public void setCtel(String ctel) { this.ctel = ctel; }
        public void setDistance(String distance) { this.distance = distance; }
        public void setScore(String score) { this.score = score; }
        public void setCity(String city) { this.city = city; }
    }
}
