/*
 * Static probes of the running VM and OS. Version numbers come from a properties object fetched
 * once by reflection and cached, with -1 standing for any missing or unparsable value. File-write
 * permission is likewise checked once against the security manager and cached in a Boolean, where
 * null means not yet checked.
 */
package com.valvovel.img.query.client.lib;

import java.util.Properties;

public class EnvironmentInfo
	{
	//
	// Fields
	//
		static boolean sm_bTriedGetMSVMVersion = false;
		static Properties sm_MSVMVerProperties = null;
    static Boolean bCanWriteFile = null;
 
	//
	// Methods
	//
  
	public static boolean
	isMicrosoftVM()
		{
		return( System.getProperty("java.vendor").equals("Microsoft Corp.") );
		}

	public static int
	getMicorsoftVMMajorVersion()
		{
		return( getIntMSVMVerProperty("MajorVersion") );
		}

	public static int
	getMicorsoftVMMinorVersion()
		{
		return( getIntMSVMVerProperty("MinorVersion") );
		}

	public static int
	getMicorsoftVMBuildNumber()
		{
		return( getIntMSVMVerProperty("BuildIncrement") );
		}
  
	/**
	 * getIntMSVMVerProperty
	 * Returns -1 when the property is missing or not a number.
	 *
	 */
	public static int
	getIntMSVMVerProperty( String sPropName )
		{
		int nRval = -1;
		Properties ver = getMSVMVerProperties();
		if ( ver == null )
			return( nRval );
		try
			{
			String sVal = ver.getProperty(sPropName);
			if ( sVal != null )
				nRval = Integer.parseInt(sVal);
			}
		catch ( NumberFormatException ex )
			{
			}
		return( nRval );
		}
    
	public static Properties
	getMSVMVerProperties()
		{
		// The flag is set before the attempt, so a failed lookup or a different vendor is not
		// retried and null stays cached.
		if ( !sm_bTriedGetMSVMVersion )
			{
			sm_bTriedGetMSVMVersion = true;
			if ( isMicrosoftVM() )
				{
				try
					{
					// Reflection lets this compile and run without the named class present; any
					// failure leaves the properties null.
					sm_MSVMVerProperties = (Properties) Class.forName("com.ms.util.SystemVersionManager")
													.getMethod("getVMVersion",null)
													.invoke(null,null);
					}
				catch ( Exception ex )
					{
					}
				}
			}
		return( sm_MSVMVerProperties );
		}
  
	public static boolean
	isMicrosoftWindows()
		{
    String sOSName = System.getProperty("os.name").toLowerCase();
		if ( sOSName.indexOf("windows") < 0 )
			return( false );
    return( true );
		}
  
	public static boolean
	canWriteFile()
		{
		if ( bCanWriteFile != null )
      return( bCanWriteFile.booleanValue() );
    
    SecurityManager sec = System.getSecurityManager();
    if ( sec == null )
      {
      bCanWriteFile = new Boolean(true);
      return( true );
      }
    try
      {
      sec.checkRead("CheckRead.tmp");
      sec.checkWrite("CheckWrite.tmp");
      bCanWriteFile = new Boolean(true);
      return( true );
      }
    catch ( ThreadDeath td )
      {
      throw td;
      }
    catch ( Throwable t )
      {
      bCanWriteFile = new Boolean(false);
      return( false );
      }
		}

	}
