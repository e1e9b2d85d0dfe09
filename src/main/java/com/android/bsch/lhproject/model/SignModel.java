/*
 * Carries six strings, sign_point, reward_point, point, integration, point_prompting and gration,
 * behind plain accessors. The class is Serializable, so instances can pass through Java object
 * serialization.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class SignModel  implements Serializable {

/**
 * All six values are strings, so adding them needs Integer.parseInt or similar, which throws
 * NumberFormatException on null or non-numeric text.
 */
private String sign_point;
private String reward_point;
private String point;
private String integration;
private String point_prompting;
private String gration;

public String getSign_point() {
    return sign_point;
}

public void setSign_point(String sign_point) {
    this.sign_point = sign_point;
}

public String getReward_point() {
    return reward_point;
}

public void setReward_point(String reward_point) {
    this.reward_point = reward_point;
}

public String getPoint() {
    return point;
}

public void setPoint(String point) {
    this.point = point;
}

public String getIntegration() {
    return integration;
}

public void setIntegration(String integration) {
    this.integration = integration;
}

public String getPoint_prompting() {
    return point_prompting;
}

public void setPoint_prompting(String point_prompting) {
    this.point_prompting = point_prompting;
}

public String getGration() {
    return gration;
}

public void setGration(String gration) {
    this.gration = gration;
}

    /**
     * Quotes every field, so a null prints as 'null' and an empty value as '', which keeps the two
     * apart in logs.
     */
    @Override
    public String toString() {
        return "SignModel{" +
                "sign_point='" + sign_point + '\'' +
                ", reward_point='" + reward_point + '\'' +
                ", point='" + point + '\'' +
                ", integration='" + integration + '\'' +
                ", point_prompting='" + point_prompting + '\'' +
                ", gration='" + gration + '\'' +
                '}';
    }
}
