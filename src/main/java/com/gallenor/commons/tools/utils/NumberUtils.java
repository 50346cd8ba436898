/*
 * Formats doubles as strings with DecimalFormat patterns, defaulting to two decimals.
 */
package com.gallenor.commons.tools.utils;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * 数字工具类
 */
public class NumberUtils {

    /**
     * 保留两位小数点
     */
    public static String formatNum(double val) {
        // Always two decimals, rounded half-even: 3.14159 gives "3.14" and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        String res = df.format(val);
        return res;
    }

    /**
     * 指定保留位
     */
    public static String formatNum(double val, String regex) {
        // A null or empty pattern falls back to two decimals.
        if (StringUtils.isEmpty(regex)) {
            regex = "#0.00";
        }
        DecimalFormat df = new DecimalFormat(regex);
        String res = df.format(val);
        return res;
    }
}
