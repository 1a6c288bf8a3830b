// Example for the information-server stand-in (InfoServerFactory, InfoServerSession): serves the
// factory from one ORB on this machine and calls it from a second ORB through the generated stubs
// over IIOP. Usage: InfoServerExample [host], host defaulting to the loopback address (127.0.0.1).
package infoserver;

import com.valvovel.helper.ORBHelper;
import com.valvovel.img.ImplServ.OSCAFactory;
import com.valvovel.img.ImplServ.OSCAFactoryHelper;
import com.valvovel.img.ImplServ.OSCAFactoryPackage.connection_failure;
import com.valvovel.img.OCA.OCAs.Session;
import com.valvovel.img.OCA.OCAs.SessionHelper;
import java.net.InetAddress;
import java.time.LocalDate;
import java.util.Properties;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;

public class InfoServerExample {

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : InetAddress.getLoopbackAddress().getHostAddress();
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", host);
        ORB server = ORB.init(new String[0], props);
        ORB client = ORBHelper.init(new String[0], props);
        try {
            InfoServerFactory standIn = new InfoServerFactory(4, 90,
                    new InfoServerFactory.User("u1", "alice", "Alice Example", "Enterprise", "Administrators",
                            "alice@localhost", "secret1", LocalDate.now().minusDays(30)));
            String ior = InfoServerFactory.serve(server, standIn);
            new Thread(server::run, "served ORB").start();

            OSCAFactory factory = OSCAFactoryHelper.narrow(client.string_to_object(ior));
            System.out.println("services: " + String.join(", ", factory.getServices()));
            Session session = SessionHelper.narrow(factory.newService("Session", "alice"));
            StringHolder name = new StringHolder(), real = new StringHolder(),
                    category = new StringHolder(), group = new StringHolder();
            int status = session.GetUserInfo(name, real, category, group);
            System.out.println("GetUserInfo status " + status + ": " + name.value + " (" + real.value + "), "
                    + category.value + "/" + group.value + "; connections " + factory.currentConnects());
            try {
                factory.newService("Session", "nobody");
            } catch (connection_failure e) {
                System.out.println("connection_failure " + e.errNum + ": " + e.reason);
            }
            session.UserLogoff();
        } finally {
            client.destroy();
            server.shutdown(true);
            server.destroy();
        }
    }
}
