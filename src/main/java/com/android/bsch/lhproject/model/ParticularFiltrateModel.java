// info of phone.php?app=oil1&act=particularFiltrate (ApiService.particularFiltrate)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * getName returns the stored list itself, so changes a caller makes to it are seen here.
 */
public class ParticularFiltrateModel {
    private List<String> name;
    public List<String> getName() { return name; }
}
