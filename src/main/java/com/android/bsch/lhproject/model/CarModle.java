/*
 * Serializable holder of three car strings, carfdj, carnumber and carcjh, with plain getters and
 * setters; being Serializable lets it travel in an Intent extra or Bundle.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class CarModle implements Serializable {
   private String carfdj;
    private String carnumber;
    private String carcjh;

    public String getCarfdj() {
        return carfdj;
    }

    public void setCarfdj(String carfdj) {
        this.carfdj = carfdj;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public String getCarcjh() {
        return carcjh;
    }

    public void setCarcjh(String carcjh) {
        this.carcjh = carcjh;
    }
}
