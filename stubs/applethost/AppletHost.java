// Stand-in for a browser's applet viewer (JDK 17 has java.applet but no viewer): puts the named
// applet in a frame, with an AppletStub and AppletContext whose parameters come from the command line.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Usage: {@code java applethost.AppletHost AppletClass [name=value ...]}. The parameters
 * {@code width} and {@code height} size the frame; {@code documentbase} and {@code codebase}
 * (URLs) default to the working folder.
 */
public class AppletHost implements AppletStub, AppletContext {
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, InputStream> streams = new HashMap<>();
    private final Vector<Applet> applets = new Vector<>();
    private final URL documentBase;
    private final URL codeBase;
    private boolean active;

    public AppletHost(String[] settings) throws MalformedURLException {
        for (String s : settings) {
            int eq = s.indexOf('=');
            if (eq > 0) params.put(s.substring(0, eq).toLowerCase(), s.substring(eq + 1));
        }
        URL here = new File(".").getAbsoluteFile().toURI().toURL();
        documentBase = params.containsKey("documentbase") ? new URL(params.get("documentbase")) : here;
        codeBase = params.containsKey("codebase") ? new URL(params.get("codebase")) : here;
    }

    /** Creates the applet, puts it in a frame, then calls init and start. */
    public static Applet run(String className, String[] settings) throws Exception {
        AppletHost host = new AppletHost(settings);
        Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
        host.applets.add(applet);
        applet.setStub(host);
        Frame frame = new Frame(className);
        frame.setLayout(new BorderLayout());
        frame.add(applet, BorderLayout.CENTER);
        frame.setSize(host.size("width", 640), host.size("height", 480));
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                frame.dispose();
                System.exit(0);
            }
        });
        applet.init();
        frame.setVisible(true);
        host.active = true;
        applet.start();
        frame.validate();
        return applet;
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: applethost.AppletHost AppletClass [name=value ...]");
            System.exit(2);
        }
        String[] settings = new String[args.length - 1];
        System.arraycopy(args, 1, settings, 0, settings.length);
        run(args[0], settings);
    }

    private int size(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // AppletStub
    public boolean isActive() { return active; }
    public URL getDocumentBase() { return documentBase; }
    public URL getCodeBase() { return codeBase; }
    public String getParameter(String name) { return name == null ? null : params.get(name.toLowerCase()); }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) {}

    // AppletContext
    public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public Applet getApplet(String name) {
        for (Applet a : applets) {
            if (name != null && name.equals(a.getParameter("name"))) return a;
        }
        return null;
    }
    public Enumeration<Applet> getApplets() { return applets.elements(); }
    public void showDocument(URL url) { showDocument(url, "_self"); }
    public void showDocument(URL url, String target) { System.err.println("showDocument(" + target + "): " + url); }
    public void showStatus(String status) { System.err.println("status: " + status); }
    public void setStream(String key, InputStream stream) {
        if (stream == null) streams.remove(key); else streams.put(key, stream);
    }
    public InputStream getStream(String key) { return streams.get(key); }
    public Iterator<String> getStreamKeys() { return Collections.unmodifiableSet(streams.keySet()).iterator(); }
}
