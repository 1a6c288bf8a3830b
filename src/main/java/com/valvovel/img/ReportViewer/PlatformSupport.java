package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.TextComponent;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Java platform support services.
 * Provides information about the Java runtime environment the viewer was
 * started in, such as Java version, or properties of the JVM.
 */
public class PlatformSupport {
    /**
     * Vendor ids are compared exactly against the "java.vendor" property. Version levels are
     * compared against "java.version" by equals, startsWith or string ordering, depending on the
     * method.
     */
    protected final static String SunId = "Sun Microsystems Inc.";
    protected final static String NetscapeId = "Netscape Communications Corporation";
    protected final static String MicrosoftId = "Microsoft Corp.";
    protected final static String Java102Level = "1.0.2";
    protected final static String Java10Level = "1.0";
    protected final static String Java111Level = "1.1.1";
    protected final static String Java112Level = "1.1.2";
    protected final static String Java113Level = "1.1.3";
    protected final static String Java115Level = "1.1.5";
    protected final static String Java11Level = "1.1";
    protected final static String Java12Level = "1.2";
    protected final static String X86ArchId = "x86";

    /**
     * These hold cached results of canPrint and canAccessFiles, where null means not yet checked.
     * Once a value is set the check is never repeated, so assigning null is the only way to force
     * a fresh check.
     */
    public static Boolean printAllowed = null;
    public static Boolean fileAccessAllowed = null;

    /**
     * Returns true if this is <b>Sun or MicroSoft JDK 1.02</b> running.
     *
     * @return <code>true</code> if this is <b>Sun or Microsoft JDK 1.02</b> running.
     *         <code>false</code> otherwise.
     */
    public static boolean isJava102Platform() {
        // Only the exact version "1.0.2" matches, so "1.0.2_01" does not. Since && binds tighter
        // than ||, this reads as (MicrosoftId and 1.0.2) or (SunId and 1.0.2).
        return (System.getProperty("java.vendor").equals(MicrosoftId))
                && System.getProperty("java.version").equals(Java102Level) ||
                System.getProperty("java.vendor").equals(SunId)
                        && System.getProperty("java.version").equals(Java102Level);
    }

    /**
     * Returns true if this is <b>Java 1.0</b>, or Microsoft or Netscape Java
     * reporting version <b>1.1</b>.
     *
     * @return <code>true</code> if this is <b>Java 1.0</b> or Microsoft/Netscape <b>Java 1.1</b>.
     *         <code>false</code> otherwise.
     */
    public static boolean isJava11Platform() {
        // Grouping: isJava10(), or (MicrosoftId and exactly "1.1"), or (NetscapeId and exactly
        // "1.1"). A version such as "1.1.4" does not match.
        return isJava10() ||
                (System.getProperty("java.vendor").equals(MicrosoftId))
                        && System.getProperty("java.version").equals(Java11Level) ||
                System.getProperty("java.vendor").equals(NetscapeId)
                        && System.getProperty("java.version").equals(Java11Level);
    }

    /**
     * Returns true if this is Sun's <b>Java 1.1.3</b> running.
     *
     * @return <code>true</code> if this is <b>Java 1.1.3</b>.
     *         <code>false</code> otherwise.
     */
    public static boolean isSunJava113() {
        // This is a prefix match, so both "1.1.3" and "1.1.3_01" count.
        return System.getProperty("java.vendor").equals(SunId)
                && System.getProperty("java.version").startsWith(Java113Level);
    }

    /**
     * Returns true if this is <b>Java 1.0 on Netscape</b>.
     *
     * @return <code>true</code> if this is <b>Java 1.0 on Netscape</b>.
     *         <code>false</code> otherwise.
     */
    public static boolean isNetscapeJava10() {
        return System.getProperty("java.vendor").equals(NetscapeId)
                && isJava10();
    }

    /**
     * Returns true if this is Sun's <b>Java 1.1.5 or older</b> running,
     * or if Netscape's <b>Java 1.1.5 or older</b> running.
     *
     * @return <code>true</code> if Sun's Java version is 1.1.5 or less,
     * or if Netscape's Java version is 1.1.5 or less.
     *         <code>false</code> otherwise.
     */
    public static boolean isOldSunOrNetscape() {
        // The comparison is lexicographic, not numeric. "1.1", "1.0.2" and "1.1.4" compare <=
        // "1.1.5", while "1.1.6" and "1.2" do not.
        return System.getProperty("java.vendor").equals(SunId)
                && System.getProperty("java.version").compareTo(Java115Level) <= 0
                || System.getProperty("java.vendor").equals(NetscapeId)
                && System.getProperty("java.version").compareTo(Java115Level) <= 0;
    }

    /**
     * Returns true if this is <b>Sun Java 1.2 or later</b> running.
     *
     * @return <code>true</code> if this is <b>Sun Java 1.2 or later</b>.
     *         <code>false</code> otherwise.
     */
    public static boolean isSunJava12OrLater() {
        // The comparison is lexicographic. "1.2" and "1.3.1" compare >= "1.2", while "1.1.8" does
        // not.
        return System.getProperty("java.vendor").equals(SunId)
                && System.getProperty("java.version").compareTo(Java12Level) >= 0;
    }

    /**
     * Returns true if this is <b>Netscape</b> or <b>Sun</b> Java.
     *
     * @return <code>true</code> if this is <b>Netscape</b> or <b>Sun</b> Java.
     *         <code>false</code> otherwise.
     */
    public static boolean isNetscapeOrSun() {
        return System.getProperty("java.vendor").equals(NetscapeId) ||
                System.getProperty("java.vendor").equals(SunId);
    }

    /**
     * Returns true unless this is <b>Symantec Java</b> or <b>Sun Java older than 1.2</b>.
     *
     * @return <code>false</code> if this is <b>Symantec Java</b> or <b>Sun Java older than 1.2</b>.
     *         <code>true</code> otherwise.
     */
    public static boolean isNotSymantecJava() {
        // True for any vendor other than the Symantec id and SunId. For SunId it is true only when
        // the version starts with "1.2".
        return !System.getProperty("java.vendor").equals("Symantec Corporation")
                && (!System.getProperty("java.vendor").equals(SunId) ||
                System.getProperty("java.version").startsWith(Java12Level));
    }

    /**
     * Returns true if this is <b>Microsoft Java x86 version</b> running.
     *
     * @return <code>true</code> if this is <b>Microsoft Java x86 version</b>.
     *         <code>false</code> otherwise.
     */
    public static boolean isMicrosoftX86() {
        return System.getProperty("java.vendor").equals(MicrosoftId)
                && System.getProperty("os.arch").equals(X86ArchId);
    }

    /**
     * Returns true if this is <b>Apple Computer Java version</b> running.
     *
     * @return <code>true</code> if this is <b>Apple Computer Java version</b>.
     *         <code>false</code> otherwise.
     */
    public static boolean isAppleComputer() {
        return System.getProperty("java.vendor").equals("Apple Computer, Inc.");
    }

    /**
     * Same test as isAppleComputer.
     */
    public static boolean isAppleVendor() {
        return System.getProperty("java.vendor").equals("Apple Computer, Inc.");
    }

    /**
     * Returns true if this is <b>Java 1.0</b> running.
     *
     * @return <code>true</code> if this is <b>Java 1.0</b>.
     *         <code>false</code> otherwise.
     */
    public static boolean isJava10() {
        // This is a prefix match. "1.0" and "1.0.2" match, "1.1" does not.
        return System.getProperty("java.version").startsWith(Java10Level);
    }

    /**
     * Returns <code>true</code> if either this is <b>Java 1.0</b> running,
     * or this is <b>Netscape</b> running on a non-x86 platform or with
     * Java version 1.1, 1.1.1 or 1.1.2.
     *
     * @return <code>true</code> if <b>Java 1.0</b> or such a Netscape Java.
     *         <code>false</code> otherwise.
     */
    public static boolean isJava10OrLegacyNetscape() {
        String javaVersion = System.getProperty("java.version");

        // Under NetscapeId, any non-x86 runtime counts whatever its version. On x86 only the exact
        // versions "1.1", "1.1.1" and "1.1.2" count.
        return isJava10() ||
                (System.getProperty("java.vendor").equals(NetscapeId) &&
                        (!System.getProperty("os.arch").equals(X86ArchId) ||
                                javaVersion.equals(Java11Level) || javaVersion.equals(Java111Level) ||
                                javaVersion.equals(Java112Level)));
    }

    /**
     * Returns <code>true</code> if this is <b>Java 1.2 or later</b> running.
     *
     * @return <code>true</code> if this is <b>Java 1.2 or later</b>.
     *         <code>false</code> otherwise.
     */
    public static boolean isJava12OrLater() {
        // True for any version that starts with neither "1.0" nor "1.1", e.g. "1.2" or "1.4.2".
        return !System.getProperty("java.version").startsWith(Java10Level) &&
                !System.getProperty("java.version").startsWith(Java11Level);
    }

    /**
     * Returns true if this is <b>x86 (Intel) Architecture</b> running.
     *
     * @return <code>true</code> if this is <b>x86 (Intel) Architecture</b>.
     *         <code>false</code> otherwise.
     */
    public static boolean isX86Arch() {
        return System.getProperty("os.arch").equals(X86ArchId);
    }

    /**
     * Returns true if current environment permits the running of
     * a print job.
     *
     * @return <code>true</code> if current environment permits printing.
     *         <code>false</code> otherwise.
     */
    public static boolean canPrint() {

        // Returns the cached answer, so the security checks below run at most once while
        // printAllowed stays set.
        if (printAllowed != null)
            return printAllowed.booleanValue();

        // Legacy runtimes are refused without asking any security layer.
        if (isJava10OrLegacyNetscape()) {
            printAllowed = new Boolean(false);
            System.err.println("No printing in Java 1.0.");
            return false;
        }

        if (System.getProperty("java.vendor").equals(NetscapeId)) { // Netscape Security
            try {
                // The vendor security API is reached by reflection, so this class loads on
                // runtimes that lack it. A missing class or method ends in the Throwable handler
                // and is cached as a refusal.
                Class pm = Class.forName("netscape.security.PrivilegeManager");
                Method ep = pm.getMethod("enablePrivilege",
                        new Class[]{String.class});
                // A refused privilege surfaces as an exception from invoke, which the Throwable
                // handler caches as false.
                ep.invoke(null, new Object[]{"UniversalPrintJobAccess"});
                printAllowed = new Boolean(true);
                return true;
            }
            catch (ThreadDeath death) {
                // ThreadDeath is rethrown so a stopped thread still ends instead of being recorded
                // as a print refusal.
                throw death;
            }
            catch (Throwable oops) {
                printAllowed = new Boolean(false);
                System.err.println("Printing not allowed by browser or user.");
                return false;
            }
        }
        else
            if (System.getProperty("java.vendor").equals(MicrosoftId)) { // Microsoft Security
            try {
                Class PermissionIDClass = Class.forName("com.ms.security.PermissionID");
                Field f = PermissionIDClass.getField("PRINTING");
                // PRINTING is a static field, hence get(null).
                Object permission = f.get(null);
                Class PolicyEngineClass = Class.forName("com.ms.security.PolicyEngine");
                Method authorizer = PolicyEngineClass.getMethod("assertPermission",
                        new Class[]{PermissionIDClass});
                authorizer.invoke(null, new Object[]{permission});
                printAllowed = new Boolean(true);
                return true;
            }
            catch (ThreadDeath death) {
                throw death;
            }
            catch (Throwable oops) {
                printAllowed = new Boolean(false);
                System.err.println("Printing not allowed by browser or user.");
                return false;
            }
        }
        else { // Vanilla Java Security
            SecurityManager sm = System.getSecurityManager();
            // With no security manager installed, printing is allowed.
            if (sm == null) {
                printAllowed = new Boolean(true);
                return true;
            }
            else {
                try {
                    // A refusal throws, and the handler below caches it as false.
                    sm.checkPrintJobAccess();
                    printAllowed = new Boolean(true);
                    return true;
                }
                catch (ThreadDeath death) {
                    throw death;
                }
                catch (Throwable oops) {
                    printAllowed = new Boolean(false);
                    System.err.println("Printing not allowed by security manager.");
                    return false;
                }
            }
        }
    }

    /**
     * Returns true if current environment permits file access.
     *
     * @return <code>true</code> if current environment permits file access.
     *         <code>false</code> otherwise.
     */
    public static boolean canAccessFiles() {
        if (fileAccessAllowed != null)
            return fileAccessAllowed.booleanValue();

        // Only Java 1.0 is refused up front here. Unlike canPrint, legacy runtimes under
        // NetscapeId go on to the privilege requests.
        if (isJava10()) {
            fileAccessAllowed = new Boolean(false);
            return false;
        }
        // Java 1.1 or later: Netscape/Microsoft/vanilla security
        if (System.getProperty("java.vendor").equals(NetscapeId)) { // Netscape Security
            try {
                Class pm = Class.forName("netscape.security.PrivilegeManager");
                Method ep = pm.getMethod("enablePrivilege",
                        new Class[]{String.class});
                // All three privileges must be granted. If a later request fails, the earlier ones
                // remain requested but the cached result is false.
                ep.invoke(null, new Object[]{"UniversalFileRead"});
                ep.invoke(null, new Object[]{"UniversalFileWrite"});
                ep.invoke(null, new Object[]{"UniversalPropertyRead"});
                fileAccessAllowed = new Boolean(true);
                return true;
            }
            catch (ThreadDeath death) {
                throw death;
            }
            catch (Throwable oops) {
                fileAccessAllowed = new Boolean(false);
                return false;
            }
        }
        else
            if (System.getProperty("java.vendor").equals(MicrosoftId)) { // Microsoft Security
            try {
                Class PermissionIDClass = Class.forName("com.ms.security.PermissionID");
                Field fileIOField = PermissionIDClass.getField("FILEIO");
                Field userFileIOField = PermissionIDClass.getField("USERFILEIO");
                Class PolicyEngineClass = Class.forName("com.ms.security.PolicyEngine");
                Method authorizer = PolicyEngineClass.getMethod("assertPermission",
                        new Class[]{PermissionIDClass});
                // Both FILEIO and USERFILEIO must be asserted for access to count as allowed.
                authorizer.invoke(null, new Object[]{fileIOField.get(null)});
                authorizer.invoke(null, new Object[]{userFileIOField.get(null)});
                fileAccessAllowed = new Boolean(true);
                return true;
            }
            catch (ThreadDeath death) {
                throw death;
            }
            catch (Throwable oops) {
                fileAccessAllowed = new Boolean(false);
                return false;
            }
        }
        else { // Vanilla Java Security
            SecurityManager sm = System.getSecurityManager();
            if (sm == null) {
                fileAccessAllowed = new Boolean(true);
                return true;
            }
            else {
                try {
                    // These names only probe the security manager; no file is opened or created.
                    sm.checkRead("CheckRead.tmp");
                    sm.checkWrite("CheckWrite.tmp");
                    fileAccessAllowed = new Boolean(true);
                    return true;
                }
                catch (ThreadDeath death) {
                    throw death;
                }
                catch (Throwable oops) {
                    fileAccessAllowed = new Boolean(false);
                    return false;
                }
            }
        }
    }

    /**
     * Invalidate the specified component regardless of Java version
     */
    public static void invalidateComponent(Component comp) {
        if (isJava10())
            comp.invalidate();
        else
            comp.invalidate();
    }

    /**
     * Shows the specified Window regardless of Java version
     */
    public static void showWindow(Window window) {
        if (isJava10OrLegacyNetscape())
            window.show();
        else
            window.show();
    }

    /**
     * Hide the specified Window regardless of Java version
     */
    public static void hideWindow(Window window) {
        if (isJava12OrLater())
            window.hide();
        else
            window.hide();
    }

    /**
     * Dispose the specified Window regardless of Java version
     */
    public static void disposeWindow(Window window) {
        if (isJava12OrLater())
            window.dispose();
        else
            window.dispose();
    }

    /**
     * Set the given component's text regardless of Java version
     */
    public static void setComponentText(TextComponent comp, String text) {
        if (isJava10())
            comp.setText(text);
        else
            comp.setText(text);
    }

    /**
     * Set the given component's font regardless of Java version
     */
    public static void setComponentFont(Component comp, Font font) {
        if (isJava12OrLater())
            comp.setFont(font);
        else
            comp.setFont(font);
    }

    /**
     * Set the given component's background color regardless of Java version
     */
    public static void setComponentBackground(Component comp, Color col) {
        if (isJava12OrLater())
            comp.setBackground(col);
        else
            comp.setBackground(col);
    }

    /**
     * Returns true if graphics filtering is required on this <Graphics> object.
     *
     * @return <code>true</code> if graphics filtering is required
     *         <code>false</code> otherwise.
     */
    public static boolean canFilterGraphics(Graphics g) {
        // Delegates to the single GraphicsSupport chosen for this runtime.
        return GraphicsSupport.getInstance().needsFilter(g);
    }

    /**
     * Returns true if graphics clipping is needed on this <Graphics> object.
     *
     * @return <code>true</code> if graphics clipping is needed, <code>false</code> otherwise.
     */
    public static boolean canHandleGraphics(Graphics g) {
        return GraphicsSupport.getInstance().needsClip(g);
    }

    /**
     * The base strategy answers false for filtering and clipping. The subclasses chosen by
     * getInstance may answer differently.
     */
    public static class GraphicsSupport {
        protected static GraphicsSupport instance = null;

        public static GraphicsSupport getInstance() {
            if (instance == null) {
                // Legacy runtimes get the base class, 1.2 or later gets PrinterGraphicsCheck, and
                // the rest get PrintGraphicsCheck. The choice is made once and then kept.
                instance = PlatformSupport.isJava10OrLegacyNetscape() ? new GraphicsSupport() :
                        (PlatformSupport.isJava12OrLater() ? new PrinterGraphicsCheck() :
                                new PrintGraphicsCheck());
            }
            return instance;
        }

        public boolean needsFilter(java.awt.Graphics g) {
            return false;
        }

        public boolean needsClip(java.awt.Graphics g) {
            return false;
        }

    }

}
