package com.meltatia.ups;

import org.springframework.cloud.Cloud;
import org.springframework.cloud.service.ServiceInfo;

/**
 * Look-ups of user-provided services.
 */
public final class UPSs {

    private UPSs() {

    }

    /**
     * Throws CloudException when the cloud holds no service with that id.
     */
    public static ServiceInfo findRequiredServiceInfoByName(Cloud cloud, String name) {
        return cloud.getServiceInfo(name);
    }
}
