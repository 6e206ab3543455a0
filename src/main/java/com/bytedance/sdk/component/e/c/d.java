/*
 * Returns its argument unchanged, so null input comes back as null.
 */
package com.bytedance.sdk.component.e.c;

/**
 * 字符串解码：本源码中的字符串以明文保存，原样返回
 */
public class d {

    public static String d1648021217596dc(String s) {
        return s;
    }
}
