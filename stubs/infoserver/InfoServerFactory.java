// Stand-in for the information server's factory object (the host program of 002_valvovel's
// generated interfaces, which is not part of this code): an OSCAFactory servant that hands out
// Session objects (category "Session", name = user account) from the users and services it holds.
package infoserver;

import com.valvovel.img.ImplServ.OSCAFactoryPOA;
import com.valvovel.img.ImplServ.OSCAFactoryPackage.connection_failure;
import com.valvovel.img.OCA.OCAs.ERR_DENIED;
import com.valvovel.img.OCA.OCAs.ERR_DISABLED;
import com.valvovel.img.OCA.OCAs.ERR_FAILED;
import com.valvovel.img.OCA.OCAs.ERR_NOT_FOUND;
import com.valvovel.img.OCA.OCAs.ERR_NOT_SUPPORTED;
import com.valvovel.img.OCA.severity;
import java.time.Instant;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class InfoServerFactory extends OSCAFactoryPOA {

    /** One account of the server's user directory. */
    public static class User {
        final String id, name, category, group, address;
        String realName, password;
        LocalDate passwordSet;
        final Map<String, String> credentials = new ConcurrentHashMap<>();

        public User(String id, String name, String realName, String category, String group,
                    String address, String password, LocalDate passwordSet) {
            this.id = id; this.name = name; this.realName = realName; this.category = category;
            this.group = group; this.address = address; this.password = password;
            this.passwordSet = passwordSet;
        }
    }

    static final String VERSION = "3.1";
    static final float SCHEMA = 3.1f;

    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, Float> services = new LinkedHashMap<>();
    final int maxConnects;
    final int passwordMaxAgeDays;
    final Instant started = Instant.now();
    volatile boolean shutdownPending;
    int sessions;

    public InfoServerFactory(int maxConnects, int passwordMaxAgeDays, User... directory) {
        this.maxConnects = maxConnects;
        this.passwordMaxAgeDays = passwordMaxAgeDays;
        services.put("Session", SCHEMA);
        for (User u : directory)
            users.put(u.name, u);
    }

    /** Activates a factory on the ORB's root POA and returns its stringified reference. */
    public static String serve(ORB orb, InfoServerFactory factory) throws Exception {
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        root.the_POAManager().activate();
        return orb.object_to_string(root.servant_to_reference(factory));
    }

    static connection_failure failure(short err, String reason) {
        return new connection_failure(err, severity.sev_error, reason);
    }

    User findUser(String name, String category) {
        User u = users.get(name);
        return u != null && (category == null || category.equalsIgnoreCase(u.category)) ? u : null;
    }

    synchronized void sessionEnded() {
        sessions--;
    }

    public org.omg.CORBA.Object newService(String serviceCategory, String serviceName) throws connection_failure {
        if (shutdownPending)
            throw failure(ERR_DISABLED.value, "server shutdown pending");
        if (!services.containsKey(serviceCategory))
            throw failure(ERR_NOT_FOUND.value, "no service category " + serviceCategory);
        User user = users.get(serviceName);
        if (user == null)
            throw failure(ERR_NOT_FOUND.value, "no user " + serviceName);
        synchronized (this) {
            if (sessions >= maxConnects)
                throw failure(ERR_DENIED.value, "all " + maxConnects + " connections in use");
            sessions++;
        }
        try {
            return _poa().servant_to_reference(new InfoServerSession(this, user));
        } catch (Exception e) {
            sessionEnded();
            throw failure(ERR_FAILED.value, e.toString());
        }
    }

    public String versionInfo() {
        return "information server stand-in " + VERSION + ", started " + started + ", "
                + currentConnects() + " of " + maxConnects + " connections";
    }

    public String getVersion() {
        return VERSION;
    }

    public String startTime() {
        return started.toString();
    }

    public float getOCASchema() {
        return SCHEMA;
    }

    public boolean isServerReady() {
        return !shutdownPending;
    }

    public boolean isServerShutdownPending() {
        return shutdownPending;
    }

    public org.omg.CORBA.Object newBrowser(String namespace, String objectName) throws connection_failure {
        throw failure(ERR_NOT_SUPPORTED.value, "no browser in namespace " + namespace);
    }

    public void killServer(short flags) {
        shutdownPending = true;
    }

    public boolean isShareable() {
        return true;
    }

    public boolean isTerminateOnIdle() {
        return false;
    }

    public int maxConnects() {
        return maxConnects;
    }

    public synchronized int currentConnects() {
        return sessions;
    }

    public String[] getServices() {
        return services.keySet().toArray(new String[0]);
    }

    public float getServiceSchema(String serviceName) throws connection_failure {
        Float schema = services.get(serviceName);
        if (schema == null)
            throw failure(ERR_NOT_FOUND.value, "no service " + serviceName);
        return schema;
    }

    public org.omg.CORBA.Object[] newServices(String[] serviceCategories, String[] serviceNames) throws connection_failure {
        if (serviceCategories.length != serviceNames.length)
            throw failure(ERR_FAILED.value, serviceCategories.length + " categories for " + serviceNames.length + " names");
        org.omg.CORBA.Object[] result = new org.omg.CORBA.Object[serviceNames.length];
        for (int i = 0; i < result.length; i++)
            result[i] = newService(serviceCategories[i], serviceNames[i]);
        return result;
    }
}
