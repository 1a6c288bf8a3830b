/*
 * Declares the CORBA object reference type for a file store by joining the operations in
 * FileStoreOperations with org.omg.CORBA.Object, and holds a block of short error code constants.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.portable.IDLEntity;

/**
 * File store interface.
 */
public interface FileStore
  extends FileStoreOperations, org.omg.CORBA.Object, IDLEntity
{
  short interface_num = 25;

  // constants associated with errors
  public static final short ERR_UNDEFINED            = 6400;
  public static final short ERR_NO_DISK_SPACE        = 6401;
  public static final short ERR_FILE_NOT_FOUND       = 6402;
  public static final short ERR_BAD_FRSURL           = 6403;
  public static final short ERR_FILESYS_OP_ERROR     = 6404;
  public static final short ERR_NO_OVERWRITE         = 6405;
  public static final short ERR_FAIL_CREATE_DIR      = 6406;
  public static final short ERR_FAIL_CREATE_UNIQUE   = 6407;
  public static final short ERR_ACCESS_DENIED        = 6408;
  public static final short ERR_FAIL_COPY            = 6409;
  /**
   * The numbering jumps from 6409 to 6416 here, and no constants are declared for the values in
   * between.
   */
  public static final short ERR_FAIL_INIT            = 6416;
  public static final short ERR_INTERNAL            = 6417;
  public static final short ERR_OUT_OF_MEMORY       = 6418;
  public static final short ERR_SERVICE_DISABLED    = 6419;


} // interface FileStore
