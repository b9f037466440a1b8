// Plain stand-in for Umeng's MobclickAgent (analytics): does nothing, no analytics service here.
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
