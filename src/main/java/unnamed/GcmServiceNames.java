package unnamed;

import com.lanletor.media.gcm.GCMService;

/**
 * Contains gcm service names.
 */
final class GcmServiceNames {
    /**
     * Fully qualified class name of the GCM service.
     */
    static final String serviceClassName = GCMService.class.getName();
}
