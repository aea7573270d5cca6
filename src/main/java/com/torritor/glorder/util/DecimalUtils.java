/*
 * Does decimal arithmetic on numeric strings: each operation passes both operands through
 * trimTrailingZeros, parses them as BigDecimal, computes, and returns BigDecimal.toString(), so
 * callers only ever handle strings. add2, multiply2 and subtract2 treat an empty operand as zero.
 * multiplyWithScale and divideWithModeAndScale instead hand empty operands straight to new
 * BigDecimal, which throws NumberFormatException for them.
 */
package com.torritor.glorder.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

//decimal 加减乘除
public class DecimalUtils {

    /**
     * Strips grouping commas, then trailing zeros and a bare trailing dot, but only when a dot
     * appears after the first character, e.g. "1,234.500" → "1234.500" → "1234.5" and "2.000" →
     * "2." → "2".
     */
    public static String trimTrailingZeros(String input) {
        if (StringUtils.isEmpty(input)) {
            return "";
        }

        if (input.indexOf(",") > 0) {
            input = input.replaceAll(",", "");
        }

        // Without this dot check, the zero-stripping below would turn an integer such as "100"
        // into "1".
        if (input.indexOf(".") > 0) {
            input = input.replaceAll("0+?$", "");//去掉多余的0
            input = input.replaceAll("[.]$", "");//如最后一位是.则去掉
        }

        return input;
    }

    /**
     * 加
     */
    public static String add2(String value1, String value2) {
        value1 = trimTrailingZeros(value1);
        value2 = trimTrailingZeros(value2);
        value1 = TextUtils.isEmpty(value1) ? "0" : value1;
        value2 = TextUtils.isEmpty(value2) ? "0" : value2;
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        BigDecimal b3 = b1.add(b2);
        return b3.toString();
    }

    /**
     * 乘
     */
    public static String multiply2(String value1, String value2) {
        value1 = trimTrailingZeros(value1);
        value2 = trimTrailingZeros(value2);
        value1 = TextUtils.isEmpty(value1) ? "0" : value1;
        value2 = TextUtils.isEmpty(value2) ? "0" : value2;
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        BigDecimal b3 = b1.multiply(b2);
        return b3.toString();
    }

    /**
     * 乘 保留几位小数
     */
    public static String multiplyWithScale(String value1, String value2, int scale) {
        value1 = trimTrailingZeros(value1);
        value2 = trimTrailingZeros(value2);
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // Example: "1.25" × "3" = 3.75, which scale 1 with HALF_UP rounds to "3.8".
        BigDecimal b3 = b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP);
        return b3.toString();
    }

    /**
     * 除
     */
    public static String divide2(String value1, String value2) {
        value1 = trimTrailingZeros(value1);
        value2 = trimTrailingZeros(value2);
        if (TextUtils.isEmpty(value1))
            return "0";
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);

        // When ParseUtils.parseFloat reports the dividend as zero, "0" is returned without
        // dividing, so the divisor is not examined in that case.
        if (ParseUtils.parseFloat(value1) == 0) {
            return "0";
        }
        // Non-terminating results such as 1 / 3 are rounded to DECIMAL128 precision; a divisor of
        // zero throws ArithmeticException.
        BigDecimal b3 = b1.divide(b2, MathContext.DECIMAL128);

        return b3.toString();
    }

    /**
     * 除 向下舍入
     */
    public static String divideDown(String value1, String value2) {
        // Scale 0 with RoundingMode.DOWN truncates toward zero: "7" / "2" gives "3" and "-7" / "2"
        // gives "-3".
        return divideWithMode(value1, value2, RoundingMode.DOWN);
    }

    /**
     * 除
     *
     * @param model   舍入模式
     */
    public static String divideWithMode(String value1, String value2, RoundingMode model) {
        return divideWithModeAndScale(value1,value2,model,0);
    }

    /**
     * 除
     *
     * @param model   舍入模式
     * @param scale 小数位数
     */
    public static String divideWithModeAndScale(String value1, String value2, RoundingMode model,int scale) {
        value1 = trimTrailingZeros(value1);
        value2 = trimTrailingZeros(value2);
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);

        // The quotient has exactly scale decimals, rounded with the given mode, e.g. "10" / "3"
        // with scale 2 and HALF_UP gives "3.33"; a zero divisor throws ArithmeticException.
        return b1.divide(b2,scale,model).toString();
    }

    /**
     * 减
     */
    public static String subtract2(String value1, String value2) {
        value1 = trimTrailingZeros(value1);
        value2 = trimTrailingZeros(value2);
        value1 = TextUtils.isEmpty(value1) ? "0" : value1;
        value2 = TextUtils.isEmpty(value2) ? "0" : value2;
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        BigDecimal b3 = b1.subtract(b2);
        return b3.toString();
    }


}
