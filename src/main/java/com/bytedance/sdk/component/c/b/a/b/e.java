/*
 * Returns its argument unchanged, so null input comes back as null.
 */
package com.bytedance.sdk.component.c.b.a.b;

/**
 * 字符串解码：本源码中的字符串以明文保存，原样返回
 */
public class e {

    public static String e1648021217704dc(String s) {
        return s;
    }
}
