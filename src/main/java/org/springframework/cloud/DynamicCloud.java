/*
 * Spring Cloud Cloud whose connector hands back the very list this class holds, so a service added
 * through addServiceInfo becomes part of what the connector reports, with no rebuilding of the
 * Cloud.
 */
package org.springframework.cloud;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.cloud.app.ApplicationInstanceInfo;
import org.springframework.cloud.app.BasicApplicationInstanceInfo;
import org.springframework.cloud.service.ServiceInfo;

/**
 * A Cloud whose services are added at run time rather than read from the environment. It lives in
 * this package because Cloud's constructor is package-private.
 */
public class DynamicCloud extends Cloud {
    private final List<ServiceInfo> serviceInfos;

    public DynamicCloud() {
        // A CopyOnWriteArrayList lets services be added while other threads read the list without
        // locking.
        this(new CopyOnWriteArrayList<>());
    }

    private DynamicCloud(List<ServiceInfo> serviceInfos) {
        // The connector always claims a matching cloud and reports a fixed local instance with no
        // properties.
        super(new CloudConnector() {
            @Override
            public boolean isInMatchingCloud() {
                return true;
            }

            @Override
            public ApplicationInstanceInfo getApplicationInstanceInfo() {
                return new BasicApplicationInstanceInfo("local", "local", Collections.emptyMap());
            }

            @Override
            public List<ServiceInfo> getServiceInfos() {
                // The live list is returned, not a copy.
                return serviceInfos;
            }
        }, Collections.emptyList());
        this.serviceInfos = serviceInfos;
    }

    public void addServiceInfo(ServiceInfo serviceInfo) {
        serviceInfos.add(serviceInfo);
    }
}
