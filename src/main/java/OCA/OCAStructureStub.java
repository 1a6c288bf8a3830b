/*
 * Implements OCAStructure on the client side. Each method forwards the call by operation name to
 * the orb together with an argument-type descriptor and a result-type descriptor, then casts or
 * unboxes what comes back. These strings match the ones the skeleton uses. Two-way calls go
 * through orb.invoke and wait for the reply, while free uses orb.send. A SystemException is
 * rethrown as a new SystemException, structure_abuse is rethrown unchanged, and any other
 * UserException is wrapped in a new UserException.
 */
package OCA;

import OCA.OCAStructurePackage.structure_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OCAStructureStub
     extends    Stub
     implements OCAStructure
{
    public String typeId()
    {
        // Must match the skeleton's myType so both sides name the same interface.
        return "OCA.OCAStructure";
    }

    public int getNumDims ()
        throws structure_abuse
    {
		Object args []   = null;
        int result;

        try {
// The orb returns the int boxed, matching the skeleton's wrapArg on the server side, and it is
// unboxed here.
result = ((Integer) orb.invoke (this,"getNumDims","","I",args)).intValue();
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            // structure_abuse is the only user exception these methods declare; rethrowing it
            // unchanged lets callers catch it by type, while any other user exception is wrapped.
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return result;
	}

    public OCADatafeed newDatafeed ()
        throws structure_abuse
    {
		Object args []   = null;
        OCADatafeed result;

        try {
result = (OCADatafeed) orb.invoke (this,"newDatafeed","","LOCA.OCADatafeed;",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return result;
	}

    public boolean isLocked ()
        throws structure_abuse
    {
		Object args []   = null;
        boolean result;

        try {
// A boolean result comes back boxed under descriptor "Z".
result = ((Boolean) orb.invoke (this,"isLocked","","Z",args)).booleanValue();
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return result;
	}

    public str_class getStrClass ()
        throws structure_abuse
    {
		Object args []   = null;
        str_class result;

        try {
result = (str_class) orb.invoke (this,"getStrClass","","LOCA.str_class;",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return result;
	}

    public WString getName ()
        throws structure_abuse
    {
		Object args []   = null;
        WString result;

        try {
result = (WString) orb.invoke (this,"getName","","Ljacorb.Orb.WString;",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return result;
	}

    public void lock (str_acc_mode mode)
        throws structure_abuse
    {
		// lock is the only call with an argument; the one-element array pairs with the
		// "LOCA.str_acc_mode;" argument descriptor, and the skeleton decodes it from the request
		// stream with that same descriptor.
		Object args []   = new Object [1];

        args[0] =  Connection.wrapArg (mode);

        try {
orb.invoke (this,"lock","LOCA.str_acc_mode;","V",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return ;
	}

    // one-way call: no reply is awaited
    public void free ()
    {
		Object args []   = null;

        try {
// send does not wait for a reply, so only a SystemException is handled here and free declares no
// user exception.
orb.send (this,"free","","V",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        }

		return ;
	}

    public void unlock ()
        throws structure_abuse
    {
		Object args []   = null;

        try {
orb.invoke (this,"unlock","","V",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return ;
	}

    public void commit ()
        throws structure_abuse
    {
		Object args []   = null;

        try {
orb.invoke (this,"commit","","V",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return ;
	}

    public void rollback ()
        throws structure_abuse
    {
		Object args []   = null;

        try {
orb.invoke (this,"rollback","","V",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return ;
	}

    public OCAConnection getConnection ()
        throws structure_abuse
    {
		Object args []   = null;
        OCAConnection result;

        try {
result = (OCAConnection) orb.invoke (this,"getConnection","","LOCA.OCAConnection;",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return result;
	}

    public OCADimension [] getDimensions ()
        throws structure_abuse
    {
		Object args []   = null;
        OCADimension [] result;

        try {
// The orb hands the sequence back as an Object[], which cannot be cast to OCADimension[], so the
// elements are copied one by one into a typed array; an empty reply gives an empty array.
Object [] objs =  (Object[]) orb.invoke (this,"getDimensions","","[LOCA.OCADimension;",args);
            result = new OCADimension [objs.length];
            for (int i=0;i<objs.length;i++)
                result[i] = (OCADimension) objs[i];

        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return result;
	}

    public str_acc_mode getLockMode ()
        throws structure_abuse
    {
		Object args []   = null;
        str_acc_mode result;

        try {
result = (str_acc_mode) orb.invoke (this,"getLockMode","","LOCA.str_acc_mode;",args);
        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return result;
	}

    public str_acc_mode [] validAccessModes ()
        throws structure_abuse
    {
		Object args []   = null;
        str_acc_mode [] result;

        try {
// Same element-by-element copy into a typed array as getDimensions, here for access modes.
Object [] objs =  (Object[]) orb.invoke (this,"validAccessModes","","[LOCA.str_acc_mode;",args);
            result = new str_acc_mode [objs.length];
            for (int i=0;i<objs.length;i++)
                result[i] = (str_acc_mode) objs[i];

        } catch (SystemException e) {
            throw new SystemException(e);
        } catch (UserException e) {
            if (e instanceof structure_abuse) throw (structure_abuse) e;
            throw new UserException(e);
        }

		return result;
	}


}
