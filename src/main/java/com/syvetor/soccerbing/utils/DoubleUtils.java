package com.syvetor.soccerbing.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的浮点数运算: double 先转成十进制(BigDecimal)再计算, 避免二进制误差 (如 0.1 + 0.2).
 */
public class DoubleUtils {
    // 除法默认精度 (小数位数)
    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * v1 / v2, rounded half up to 10 decimals. A divisor of 0 throws ArithmeticException.
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds half up to scale decimals, e.g. round(68.75, 1) = 68.8.
     */
    public static double round(double v, int scale) {
        return div(v, 1, scale);
    }
}
