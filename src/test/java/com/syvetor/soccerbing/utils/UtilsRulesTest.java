/*
 * Checks the MD5 digest helpers, the DoubleUtils arithmetic and the PinyinUtils initials on fixed
 * inputs, as static calls with no Android runtime.
 */
package com.syvetor.soccerbing.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The login password digest, the rounding of the statistics and the initials of the following list. */
public class UtilsRulesTest {

    @Test
    public void passwordDigestsAreLowerCaseHex() throws Exception {
        // These are the well-known SHA-1 and MD5 digests of "abc", written in lowercase hex.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", MD5.encryptToSHA("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMD5("abc"));
        // Activity_Login sends md5(md5(sha1(password)) + nonce)
        assertEquals("20e3a9f0c3b3f1fd3c04106fa2bfe481",
                MD5.getMD5(MD5.getMD5(MD5.encryptToSHA("abc")) + "1700000000"));
    }

    @Test
    public void statisticsAreExactDecimalsRoundedHalfUp() {
        assertEquals(68.8, DoubleUtils.round(68.75, 1), 0);
        assertEquals(69.0, DoubleUtils.round(68.75, 0), 0);
        // Plain double arithmetic gives 0.19999999999999998 and 0.30000000000000004 here, so exact
        // results show the helpers work in decimal.
        assertEquals(0.2, DoubleUtils.sub(0.3, 0.1), 0);
        assertEquals(0.3, DoubleUtils.add(0.1, 0.2), 0);
        // Without a scale, div keeps 10 decimals; with a scale it rounds half up, so 2/3 becomes
        // 0.67.
        assertEquals(0.3333333333, DoubleUtils.div(1, 3), 0);
        assertEquals(0.67, DoubleUtils.div(2, 3, 2), 0);
    }

    @Test(expected = ArithmeticException.class)
    public void divisionByZeroThrows() {
        DoubleUtils.div(1, 0);
    }

    @Test
    public void firstSpellTakesThePinyinInitialOfEachHanziAndKeepsAscii() {
        assertEquals("zq", PinyinUtils.getFirstSpell("足球"));
        // ASCII letters and digits pass through with their case kept, and a symbol such as @ is
        // dropped.
        assertEquals("Ab1", PinyinUtils.getFirstSpell("Ab1"));
        assertEquals("", PinyinUtils.getFirstSpell("@"));
    }
}
