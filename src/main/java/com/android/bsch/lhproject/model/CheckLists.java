// element of DrivingInfo.checkLists (phone.php?app=car&act=info, ApiService.getPhysicalLists)
package com.android.bsch.lhproject.model;

/**
 * One record: all four fields are strings with no setters, so the reader compares status and
 * formats add_time as text.
 */
public class CheckLists {
    private String exam_img;
    private String add_time;
    private String id;
    private String status;
    public String getExam_img() { return exam_img; }
    public String getAdd_time() { return add_time; }
    public String getId() { return id; }
    public String getStatus() { return status; }
}
