package com.android.bsch.lhproject.utils.util;

import java.util.regex.Pattern;

public class Licenseplateverification {
    private static final Pattern PLATE = Pattern.compile(
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z]([A-Z0-9]{4}[A-Z0-9挂学警港澳]|[DF][A-Z0-9]{5}|[A-Z0-9]{5}[DF])");

    /** Chinese plate: province abbreviation, letter, then 5 characters (6 for new-energy plates). */
    public static boolean isCarNo(String carNo) {
        return carNo != null && PLATE.matcher(carNo.trim().toUpperCase()).matches();
    }
}
