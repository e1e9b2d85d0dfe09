// ApiModel = showapi_res_body of ShowAPI "1072-2" (JuHeApiService.getSechCade1)
package com.android.bsch.lhproject.model;

/**
 * The outer class only groups the two nested types: ApiModel carries the check result and Belong
 * the card type and bank name.
 */
public class AddCardTwiceCheckModel {

    public static class ApiModel {
        private int ret_code;
        private int code;
        private String msg;
        /**
         * Null when the reply has no such object, so check it before reading cardType or bankName.
         */
        private Belong belong;
        public int getRet_code() { return ret_code; }
        public int getCode() { return code; }
        public String getMsg() { return msg; }
        public Belong getBelong() { return belong; }
    }

    public static class Belong {
        private String cardType;
        private String bankName;
        public String getCardType() { return cardType; }
        public String getBankName() { return bankName; }
    }
}
