package com.valvovel.img.ReportViewer;

/**
 * Holds environment-specific information not available via system properties.
 * <p>
 * Class <code>Environment</code> maintains a collection of environment-specific 
 * facts that viewer components need to know in order to work around environment
 * conditions that otherwise might prevent the viewer from operating correctly;
 * for example, making it impossible to print.  <code>Environment</code> also 
 * maintains static methods that test for some of these problems and return 
 * boolean test results that tell the caller whether a problem actually exists.
 */
public class Environment
{
    /**
     * Finds out whether a scrollbar must be scrolled by full screen in order to move.
     * <p>
     * Some scrollbars scroll per-line by a unit determined by their scrolling Component.
     * The component, for example, might determine number of pixels in a line and return
     * that when the scrollbar is pressed along an arrow; more commonly, it might return
     * a fixed amount.
     * <p>
     * Widgets that are not able to size their per-line scroll amount exactly on one line
     * must suffer a dead-reckoning implementation that causes them to scroll a full
     * screen length per line scroll request.  This method finds out whether the broken
     * response of some platforms to line-scroll requests is present.
     *
     * @return <code>true</code> if line-scrolling scrollbar responses hang and full-length response required; else,
     * returns <code>false</code>
     *
     * @see	    MultiPageViewer
     * @see	    TextViewer
     */
    public static boolean doesNotScrollByALine()
    {
        // Only the exact version string "1.0.2" from these two vendors counts; another 1.0.x
        // release, such as "1.0.1", reports false.
        if ( (   System.getProperty("java.vendor").equals("Microsoft Corp.")
              && System.getProperty("java.version").equals("1.0.2")
             )
            ||
             (   System.getProperty("java.vendor").equals("Sun Microsystems Inc.")
              && System.getProperty("java.version").equals("1.0.2")
             )
           )
        {
            return true;
        }
 
        return false;
    }
    
    /**
     * Determines whether scrolling Panel allows page-end line to be scrolled out of view.
     * <p>
     * Some scrolling code allows the last line in a page to be scrolled out of view.
     * This method allows the calling method to know whether this has occurred so that
     * it can correct for the error if necessary.
     *
     * @return <code>true</code>  if the scrolling panel permits the bottom-most line in a scroll clip rectangle to be scrolled out of view; otherwise, returns <code>false</code>.
     * 
     * @see	    MultiPageViewer
     */
    public static boolean scrollRangeExcludesVisiblePart()
    {
        // Any vendor whose version begins with "1.0" qualifies. The two 1.1 cases need the exact
        // string "1.1", so "1.1.4" from those vendors reports false.
        if ( isJava10x() ||
             ( System.getProperty("java.vendor").equals("Microsoft Corp.") &&
               System.getProperty("java.version").equals("1.1") ) ||
             ( System.getProperty("java.vendor").equals("Netscape Communications Corporation") &&
               System.getProperty("java.version").equals("1.1") ) ) 
        {
             return true;
        }
 
        return false;
    }

    /**
     * Determines whether the Scrollbar moves while its thumb is dragged.
     * <p>
     * Some environments omit repainting a Scrollbar while moving its thumb.  This method
     * allows the environment to be tested so that the calling method may correct the 
     * omission if necessary.
     *
     * @return <code>true</code>	if the scrollbar doesn't move visually if the thumb is manually dragged; else returns <code>false</code>.
     *
     * @see	    MultipageViewerPane
     * @see	    MultipageViewerPanel
     * @see	    MultipageViewer 
     */
    public static boolean doesNotUpdateScrollBar()
    {
        // Matches any Sun version string that begins with "1.1.3", including ones with a suffix
        // after it.
        if ( (   System.getProperty("java.vendor").equals("Sun Microsystems Inc.")
              && System.getProperty("java.version").startsWith("1.1.3")
             )
           )
        {
            return true;
        }
 
        return false;
    }

    /**
     * Discovers whether garbage collection is suspended.
     * <p>
     * Some environments don't garbage-collect when asked to.  If the caller will 
     * otherwise frequently collect garbage, then it may be advisable in such an
     * environment to avoid those calls.  If the environment does support GC, then
     * the caller may wish to collect garbage frequently in order to get optimum
     * performance.
     *
     * @return <code>true</code>  if garbage collection doesn't work; else returns <code>false</code>.
     */
    public static boolean cannotCollectGarbage()
    {
        if (System.getProperty("java.vendor").equals("Netscape Communications Corporation") 
            && isJava10x())
            return true;

        return false;
    }

    /**
     * Detects Screen round-off error bug during printing or print preview.
     * <p>
     * This method identifies environments with page resolution problems while printing
     * so that the program may compensate as appropriate.
     *
     * @return <code>true</code>  if the environment has the described problem; else <code>false</code>.
     */
    public static boolean hasPrintPageResolutionBug()
    {
        // compareTo compares the version strings character by character, not as numbers. "1.0.2",
        // "1.1.4" and "1.1.5" count as at or below "1.1.5"; "1.1.6" does not.
        if ( (   System.getProperty("java.vendor").equals("Sun Microsystems Inc.") 
              && System.getProperty("java.version").compareTo("1.1.5") <= 0)
             ||  
             ( System.getProperty("java.vendor").equals("Netscape Communications Corporation") 
                   && System.getProperty("java.version").compareTo("1.1.5") <= 0) )             
        {
            return true;
        } 
        
        return false;
    }
    
    /**
     * Detects Overhead creating fonts
     * 
     * @return <code>true</code>  if the environment has the described problem; else <code>false</code>.
     */
    public static boolean hasOverheadCreatingFontObject()
    {
        // The version is not checked, so every release from these two vendors reports true.
        if ( (   System.getProperty("java.vendor").equals("Netscape Communications Corporation") 
              || System.getProperty("java.vendor").equals("Sun Microsystems Inc.")))
            return true;

        return false;
    }
    
    /**
     * Detects Margin Printing
     * 
     * @return <code>true</code>  if printing includes the margin; else <code>false</code>.
     */
    public static boolean printIncludeMargin()
    {
        // The default here is true: any vendor not listed, including an unknown one, is assumed to
        // print the margin.
        if ( System.getProperty("java.vendor").equals("Sun Microsystems Inc.") 
             || System.getProperty("java.vendor").equals("Symantec Corporation"))
            return false;

        return true;
    }
    
    /**
     * Detects scaling problem
     * <p>
     * Microsoft JVM on x86 cannot draw scaled images correctly during printing.
     * 
     * @return <code>true</code>  if the environment has the described problem; else <code>false</code>.
     */
    public static boolean cannotDoScaledDrawingDuringPrinting()
    {
        // Needs the exact architecture string "x86"; any other os.arch value reports false.
        if ( System.getProperty("java.vendor").equals("Microsoft Corp.") &&
             System.getProperty("os.arch").equals("x86"))            
            return true;
        return false;
    }


    /**
     * Finds out whether Java version is 1.0.x.
     *
     * @return <code>true</code>  if the java version is roughly 1.0.x; else <code>false</code>.
     */
    public static boolean isJava10x()
    {
        return System.getProperty("java.version").startsWith("1.0");
    }


    /**
     * Finds out whether AWT version is 1.0.x.
     * <p>
     * The AWT version is deduced from the Java version, vendor and architecture.
     *
     * @return <code>true</code>  if the AWT version is roughly 1.0.x; else <code>false</code>.
     */
    public static boolean isAWT10x()
    {
        String java_version = System.getProperty("java.version");
        // For Netscape, every architecture other than x86 counts as AWT 1.0. On x86, only the
        // versions "1.1", "1.1.1" and "1.1.2" do. For other vendors, only a Java 1.0 version makes
        // this true.
        return  (  isJava10x()
                   || (   System.getProperty("java.vendor").equals("Netscape Communications Corporation") 
                       && (   !System.getProperty("os.arch").equals("x86")
                           || java_version.equals("1.1")
                           || java_version.equals("1.1.1")
                           || java_version.equals("1.1.2")
                           )
                       )
                   );
    }


    /**
     * Null means the answer has not been worked out yet. Once set, this class never clears it, so
     * later calls return the same result. Because the fields are public, assigning null forces the
     * next call to recompute.
     */
    public static Boolean bCanPrint=null;
    public static Boolean bCanWriteFile=null;
    
    /**
     * Finds out whether privilege exists to use the native print service.
     * <p>
     * Some environments do not allow printing without prior explicit
     * permission requests.
     *
     * @return <code>true</code>  if the environment allows printing; otherwise, returns <code>false</code>.
     *
    <pre>	
        if ( Environment.canPrint() ) {
		//do printing
        } 
    </pre>
     */
    public static boolean canPrint()
    {
        // Answer question from prior call if available instead of recomputing it
        
        if ( bCanPrint != null)
        {
            return bCanPrint.booleanValue();
        }
        
        // The AWT 1.0 case is settled first, so no privilege request or security check is made for
        // it.
        if (Environment.isAWT10x())
        {
            // Punt if code uses the 1.0 version of AWT.  
            
            bCanPrint = new Boolean(false);
            return false;
        }
    
        if (System.getProperty("java.vendor").equals("Netscape Communications Corporation"))
        {
            // The following call fails unless the application is granted enough Privileges
            
            try 
            {
                // A granted Netscape privilege returns true at once, without consulting the
                // SecurityManager.
                netscape.security.PrivilegeManager.enablePrivilege("UniversalPrintJobAccess");
                bCanPrint = new Boolean(true);
                return true;
            }
            catch (ThreadDeath e) 
            {
                // ThreadDeath is rethrown so that stopping the thread is not swallowed by the
                // Throwable catch below. It must stay the earlier catch clause.
                throw e;
            }
            catch ( java.lang.Throwable ex) 
            {
                bCanPrint = new Boolean(false);
                return false;
            }
        }

        if (System.getProperty("java.vendor").equals("Microsoft Corp."))
        {
            try 
            {
        	    // Success here does not return. It falls through, so the SecurityManager check
        	    // below must also pass.
        	    com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.PRINTING);
            }
            catch (ThreadDeath e) 
            {
                throw e;
            }
            catch ( java.lang.Throwable ex) 
            {
                bCanPrint = new Boolean(false);
                return false;
            }
        }
    
        SecurityManager sm = System.getSecurityManager();
    
        // No SecurityManager means no restrictions
        
        if (sm == null)
        {
            bCanPrint = new Boolean(true);
    
            return true;
        }

        // Throws exception only if Application doesn't have Permission
        
        try
        {
            // Any Throwable from this check is treated as a refusal and cached as false.
            sm.checkPrintJobAccess();
        } 
        catch (ThreadDeath e) 
        {
            throw e;
        }
        catch ( java.lang.Throwable ex) 
        {
            bCanPrint=new Boolean(false);
            return false;
        }
        
        bCanPrint = new Boolean(true);
    
        return true;
    }


    /**
     * Finds out whether privilege exists to read and write files.
     * <p>
     * Some environments do not allow file access without prior
     * explicit permission requests.
     *
    <pre>	
        if ( Environment.canWriteFile() ) {
		//do file writing
        } 
    </pre>
     *
     * @return <code>true</code>  if the environment allows writing to a file; otherwise, returns <code>false</code>.
     */
    public static boolean canWriteFile() 
    {
        //Answer question from last call if available and not recompute it.
        if( bCanWriteFile != null)
            return bCanWriteFile.booleanValue();
        
        // Both read and write privileges are needed. If the read request fails, the write request
        // is never made and false is cached.
        if ( System.getProperty("java.vendor").equals("Netscape Communications Corporation") ) 
        {
            try 
            {
                // The following calls fail unless the application is granted these Privileges.
                
                netscape.security.PrivilegeManager.enablePrivilege("UniversalFileRead");
                netscape.security.PrivilegeManager.enablePrivilege("UniversalFileWrite");
                bCanWriteFile = new Boolean(true);
                return true;
            }
            catch (ThreadDeath e) 
            {
                throw e;
            }
            catch ( java.lang.Throwable ex) 
            {
                bCanWriteFile = new Boolean(false);
                return false;
            }
        }
        
        if (System.getProperty("java.vendor").equals("Microsoft Corp.")) 
        {
            try 
            {
                com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.FILEIO);
                com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.USERFILEIO);
            }
            catch (ThreadDeath e) 
            {
                throw e;
            }
            catch ( java.lang.Throwable ex) 
            {
                bCanWriteFile = new Boolean(false);
                return false;
            }
        }

        SecurityManager sm = System.getSecurityManager();
    
        // No SecurityManager means no restrictions
        if (sm == null) 
        {
            bCanWriteFile = new Boolean(true);
            return true;
        }
        try 
        {
            // The names are only checked against the policy and are relative paths. No file is
            // created or opened.
            sm.checkRead("CheckRead.tmp"); // (Fake file just to have one to throw at us)
            sm.checkWrite("CheckWrite.tmp"); // (Fake file just to have one to throw at us)
        }
        catch (ThreadDeath e) 
        {
            throw e;
        }
        catch ( java.lang.Throwable ex) 
        {
            bCanWriteFile = new Boolean(false);
            return false;
        }
        
        bCanWriteFile = new Boolean(true);
    
        return true;
    }


    /**
     * Invalidates any cached knowledge of Component's dimensions.  
     *
     * @param	cRock	    Component to invalidate.
     */
    public static void invalidateComponent(java.awt.Component cRock)
    {
        if (isJava10x()) 
        { 
            cRock.invalidate();
        } 
        else
        {
            cRock.invalidate();
        } 
    }
}
