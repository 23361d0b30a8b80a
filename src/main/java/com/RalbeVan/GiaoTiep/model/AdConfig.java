package com.RalbeVan.GiaoTiep.model;

/**
 * One ad setting: the app id, the banner unit id or the interstitial unit id.
 */
public class AdConfig {
    private final String value;

    public AdConfig(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
