/*
 * Declares the remote operations on a structure object: identity and dimension queries, a
 * lock/unlock cycle keyed by an access mode, commit and rollback, and creation of datafeeds. Every
 * operation except free may throw structure_abuse. The free$oneway flag marks free as one-way.
 */
package OCA;

import OCA.OCAStructurePackage.structure_abuse;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

public interface OCAStructure
        extends CORBject {

  /**
   * Short error codes, numbered from zero.
   */
  public final static short ERR_UNDEFINED = 0;
  public final static short ERR_STR_NOT_LOCKED = 1;

  // marks free() as a oneway call
  public final static boolean free$oneway = true;

  // methods
  public WString getName() throws structure_abuse;
  public str_class getStrClass() throws structure_abuse;
  public int getNumDims() throws structure_abuse;
  public OCAConnection getConnection() throws structure_abuse;
  public str_acc_mode[] validAccessModes() throws structure_abuse;
  public void lock(str_acc_mode mode) throws structure_abuse;
  public void unlock() throws structure_abuse;
  public boolean isLocked() throws structure_abuse;
  public str_acc_mode getLockMode() throws structure_abuse;
  public void commit() throws structure_abuse;
  public void rollback() throws structure_abuse;
  public OCADimension[] getDimensions() throws structure_abuse;
  public OCADatafeed newDatafeed() throws structure_abuse;
  public void free();
}
