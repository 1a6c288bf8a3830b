/*
 * Declares the sixteen operations the factory offers: creating service and browser objects one at
 * a time or in batches, reporting version, start time, schema numbers, readiness, shutdown state,
 * connection counts and service names, and stopping the server. Both OSCAFactoryPOA and the stubs
 * that OSCAFactoryHelper creates implement this set.
 */
package com.valvovel.img.ImplServ;

import org.omg.CORBA.Object;
import com.valvovel.img.ImplServ.OSCAFactoryPackage.connection_failure;

// Interface:  OSCAFactory

public interface OSCAFactoryOperations {
    Object newService(String serviceCategory, String serviceName) throws connection_failure;

    String versionInfo() throws connection_failure;

    String getVersion() throws connection_failure;

    String startTime() throws connection_failure;

    float getOCASchema() throws connection_failure;

    boolean isServerReady() throws connection_failure;

    boolean isServerShutdownPending() throws connection_failure;

    Object newBrowser(String namespace,
                      String objectName) throws connection_failure;

    /**
     * killServer is the only operation that declares no connection_failure.
     */
    void killServer(short flags);

    boolean isShareable() throws connection_failure;

    boolean isTerminateOnIdle() throws connection_failure;

    int maxConnects() throws connection_failure;

    int currentConnects() throws connection_failure;

    String[] getServices() throws connection_failure;

    float getServiceSchema(String serviceName) throws connection_failure;

    Object[] newServices(String[] serviceCategories,
                         String[] serviceNames) throws connection_failure;

}
