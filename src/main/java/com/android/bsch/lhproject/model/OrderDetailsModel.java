/*
 * Bundles seven package-private strings with plain getters and setters and no logic between them;
 * each starts as null until a setter or same-package code assigns it.
 */
package com.android.bsch.lhproject.model;

public class OrderDetailsModel {
   String ctel;
   String addr;//地址：addr
   String appointment_time;

   /**
    * code, licence and trade_sn are kept as given, with no format or length check.
    */
   String code;
   String licence;

   String shop_name;
   String trade_sn;

   public String getCode() {
      return code;
   }

   public void setCode(String code) {
      this.code = code;
   }

   public String getTrade_sn() {
      return trade_sn;
   }

   public void setTrade_sn(String trade_sn) {
      this.trade_sn = trade_sn;
   }

   public String getLicence() {
      return licence;
   }

   public void setLicence(String licence) {
      this.licence = licence;
   }

   public String getShop_name() {
      return shop_name;
   }

   public void setShop_name(String shop_name) {
      this.shop_name = shop_name;
   }

   public String getCtel() {
      return ctel;
   }

   public void setCtel(String ctel) {
      this.ctel = ctel;
   }

   public String getAppointment_time() {
      return appointment_time;
   }

   public void setAppointment_time(String appointment_time) {
      this.appointment_time = appointment_time;
   }

   public String getAddr() {
      return addr;
   }

   public void setAddr(String addr) {
      this.addr = addr;
   }
}
