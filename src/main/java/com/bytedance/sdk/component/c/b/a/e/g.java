/*
 * The outer method and the nested class's method both return their argument unchanged, null
 * included.
 */
package com.bytedance.sdk.component.c.b.a.e;

/**
 * 字符串解码：本源码中的字符串以明文保存，原样返回
 */
public class g {

    public static String g1648021217653dc(String s) {
        return s;
    }

    public static class a {

        public static String g$a1648021217704dc(String s) {
            return s;
        }
    }
}
