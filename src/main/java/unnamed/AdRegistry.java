/*
 * Keeps a static set of ad placements whose implementation class loads and extends the base class
 * required by the placement's type. The set is filled once, in the static initializer, and nothing
 * else in the class changes it. createAd instantiates the class of a matching placement, and
 * getPlacementNames builds a comma-joined list of provider names per type and caches it.
 */
package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AdRegistry {

	//a simple static registry that stores Classes of registered SDK providers.
	private static final Set<AdConfig> registeredPlacements = new HashSet<AdConfig>();

	static {
        // Types other than BANNER, INTERSTITIAL and NATIVE leave dataClass null, so those
        // placements are dropped. A class name that cannot be loaded also drops its placement.
        for (AdConfig placement : AdConfig.getAll()) {
			Class<?> dataClass = null;
			switch (placement.type) {
				case BANNER:
					dataClass = BannerAd.class;
					break;
				case INTERSTITIAL:
					dataClass = InterstitialAd.class;
					break;
				case NATIVE:
					dataClass = NativeAdData.class;
					break;
			}
			if (dataClass != null) {
				Class<?> clazz = placement.adClass;
				Class<?> placementClass = null;
				try {
				    placementClass = clazz != null ? clazz : Class.forName(placement.className);
				} catch (ClassNotFoundException ignored) {
				}
				if (placementClass != null &&  dataClass.isAssignableFrom(placementClass)) {
					registeredPlacements.add(placement);
				}
			}
		}
	}

	/**
	 * Returns null when no registered placement has both the provider and the type, or when
	 * creating the instance fails. Exceptions are printed, not thrown. newInstance needs an
	 * accessible no-argument constructor.
	 */
	private static AdProvider findAdClass(AdProvider2 provider, AdType type) {
		try {
		AdConfig placementByNameAndFormat = null;
		for (AdConfig placement : registeredPlacements) {
			if (placement.provider == provider && placement.type == type) {
				placementByNameAndFormat = placement;
				break;
			}
		}
		if (placementByNameAndFormat != null) {
			if (registeredPlacements.contains(placementByNameAndFormat)) {
				Class placementClass = placementByNameAndFormat.adClass != null ? placementByNameAndFormat.adClass
					: Class.forName(placementByNameAndFormat.className);
				return (AdProvider) placementClass.newInstance();
			}
		}
		} catch (Exception e) { e.printStackTrace(); }
		return null;
	}

	public static AdProvider createAd(String string, AdType type) {
	  AdProvider2 format = AdProvider2.fromName(string);
		return findAdClass(format, type);
	}

	private static final Map<AdType, String> placementNamesByFormat = new ConcurrentHashMap<AdType, String>();
	/**
	 * The cached string never goes stale, because registeredPlacements does not change after class
	 * loading. Names come out in HashSet order, which is unspecified.
	 */
	public static String getPlacementNames(AdType format) {
		String str = null;
		if (placementNamesByFormat.containsKey(format)) {
				str = placementNamesByFormat.get(format);
		} else {
			Set<String> providerNames = new HashSet<String>();
			for (AdConfig placement : registeredPlacements) {
				if (placement.type == format) {
					providerNames.add(placement.provider.toString());
				}
			}
			str = AppUtils.join(providerNames, ",");
			placementNamesByFormat.put(format, str);
		}
		return str;
	}

}
