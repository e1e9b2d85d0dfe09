/*
 * Pairs a total_point string with a list of IntegraModelist entries. Nothing here checks that the
 * total agrees with the entries.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

public class IntegraModel implements Serializable{

    private String total_point;
    /**
     * Every element must be serializable for an instance of this class to be written out.
     */
    private List<IntegraModelist> list;

    public String getTotal_point() {
        return total_point;
    }

    public void setTotal_point(String total_point) {
        this.total_point = total_point;
    }

    public List<IntegraModelist> getList() {
        return list;
    }

    public void setList(List<IntegraModelist> list) {
        this.list = list;
    }

}
