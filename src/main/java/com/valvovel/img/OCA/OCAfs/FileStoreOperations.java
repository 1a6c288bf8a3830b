/*
 * Lists the methods a file store offers, which the FileStore reference type extends. Every method
 * except free declares oca_abuse. Paths are passed as strings, named fsurl in most methods.
 * Transfers hand back stream objects: get returns a FileSeqReader, while checkout, put and
 * putUnique return a FileSeqWriter. put and putUnique also report their resulting location through
 * a StringHolder.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.StringHolder;
import com.valvovel.img.OCA.OCAftp.FileSeqReader;
import com.valvovel.img.OCA.OCAftp.FileSeqWriter;
import com.valvovel.img.OCA.oca_abuse;

/**
 * The File store interface methods.
 */
public interface FileStoreOperations
{
  String versionInfo() throws oca_abuse; // management
  String getVersion() throws oca_abuse;
  public float getSchema() throws oca_abuse;
  String getLocalHostname() throws oca_abuse;
  public String getLogicalName() throws oca_abuse;
  String getRootPath() throws oca_abuse;
  public String getTempPath() throws oca_abuse;


  boolean exists(final String fsurl) throws oca_abuse;
  boolean isDir(final String fsurl) throws oca_abuse;
  boolean isFile(final String fsurl) throws oca_abuse;
  FileSeqReader get(final String fsurl) throws oca_abuse;
  FileSeqWriter checkout(final String fsurl, final double fileSize) throws oca_abuse;
  /**
   * assignedFSURL is an out parameter: the caller passes in a holder and reads the result from its
   * value after the call.
   */
  FileSeqWriter put(final String fsurl, final double fileSize, final StringHolder assignedFSURL) throws oca_abuse;
  FileSeqWriter putUnique(final String dstDir, final String prefix, final String suffix, final double fileSize, final StringHolder assignedFSURL) throws oca_abuse;
  void copy(final String srcFSURL, final String dstFSURL, final boolean overWite) throws oca_abuse;
  void remove(final String fsurl) throws oca_abuse;
  FileProp[] listing(final String path) throws oca_abuse;
  int counts() throws oca_abuse;
  int subCounts(final String path, final boolean recursive) throws oca_abuse;
  Int64sWire bytes() throws oca_abuse;
  Int64sWire size(final String path) throws oca_abuse;
  public Int64sWire getLastModifiedTime(final String path) throws oca_abuse;
  public void setLastModifiedTime(final String path, final Int64sWire epoch) throws oca_abuse;
  /**
   * All three holders are out parameters that the call fills in place of a return value.
   */
  void diskUsageInfo(final DoubleHolder totalKbSize, final DoubleHolder usedKbSize, final DoubleHolder freeKbSize) throws oca_abuse;

  public String manageLocalFileReader(final String path) throws oca_abuse;
  public String manageLocalFileWriter(final String dstDir, final String prefix, final boolean asIs) throws oca_abuse;
  public void freeLocalFileReader(final String path) throws oca_abuse;
  public void freeLocalFileWriter(final String path) throws oca_abuse;
  void free();
} // interface FileStoreOperations
