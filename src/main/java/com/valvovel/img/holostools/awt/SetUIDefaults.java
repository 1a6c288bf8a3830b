package com.valvovel.img.holostools.awt;

/**
 * Loads the UIDefaults-setter subclass matching the running JVM by name, so
 * that only the class suited to that JVM is ever loaded.
 * <p>
 * This mechanism also offers the ability to swap in different classes
 * belonging to a given category (UIDefaults-setters in this case) depending
 * on the JVM actually running.
 */

public abstract class SetUIDefaults {
    
    protected SetUIDefaults() {
        }

    private static SetUIDefaults singleton;

    /**
     * While true, the JVM version and vendor are printed each time the class is initialized.
     */
    private final static boolean DEBUG = true;   
    
    static {
        try {
            String version = System.getProperty("java.version");
            String vendor = System.getProperty("java.vendor");

            if (DEBUG) {
                System.out.println("java.version: " + version);
                System.out.println("java.vendor: " + vendor);
                }
    
            Class aClass;

            // Reads the property again instead of using vendor; a missing java.vendor throws
            // NullPointerException, which the catch below swallows.
            if (System.getProperty("java.vendor").startsWith("Microsoft")) {
                aClass = Class.forName("com.valvovel.img.holostools.awt.MSIESetUIDefaults");
                }
            else {
                aClass = Class.forName("com.valvovel.img.holostools.awt.SunSetUIDefaults");
                }

              // Any failure leaves singleton null, so setUIDefaults will throw
              // NullPointerException later.
              singleton = (SetUIDefaults)aClass.newInstance();
            }
        catch (Exception e) {
            System.out.println("Error loading Loader class: " + e);
            }
       }


    /**
     * May return null if loading failed during class initialization.
     */
    public static SetUIDefaults getSetter() {
        return singleton;  
        }

    /**
     *  Applies the UI defaults of the setter loaded for this JVM.
     */
    public static void setUIDefaults() {
        getSetter().set(); 
        }    

    public abstract void set();

    }
