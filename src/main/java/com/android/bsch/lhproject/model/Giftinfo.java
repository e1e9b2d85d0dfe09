// gift_info of ReceivespreeLi (phone.php?app=gift&act=apply)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Serializable holder of a single specification string, which is null until filled.
 */
public class Giftinfo implements Serializable {
    private String specification;
    public String getSpecification() { return specification; }
}
