/*
 * Returns its argument unchanged, so null input comes back as null.
 */
package com.bytedance.sdk.component.c.b;

/**
 * 字符串解码：本源码中的字符串以明文保存，原样返回
 */
public class g {

    public static String g1648021217682dc(String s) {
        return s;
    }
}
