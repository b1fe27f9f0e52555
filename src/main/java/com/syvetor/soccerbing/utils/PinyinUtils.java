/*
 * getFirstSpell walks the string one char at a time, asks pinyin4j for lower-case toneless
 * readings of each char above 128, and keeps the first letter of the first reading; the input must
 * not be null.
 */
package com.syvetor.soccerbing.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音 (pinyin4j).
 */
public class PinyinUtils {

    /**
     * 每个字的拼音首字母, 例如 "足球" 得 "zq"; ASCII 字符原样保留, 其余非字母数字的字符被去掉.
     */
    public static String getFirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : chinese.toCharArray()) {
            if (c > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // pinyin4j gives null for a char that isn't a Chinese character, so such a
                    // char adds nothing.
                    if (pinyin != null && pinyin.length > 0) {
                        sb.append(pinyin[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(c);
            }
        }
        // \W also drops ASCII punctuation and spaces: "足球 FC!" becomes "zq FC!" in the loop and
        // "zqFC" here.
        return sb.toString().replaceAll("\\W", "").trim();
    }
}
