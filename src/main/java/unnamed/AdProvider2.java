package unnamed;

import java.util.Locale;

/**
 * 广告商
 */
public enum AdProvider2 {

    /**
     * 未知广告
     */
    UNKNOWN,
    AN,
    /**
     * AdMob
     */
    ADMOB,
    /**
     * InMobi
     */
    INMOBI,
    /**
     * 雅虎
     */
    YAHOO;

    /**
     * 根据名字返回相应广告商
     *
     * @param name 名字
     * @return AdProvider2
     */
    public static AdProvider2 fromName(String name) {

        // Upper-cases with the default locale. Empty names, and names matching no constant, give
        // UNKNOWN instead of throwing.
        if (AppUtils.isEmpty(name)) {

            return UNKNOWN;

        } else {

            try {

                return AdProvider2.valueOf(AdProvider2.class, name.toUpperCase(Locale.getDefault()));

            } catch (Exception e) {

                return UNKNOWN;
            }
        }
    }
}
