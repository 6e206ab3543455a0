/*
 * Immutable id and name pair for one reason given for not wanting an ad. DislikeManager writes
 * both fields into its report.
 */
package com.bytedance.sdk.openadsdk;

/**
 * 不感兴趣原因
 */
public class FilterWord {

    private final String id;
    private final String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
