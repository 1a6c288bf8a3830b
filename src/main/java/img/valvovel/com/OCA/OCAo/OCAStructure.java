/*
 * Declares the remote interface of a structure: access to its connection, name, class and
 * dimensions, locking under an access mode, commit and rollback, and creation of a datafeed. Every
 * operation except free may throw structure_abuse.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.OCAStructurePackage.structure_abuse;

import jacorb.Orb.WString;

public interface OCAStructure
	extends org.omg.CORBA.CORBject
{

    void free ();

    public OCAConnection getConnection()
        throws structure_abuse;
    
    public WString getName()
        throws structure_abuse;

    public str_class getStrClass()
        throws structure_abuse;

    public int getNumDims()
        throws structure_abuse;

    public str_acc_mode[] validAccessModes()
        throws structure_abuse;

    public void lock(str_acc_mode accmode)
        throws structure_abuse;

    public void unlock()
        throws structure_abuse;

    public boolean isLocked()
        throws structure_abuse;

    public str_acc_mode getLockMode()
        throws structure_abuse;

    public void commit()
        throws structure_abuse;

    public void rollback()
        throws structure_abuse;

    public OCADimension[] getDimensions()
        throws structure_abuse;

    public OCADatafeed newDatafeed()
        throws structure_abuse;
    
    /**
     * free$oneway and the ERR_ codes 0 to 2 are interface fields, so they are implicitly public
     * static final.
     */
    boolean free$oneway = true;

    short ERR_UNDEFINED = 0;

    short ERR_STR_NOT_LOCKED = 1;

    short ERR_NO_ACCESS = 2;

}
