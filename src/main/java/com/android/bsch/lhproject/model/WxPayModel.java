// responseData of ResultModel for WeChat Pay (app_response = the pay request)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Serializable, together with the nested AppResponse, so the whole pay request can travel in an
 * Intent extra or a Bundle.
 */
public class WxPayModel implements Serializable {
    /**
     * Null when the response has no app_response key.
     */
    private AppResponse app_response;
    public AppResponse getApp_response() { return app_response; }
    /**
     * Each field is kept as the String it arrived as, timestamp included; getters do no conversion
     * and return null for a key that was absent.
     */
    public static class AppResponse implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String packagestr;
        private String sign;
        public String getAppid() { return appid; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getPackagestr() { return packagestr; }
        public String getSign() { return sign; }
    }
}
