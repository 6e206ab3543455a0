package com.bytedance;

/**
 * 标记需要加固保护的方法
 */
public @interface JProtect {
}
