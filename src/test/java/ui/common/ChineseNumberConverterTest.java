/*
 * Checks ChineseNumberConverter.convertToChinese, which spells an amount string in Chinese capital
 * numerals with 元, 角 and 分. It covers commas in the input, runs of zeros collapsing to one 零, 万
 * and 亿 grouping, two decimal places, a length limit that returns a message, and
 * NumberFormatException on a non-digit.
 */
package ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ChineseNumberConverterTest {

    @Test
    public void convertsByTheRules() {
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", ChineseNumberConverter.convertToChinese("1,234.56"));
        // zeros collapse to one 零; an empty 万 group adds no 万
        assertEquals("壹仟零伍元", ChineseNumberConverter.convertToChinese("1005"));
        assertEquals("壹佰贰拾万元", ChineseNumberConverter.convertToChinese("1200000"));
        assertEquals("壹亿元", ChineseNumberConverter.convertToChinese("100000000"));
        assertEquals("壹亿零伍万元", ChineseNumberConverter.convertToChinese("100050000"));
        // decimals: 角 and 分 only, zero digits silent
        assertEquals("伍分", ChineseNumberConverter.convertToChinese(".05"));
        // A zero amount gives an empty string, not 零元.
        assertEquals("", ChineseNumberConverter.convertToChinese("0.00"));
        // 17 integer digits is over the limit, which returns this text instead of throwing.
        assertEquals("数值太大无法转换", ChineseNumberConverter.convertToChinese("12345678901234567"));
        assertThrows(NumberFormatException.class, () -> ChineseNumberConverter.convertToChinese("12a"));
    }
}
