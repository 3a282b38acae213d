/*
 * Turns an amount string, optionally with thousands commas, into uppercase Chinese currency words.
 * convertToChinese splits the text at the first dot. It spells the integer digits with position
 * units from UNITS, then adds at most two fraction digits with 角 and 分. toDigitArray turns both
 * parts into per-digit int arrays.
 */
package ui.common;

public class ChineseNumberConverter {

    //大写中文数字
    public static final String[] DIGITS = {
            "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"
    };

    //单位
    public static final String[] UNITS = {
            "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "万", "拾", "佰", "仟"
    };

    //小数单位
    public static final String[] DECIMAL_UNITS = {
            "角", "分"
    };

    public static String convertToChinese(String input) {
        String digits[] = DIGITS;
        // 清除千分位
        String amount = input.replaceAll(",", "");
        //整数部分
        String integral;
        //小数部分
        String decimal;
        // 如果包含小数点，则将其拆分成整数部分和小数部分
        if (amount.indexOf(".") > 0) {
            // A leading dot such as ".5" leaves the integer part empty, so only 伍角 results; with
            // no dot the fraction is empty.
            integral = amount.substring(0, amount.indexOf("."));
            decimal = amount.substring(amount.indexOf(".") + 1);
        } else if (amount.indexOf(".") == 0) {
            integral = "";
            decimal = amount.substring(1);
        } else {
            integral = amount;
            decimal = "";
        }
        // 整数部分为 0 时置空
        if (!integral.equals("") && integral.equals("0"))
            integral = "";
        //整数部分位数
        int integralLen = integral.length();
        // UNITS has 16 positions, so longer integer parts get a fixed message. A lone "0" was
        // already emptied, so "0.5" gives no 元.
        if (integralLen > UNITS.length) {
            System.out.println(amount + ":超出处理能力");
            return "数值太大无法转换";
        }

        String chineseStr;//用来接收转换后的结果
        //将整数部分转为int[]
        int[] integers = toDigitArray(integral);
        //当前位从个位起算的位数
        int zeroSize;
        //记录万位段（万位至千万位）是否有非零数字
        boolean isZeroYiWan = (integralLen > 4 && Integer.parseInt(integralLen > 8 ? integral.substring(integralLen - 8, integralLen - 4) : integral.substring(0, integralLen - 4)) > 0);
        // 将小数部分转为int[]
        int[] decimals = toDigitArray(decimal);

        StringBuilder sb = new StringBuilder();
        StringBuffer integerStr = new StringBuffer("");
        // integersSize - idx - 1 is the digit's position from the ones place. A nonzero digit
        // emits its numeral plus that unit. A zero emits only the section units 万, 亿 or 元, plus 零
        // before a nonzero digit. The 万 at position 5 appears only if that section holds a nonzero
        // digit. For example, "105" gives 壹佰, 零, 伍元.
        for (int idx = 0, integersSize = integers.length; idx < integersSize; idx++) {
            String add = "";
            if (integers[idx] == 0) {
                zeroSize = integersSize - idx;
                if (zeroSize == 13) {
                    add = UNITS[4];
                } else if (zeroSize == 9) {
                    add = UNITS[8];
                } else if (zeroSize == 5 && isZeroYiWan) {
                    add = UNITS[4];
                } else if (zeroSize == 1) {
                    add = UNITS[0];
                }

                // zeroSize > 1 keeps idx + 1 inside the array.
                if (zeroSize > 1 && integers[idx + 1] != 0) {
                    add = add + digits[0];
                }
            }
            if (integers[idx] != 0) {
                add = digits[integers[idx]] + UNITS[integersSize - idx - 1];
            }

            integerStr.append(add);
        }
        chineseStr = sb.append(integerStr.toString())
                .toString();//添加整数部分的字符串
        //组装小数部分的字符串
        StringBuffer decimalStr = new StringBuffer("");
        // Only the first two fraction digits are read, without rounding, and zeros emit nothing:
        // "1.236" gives 壹元贰角叁分.
        for (int i = 0; i < decimals.length && i != 2; i++) {
            String add = decimals[i] == 0 ? "" : digits[decimals[i]] + DECIMAL_UNITS[i];
            decimalStr.append(add);
        }
        chineseStr = sb.append(decimalStr.toString()).toString();
        return chineseStr;
    }


    public static int[] toDigitArray(String amount) {
        int arr[] = new int[amount.length()];
        for (int i = 0; i < amount.length(); i++) {
            // A non-digit character, such as a minus sign, makes parseInt throw
            // NumberFormatException.
            arr[i] = Integer.parseInt(amount.substring(i, i + 1));
        }
        return arr;
    }
}
