/*
 * Checks an 18-character ID number in stages—length, digits, area prefix, birth date, check
 * character—and returns the first failing message, or an empty string when all pass. A birth date
 * that cannot exist throws ParseException instead of returning a message.
 */
package com.melvirix.gamebox.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// 身份证号码校验（18 位，GB 11643 / ISO 7064 校验码）
public class IDCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final String AREAS = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * @return 有效时返回 ""，否则返回错误提示
     * @throws ParseException 出生日期不存在
     */
    public static String IDCardValidate(String id) throws ParseException {
        if (id.length() != 18) return "身份证号码长度应该为18位";
        if (!id.substring(0, 17).matches("\\d{17}")) return "身份证号码除最后一位外都应为数字";
        // The first two digits must appear in AREAS; wrapping both sides in commas stops a code
        // from matching part of a neighbouring entry.
        if (!AREAS.contains("," + id.substring(0, 2) + ",")) return "身份证地区编码错误";

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing makes an impossible date such as the 30th of February throw rather
        // than roll into the next month.
        format.setLenient(false);
        // Characters at index 6 through 13 hold the birth date as yyyyMMdd.
        Date birthday = format.parse(id.substring(6, 14));
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.YEAR, -150);
        // Accepts birthdays from 150 years before now up to the present moment.
        if (birthday.after(new Date()) || birthday.before(earliest.getTime())) return "身份证生日不在有效范围";

        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        // The weighted sum of the first 17 digits modulo 11 indexes CHECK_CODES, so a remainder of
        // 2 requires 'X'; a lowercase x is accepted through toUpperCase.
        if (Character.toUpperCase(id.charAt(17)) != CHECK_CODES.charAt(sum % 11)) return "身份证无效，不是合法的身份证号码";
        return "";
    }
}
