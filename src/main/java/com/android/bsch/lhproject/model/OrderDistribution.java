/*
 * Groups four MemberOne references, each with its own getter and setter, for the cases listed in
 * the note above.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/*共用分销分享和赠送界面，使用index表示：
 *
 * 0为直接报单
 * 1报单分享
 * 2是服务赠送
 * 3是服务转介
 */
public class OrderDistribution  implements Serializable {
    /**
     * The digit in each field name matches one index in the note, so member2 goes with index 2; a
     * field that is never set stays null.
     */
    private MemberOne member0;
    private MemberOne member1;
    private MemberOne member2;
    private MemberOne member3;

    public MemberOne getMember0() {
        return member0;
    }

    public void setMember0(MemberOne member0) {
        this.member0 = member0;
    }

    public MemberOne getMember1() {
        return member1;
    }

    public void setMember1(MemberOne member1) {
        this.member1 = member1;
    }

    public MemberOne getMember2() {
        return member2;
    }

    public void setMember2(MemberOne member2) {
        this.member2 = member2;
    }

    public MemberOne getMember3() {
        return member3;
    }

    public void setMember3(MemberOne member3) {
        this.member3 = member3;
    }
}
