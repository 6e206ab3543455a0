/*
 * Returns its argument unchanged, so null input comes back as null.
 */
package com.bytedance.sdk.component.c.a;

/**
 * 字符串解码：本源码中的字符串以明文保存，原样返回
 */
public class l {

    public static String l1648021217706dc(String s) {
        return s;
    }
}
