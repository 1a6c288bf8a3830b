/*
 * Gets upgrade information, either passed in or requested from the server through the
 * communication adapter. It parses named paths out of that text into a table. It then starts the
 * upgrade through a local executable or through a web page. Failures along the way are reported to
 * the user through MessageBox with texts from the resource bundle.
 */
package com.valvovel.img.query.autoupgrade;

import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.http.HTTPCommunicationAdapter;

import java.applet.Applet;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

public class InstallQueryClient
{
	protected static final String INSTALL_EXE="UPGRADE_EXE";
	protected static final String INSTALL_URL="UPGRADE_URL";
	protected static final String INSTALL_WSWING_EXE="UPGRADE_WSWING_EXE";
	protected static final String INSTALL_WSWING_URL="UPGRADE_WSWING_URL";
	
	protected Hashtable m_htUpgatePaths = new Hashtable();
	protected ResourceBundle m_bundle;
	
	public InstallQueryClient( ICommunicationAdapter ca, ResourceBundle bundle, String strUpgradeInfo) throws CancelExecutionException
	{
		m_bundle = bundle;
		
		if( strUpgradeInfo == null)
		{	
			// With no upgrade text given, the server is asked for it. For the result codes listed
			// below, the error-message field of the reply carries the upgrade text.
			IResultInfo	ri = ca.Request( 70, 0,
									";-1;", null, null);
			
			switch( ri.getResultCode())
			{
				case -11:
				case -10:
				case 5:
				case 6:
					strUpgradeInfo = ri.getErrorMsg();
					break;
					
				// Any other result code shows the server's message and aborts construction with
				// CancelExecutionException.
				default:
					MessageBox.showMessage( null,  65537, bundle, ri.getErrorMsg());
					throw new CancelExecutionException();
			}
		}
		
		if( strUpgradeInfo != null)
		{
			parseUpgradePaths( strUpgradeInfo);
		}
	}
	
	/**
	 * A non-HTTP adapter with no applet runs the WSWING executable path. Every other combination
	 * opens the WSWING URL, through the applet when there is one.
	 */
	public void installClient( ICommunicationAdapter ca, Applet applet)
	{
		if( !(ca instanceof HTTPCommunicationAdapter) && applet == null)
		{
			launchUpgradeEXE( (String)m_htUpgatePaths.get( INSTALL_WSWING_EXE));
		}
		else
		{
			launchUpgradeURL( applet, (String)m_htUpgatePaths.get( INSTALL_WSWING_URL));
		}
	}
	
	protected void parseUpgradePaths( String strUpgradeInfo)
	{
		String strParsed = getValue( strUpgradeInfo, INSTALL_EXE);
		
		if( strParsed != null)
			m_htUpgatePaths.put( INSTALL_EXE, strParsed);
		
		strParsed = getValue( strUpgradeInfo, INSTALL_URL);
		
		if( strParsed != null)
			m_htUpgatePaths.put( INSTALL_URL, strParsed);
		
		strParsed = getValue( strUpgradeInfo, INSTALL_WSWING_EXE);
		
		if( strParsed != null)
			m_htUpgatePaths.put( INSTALL_WSWING_EXE, strParsed);
		
		strParsed = getValue( strUpgradeInfo, INSTALL_WSWING_URL);
		
		if( strParsed != null)
			m_htUpgatePaths.put( INSTALL_WSWING_URL, strParsed);
	}

	
	/**
	 * Finds the first "NAME:[" and returns the text up to the next ']'. Example: in
	 * "UPGRADE_URL:[setup/index.html]", the start is moved past the name plus ":[" and
	 * "setup/index.html" is returned. It returns null when the marker or the closing bracket is
	 * missing.
	 */
	protected String getValue( String str, String name)
	{
		int nEndIndex = -1;
		int nStartIndex = str.indexOf( name+':'+'[');
		
		if( nStartIndex != -1)
		{
			nStartIndex += name.length()+2;
			nEndIndex = str.indexOf( ']', nStartIndex);
			
			if( nEndIndex >= 0)
			{
				return str.substring( nStartIndex, nEndIndex);
			}
		}
		
		return null;
	}

	
	/**
	 * Turns the path into a Windows command line and runs it. If the run fails, it retries once
	 * with the path in double quotes. If that also fails, the formatted path is shown in an error
	 * message.
	 */
	protected void launchUpgradeEXE( String
 strInstallPath)
 	{
 		if( strInstallPath == null || strInstallPath.length() == 0)
 		{
 			MessageBox.showMessage( null,  MessageBox.MB_OK | MessageBox.MB_ERROR, m_bundle, m_bundle.getString( "InstallQueryClient.Msg.InvalidUpgradeProgramPath"));
 		}
		else
		{
			 String path = strInstallPath;
			 try
			 {
			 	//Start Install program
				String prefix = "file://";

				if ( path.startsWith(prefix) ) {
					path = path.substring(prefix.length());
					// don't add another prefix to C:\<filename>
					if ( path.charAt(1) != ':' )
						path = "\\\\" + path;
				}

				//if the path contains '/', make sure they are converted to '\'
				path = path.replace('/', '\\');

			 	Runtime rt = Runtime.getRuntime();
			 	try {
			 		rt.exec(path);
			 	} catch (Exception ex) {
			 		ex.printStackTrace();
			 		//retry using "path"
			 		String temp = "\"";
			 		rt.exec( temp + path + temp);
			 	}
			 }
			 catch( Exception ex)
			 {
			 	ex.printStackTrace();
			 	String strMsg = m_bundle.getString( "InstallQueryClient.Msg.FailedToStartUpgradeProgram");
			 	
			 	Object[] aparam = { path};
			 	strMsg = MessageFormat.format( strMsg, aparam);
			 
	            MessageBox.showMessage( null,  MessageBox.MB_OK | MessageBox.MB_ERROR, m_bundle, strMsg);
			 }
		}
	}
	
	protected void launchUpgradeURL( Applet applet, String strPageURL)
	{
		if( strPageURL == null || strPageURL.length() == 0)
		{
			MessageBox.showMessage( null,  MessageBox.MB_OK | MessageBox.MB_ERROR, m_bundle, m_bundle.getString( "InstallQueryClient.Msg.InvalidUpgradeURLPage"));
		}
		else
		{
		  try
		  {
			  //Open upgrade page.
			  if( applet != null )
			  {
				  // A relative page path is resolved against the applet's document base and shown
				  // in the applet's own frame.
				  URL url = new URL( applet.getDocumentBase(), strPageURL ); 
				  applet.getAppletContext().showDocument( url, "_self" );
			  }
			  else
			  {
				  // Without an applet, the URL is handed to the Windows shell's URL handler
				  // through rundll32.
				  String strLogonAgent = "rundll32 url.dll,FileProtocolHandler ";
				  Runtime rt = Runtime.getRuntime();
				  rt.exec( strLogonAgent+strPageURL);
			  }
		  }
		  catch (Exception ex)
		  {
			  String strMsg = m_bundle.getString( "InstallQueryClient.Msg.FailedToStartUpgradeURLPage");
			 	
			  Object[] aparam = { strPageURL};
			  strMsg = MessageFormat.format( strMsg, aparam);
			 
			  MessageBox.showMessage( null,  MessageBox.MB_OK | MessageBox.MB_ERROR, m_bundle, strMsg);
		  }
		}
	}
}
