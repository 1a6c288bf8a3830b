package com.valvovel.img.query.client.lib;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class LoadSaveDocumentUtilities {
	//
	// Methods
	//
  
	/**
	 * loadFileToByteArray
	 * Reads the whole file into a byte array.
	 *
	 */
	public static byte[]
	loadFileToByteArray(
        File fLoad )
      throws IOException {
      byte[] baRval = null;
      FileInputStream fis = null;
      BufferedInputStream bis = null;
      ByteArrayOutputStream baos = null;
      BufferedOutputStream bos = null;
      
      try {
        fis = new FileInputStream( fLoad );
        bis = new BufferedInputStream( fis );
        baos = new ByteArrayOutputStream();
        bos = new BufferedOutputStream( baos );
        {
          final int READ_MAX = 5120;
          int nLen;
          byte[] baTmp = new byte[READ_MAX];
          // read returns -1 only at end of file. A zero-length read is skipped and the loop keeps
          // reading.
          for ( ; (nLen=bis.read(baTmp,0,baTmp.length)) >= 0; ) {
            if ( nLen > 0 )bos.write( baTmp, 0, nLen );
          }
        }
        // The buffered stream must be flushed before toByteArray, or the last partial buffer is
        // lost.
        bos.flush();
        baos.flush();
        // On an IOException, the exception propagates and no partial array is returned.
        baRval = baos.toByteArray();
      }
      finally {
        try {
          if ( bos != null ) bos.close();
          if ( baos != null ) baos.close();
          if ( fis != null ) fis.close();
          if ( bis != null ) bis.close();
        }
        catch ( IOException ex ) {
        } 
      }
      return ( baRval );
    } 

	/**
	 * saveAsByteArrayToFile
	 * Writes the bytes to a temporary file in the target directory,
	 * then replaces the target file with it.
	 *
	 */
	public static void
	saveAsByteArrayToFile(
        String sFileTo,
        byte[] baSave )
      throws IOException {
      FileOutputStream fos = null;
      BufferedOutputStream bos = null;
      
      File fTemp = null;
      try {
        File fTo = new File( sFileTo );
        File[] faTemp = new File[1];
        FileOutputStream[] fosTemp = new FileOutputStream[1];
        // The temporary file is created in the target's own directory, so the rename below stays
        // on the same file system.
        TempFileFactory.createTempFile( fTo.getParent(), "~tm", faTemp, fosTemp );
        fTemp = faTemp[0];
        fos = fosTemp[0];
        bos = new BufferedOutputStream( fos );
        bos.write( baSave, 0, baSave.length );
        bos.flush();
        bos.close();
        bos = null;
        fos.flush();
        fos.close();
        fos = null;
        // The old file is deleted first because renameTo may fail when the target exists. The
        // result of delete is ignored. If renameTo fails, the temporary file is kept and an
        // IOException is thrown.
        fTo.delete();
        if ( !fTemp.renameTo( fTo ) ) {
          File fKept = fTemp;
          fTemp = null;
          throw new IOException( "Could not rename " + fKept + " to " + fTo );
        }
      }
      finally {
        try {
          if ( bos != null ) bos.close();
          if ( fos != null ) fos.close();
        }
        catch ( IOException ex ) {
        } 
        if ( fTemp != null ) {
          // After a successful rename, the temporary path no longer exists and this delete does
          // nothing. If writing failed, it removes the partial temporary file.
          fTemp.delete();
        }
      }
    } 

  }
