package com.valvovel.img.query.client.lib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class TempFileFactory
	{
	//
	// Fields
	//

	protected static Random g_RandomGen = new Random();
	
	//
	// Methods
	//
  
	/**
	 * createTempFile
	 * Creates a new file with a random name in sDir and returns it and
	 * its opened stream in the first element of the given arrays.
	 *
	 */
	public static void
	createTempFile( String sDir, String sPfx, File[] faTemp, FileOutputStream[] fosTemp )
    throws IOException
    {
    if ( (faTemp == null) || (fosTemp == null) )
      throw new IllegalArgumentException();
    // Both arrays need at least one slot, because the results are returned in element 0.
    if ( (faTemp.length < 1) || (fosTemp.length < 1) )
      throw new IllegalArgumentException();
    
    // Reseeding from the clock on every call means two calls in the same millisecond produce the
    // same name sequence. The exists check below handles that collision.
    g_RandomGen.setSeed( System.currentTimeMillis() );
    boolean bFileExists = false;
    do
      {
    		String sTempFileName = sPfx + String.valueOf(g_RandomGen.nextInt()) + ".tmp";
    		File fTemp = new File( sDir, sTempFileName );
        // Names are retried until one is not already present. A file created by another process
        // between this check and the open is not detected.
        bFileExists = fTemp.exists();
        if ( !bFileExists )
          {
          faTemp[0] = fTemp;
          fosTemp[0] = new FileOutputStream( fTemp );
          }
      }
    while ( bFileExists );
    
    }

	/**
	 * getBaseFilename
	 *
	 */
	public static String
	getBaseFilename( String sPathname )
		{
    if ( sPathname != null )
      {
      // Only the platform separator is searched. For example, "a/b/c.txt" on Windows is returned
      // whole.
      int nLastFileSepIndex = sPathname.lastIndexOf( File.separator );
      if ( nLastFileSepIndex < 0 )
        return( sPathname );
      // A path that ends in a separator, such as "dir/", falls through and returns "".
      if ( nLastFileSepIndex < (sPathname.length()-1) )
        return( sPathname.substring(nLastFileSepIndex+1) );
      }
    // Either null or all path
    return( "" );
		}

	}
