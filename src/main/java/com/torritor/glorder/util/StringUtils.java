/*
 * Text and number helpers: trimming and parsing decimal strings, rounding amounts to the money or
 * price scale from ConfigManager's config, grouped money output, HTML text conversion and trimmed
 * view text. Money values go through trimTrailingZeros, then BigDecimal division by 1 at the
 * configured scale with half-up rounding, then formatWithThousands for grouped output. formatFloat
 * forces '.' as the decimal separator, so its output does not depend on the device locale.
 */
package com.torritor.glorder.util;

import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.torritor.glorder.config.ConfigManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * float 转String
     */
    public static String floatToString(float f) {
        // Drops the fraction only for whole values, so 3.0f gives "3" and 3.5f gives "3.5".
        int f1 = (int) f;
        if (f - f1 > 0) {
            return "" + f;
        }
        return "" + f1;
    }

    /**
     * 去掉小数点后面多余的0
     */
    public static String trimTrailingZeros(String number) {
        // Commas are removed and zeros trimmed only when the comma or dot is past the first
        // character; "100" stays "100", "2.500" becomes "2.5" and "3.00" becomes "3"; null or
        // empty gives "".
        if (!isEmpty(number)) {
            if (number.indexOf(",") > 0) {//如果包含，号
                number = number.replaceAll(",", "");
            }
            if (number.indexOf(".") > 0) {
                //去掉多余的0
                number = number.replaceAll("0+?$", "");
                //如果最后一位是.则去掉
                number = number.replaceAll("[.]$", "");
            }
            return number;
        } else {
            return "";
        }
    }

    /**
     * Html to Text
     */
    public static String fromHtmlToText(String html) {
        if (html == null) {
            return "";
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    /**
     * replace \n for Html
     */
    public static String formatHtmlText(String content) {

        // Escapes < and > so the HTML parser keeps them as text, and turns newlines and spaces
        // into <br> and &nbsp; so they survive parsing. After parsing, it maps literal
        // backslash-n, doubled quotes and leftover entity names back to characters.
        if (content == null) {
            return "";
        } else {
            return fromHtmlToText(content.replace("<", "&lt;")
                    .replace(">", "&gt;")
                    .replace("\n", "<br>")
                    .replace(" ", "&nbsp;")
            ).replace("\\n", "\n")
                    .replace("''", "'")
                    .replace("<br>", "\n")
                    .replace("<br/>", "\n")
                    .replace("<br />", "\n")
                    .replace("&circ;", "ˆ")
                    .replace("&apos;", "'")
                    .replace("&nbsp;", " ")
                    .replace("&#47;", "/")
                    .replace("&quot;", "\"")
                    .replace("&comma;", ",")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&auml;", "ä");

        }
    }

    /**
     * 格式化带小数位float，返回String
     */
    public static String formatFloat(float f, int decimal) {
        // With decimal 2 the pattern is "0.00", so 3.1f formats as "3.10"; with decimal 0 the
        // pattern is "0" and no dot is printed.
        String decimalPattern = "0.";
        if (decimal == 0) decimalPattern = "0";
        for (int i = 0; i < decimal; i++) {
            decimalPattern += "0";
        }
        DecimalFormat df = new DecimalFormat(decimalPattern);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        return df.format(f);
    }

    /**
     * 按金额小数位数保留小数位
     */
    public static String roundToMoneyLength(String number) {
        String result = trimTrailingZeros(number);
        result = TextUtils.isEmpty(result) ? "0" : result;
        // Rounds half up; with money_length 2, "12.345" gives "12.35", and empty input gives the
        // zero value at that scale.
        return new BigDecimal(result).divide(new BigDecimal("1"), ParseUtils.parseInt(ConfigManager.getConfig().getMoney_length()), BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 格式化金额（带千分位），返回String
     */
    public static String formatMoney(String dMoney) {
        dMoney = trimTrailingZeros(dMoney);
        // Zero, including empty input, which parses to 0, goes straight to roundToMoneyLength,
        // giving "0.00" at scale 2 with no grouping.
        if (ParseUtils.parseFloat(dMoney) == 0) {
            return roundToMoneyLength("0");
        } else {
            BigDecimal decimal = new BigDecimal(dMoney);
            BigDecimal base = new BigDecimal("1");
            String moneyLength = ConfigManager.getConfig().getMoney_length();

            // Rounds to the money scale, then groups, so "1234.567" at scale 2 becomes 1234.57 and
            // then "1,234.57".
            double d = decimal.divide(base, ParseUtils.parseInt(moneyLength), BigDecimal.ROUND_HALF_UP).doubleValue();
            return formatWithThousands(d, moneyLength);
        }
    }

    /**
     * 按单价小数位数保留小数位
     */
    public static String roundToPriceLength(String number) {
        String result = trimTrailingZeros(number);
        result = TextUtils.isEmpty(result) ? "0" : result;
        return new BigDecimal(result).divide(new BigDecimal("1"), ParseUtils.parseInt(ConfigManager.getConfig().getPrice_length()), BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 常规解析，根据金额位数保留小数点
     * 例如1045-> 1,045.00
     * 例如13200-> 13,200.00
     * 例如132045100-> 132,045,100.00
     */
    public static String formatWithThousands(double value, String decimal) {
        String sign = "";
        String prefix = "";
        if (value < 0) {
            sign = "-";
        } else if (value != 0 && value < 0.1) {
            return value + "";
        }
        String plainStr = BigDecimal.valueOf(value).toPlainString();
        // The appended zeros let the suffix take up to 17 places even when the value has fewer
        // fraction digits or no dot.
        String valueStr = (plainStr.contains(".") ? plainStr : plainStr + ".") + "00000000000000000";
        int position = valueStr.lastIndexOf(".");
        // The fraction is cut, not rounded, to decimal places; an empty decimal leaves nothing
        // after the dot.
        String suffix = valueStr.substring(position + 1, position + (TextUtils.isEmpty(decimal) ? 0 : Integer.valueOf(decimal)) + 1);
        // The integer part comes from a cast to long and is grouped in threes; first holds the one
        // or two leading digits, so 1045 gives "1," then "045," and finally "1,045".
        String str = Math.abs((long) value) + "";
        int first = str.length() % 3;
        int size = str.length() / 3;
        if (first > 0) {
            prefix = str.substring(0, first) + ",";
        }
        for (int i = 0; i < size; i++) {
            prefix += str.substring(i * 3 + first, i * 3 + 3 + first) + ",";
        }
        return sign + (prefix.length() > 1 ? prefix.substring(0, prefix.length() - 1) : prefix) + "." + suffix;
    }

    /**
     * float 根据制定小数位保留
     */
    public static String formatFloatWithScale(float number, String scale) {

        return formatFloat(number, ParseUtils.parseInt(scale));
    }

    public static String formatDoubleWithScale(String number, String scale) {
        return formatFloat(ParseUtils.parseFloat(number), ParseUtils.parseInt(scale));
    }

    public static String formatStringWithScale(String number, int scale) {
        return formatFloat(ParseUtils.parseFloat(number), scale);
    }


    /**
     * 乘法
     */
    public static float multiplyFloats(float a, int b, int c) {
        // Builds the BigDecimals from decimal strings so the intermediate products avoid binary
        // float error; c equal to -1 means only a and b are multiplied.
        BigDecimal bigDecimalA = new BigDecimal(Float.toString(a));
        BigDecimal bigDecimalB = new BigDecimal(Integer.toString(b));
        BigDecimal bigDecimalC = new BigDecimal(Integer.toString(c));
        if (c != -1) {
            return bigDecimalA.multiply(bigDecimalB).multiply(bigDecimalC).floatValue();
        } else {
            return bigDecimalA.multiply(bigDecimalB).floatValue();
        }
    }

    public static boolean isEmpty(String string) {
        return TextUtils.isEmpty(string);
    }


    /**
     * Whitespace-only text counts as empty; unlike getEditTextText, this needs a non-null
     * editText.
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static boolean isValidEmail(String email) {
        // The local part is runs of letters or digits, each optionally followed by '-', '|' or
        // '.', and it ends in a letter or digit. Each domain label allows one inner hyphen group,
        // followed by a top-level part of two or more letters.
        String str = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern r = Pattern.compile(str);
        return r.matcher(email).matches();
    }

    public static String getEditTextText(EditText editText) {
        if (editText != null) {
            return editText.getText().toString().trim();
        } else {
            return "";
        }
    }

    public static String getTextViewText(TextView textView) {
        if (textView != null) {
            return textView.getText().toString().trim();
        } else {
            return "";
        }
    }

}
