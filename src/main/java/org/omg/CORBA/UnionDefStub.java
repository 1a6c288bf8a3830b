/*
 * Client-side proxy for a UnionDef. Each method wraps its arguments with Connection.wrapArg into
 * an Object array, or passes null when there are none, calls orb.invoke with the operation name,
 * an argument signature, a result signature and that array, and casts the returned object.
 * Attribute reads and writes go out as _get_ and _set_ operations, with the names and signatures
 * that the skeleton's dispatch() compares against. A SystemException from invoke is rethrown as a
 * new SystemException built from the caught one.
 */
package org.omg.CORBA;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;

public class UnionDefStub extends Stub implements org.omg.CORBA.UnionDef
{
    /**
     * Returns the same type name the skeleton stores in myType.
     */
    public java.lang.String typeId() 
    {
       return "org.omg.CORBA.UnionDef";
    } 

    /**
     * Setter form of the id attribute: the argument signature lists one string descriptor, and V
     * marks that no result comes back.
     */
    public void id(java.lang.String arg)
    {
        java.lang.Object[] _arguments = new java.lang.Object [1];
        _arguments[0] = Connection.wrapArg(arg);
        try 
        {
            orb.invoke(this, "_set_id", "Ljava.lang.String;", "V", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public org.omg.CORBA.Container defined_in()
    {
        // No arguments, so a null array and an empty argument signature are passed.
        java.lang.Object[] _arguments = null;
        try 
        {
            return (org.omg.CORBA.Container)orb.invoke(this, "_get_defined_in", "", "Lorg.omg.CORBA.Container;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public void name(java.lang.String arg)
    {
        java.lang.Object[] _arguments = new java.lang.Object [1];
        _arguments[0] = Connection.wrapArg(arg);
        try 
        {
            orb.invoke(this, "_set_name", "Ljava.lang.String;", "V", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public org.omg.CORBA.UnionMember[] members()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            // The result is cast to Object[] and copied element by element into a UnionMember[],
            // because casting an array whose runtime type is Object[] directly to UnionMember[]
            // would throw ClassCastException; a zero-length reply gives a zero-length array.
            java.lang.Object[] arr_copy = (java.lang.Object[]) orb.invoke(this, "_get_members", "", "[Lorg.omg.CORBA.UnionMember;", _arguments);
            UnionMember[] arr = new UnionMember[arr_copy.length];
            for (int i = 0; i < arr_copy.length; ++i)
            {
                arr[i] = (UnionMember)arr_copy[i];
            }
            return arr;
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public org.omg.CORBA.DefinitionKind def_kind()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            return (org.omg.CORBA.DefinitionKind)orb.invoke(this, "_get_def_kind", "", "Lorg.omg.CORBA.DefinitionKind;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public void version(java.lang.String arg)
    {
        java.lang.Object[] _arguments = new java.lang.Object [1];
        _arguments[0] = Connection.wrapArg(arg);
        try 
        {
            orb.invoke(this, "_set_version", "Ljava.lang.String;", "V", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public org.omg.CORBA.IDLType discriminator_type_def()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            return (org.omg.CORBA.IDLType)orb.invoke(this, "_get_discriminator_type_def", "", "Lorg.omg.CORBA.IDLType;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public org.omg.CORBA.TypeCode discriminator_type()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            return (org.omg.CORBA.TypeCode)orb.invoke(this, "_get_discriminator_type", "", "Lorg.omg.CORBA.TypeCode;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    /**
     * Getter overload of version(String); the two differ only in the _get_ or _set_ prefix of the
     * operation name they send.
     */
    public String version()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            return (String)orb.invoke(this, "_get_version", "", "Ljava.lang.String;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public String id()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            return (String)orb.invoke(this, "_get_id", "", "Ljava.lang.String;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public org.omg.CORBA.TypeCode type()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            return (org.omg.CORBA.TypeCode)orb.invoke(this, "_get_type", "", "Lorg.omg.CORBA.TypeCode;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public void move(Container a1, java.lang.String a2, java.lang.String a3)
    {
        java.lang.Object[] _arguments = new java.lang.Object[3];
        _arguments[0] = Connection.wrapArg(a1);
        _arguments[1] = Connection.wrapArg(a2);
        _arguments[2] = Connection.wrapArg(a3);
        try 
        {
            // The argument signature concatenates one descriptor per element of _arguments in
            // order, here Container, String, String, matching the order in which the skeleton
            // reads them.
            orb.invoke(this, "move", "Lorg.omg.CORBA.Container;Ljava.lang.String;Ljava.lang.String;", "V", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public String name()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            return (String)orb.invoke(this, "_get_name", "", "Ljava.lang.String;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public String absolute_name()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            return (String)orb.invoke(this, "_get_absolute_name", "", "Ljava.lang.String;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public org.omg.CORBA.ContainedPackage.Description describe()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            return (org.omg.CORBA.ContainedPackage.Description)orb.invoke(this, "describe", "", "Lorg.omg.CORBA.ContainedPackage.Description;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public void discriminator_type_def(org.omg.CORBA.IDLType arg)
    {
        java.lang.Object[] _arguments = new java.lang.Object [1];
        _arguments[0] = Connection.wrapArg(arg);
        try 
        {
            orb.invoke(this, "_set_discriminator_type_def", "Lorg.omg.CORBA.IDLType;", "V", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public void members(org.omg.CORBA.UnionMember[] arg)
    {
        java.lang.Object[] _arguments = new java.lang.Object [1];
        _arguments[0] = Connection.wrapArg(arg);
        try 
        {
            // Array arguments use a descriptor starting with [, the same one the skeleton passes
            // to receive_array.
            orb.invoke(this, "_set_members", "[Lorg.omg.CORBA.UnionMember;", "V", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public void destroy()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            // destroy and describe are sent under their plain names without a _get_ or _set_
            // prefix, since they are operations rather than attribute accessors.
            orb.invoke(this, "destroy", "", "V", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

    public org.omg.CORBA.Repository containing_repository()
    {
        java.lang.Object[] _arguments = null;
        try 
        {
            // The reply is cast to Repository; a reply of another type fails here with
            // ClassCastException.
            return (org.omg.CORBA.Repository)orb.invoke(this, "_get_containing_repository", "", "Lorg.omg.CORBA.Repository;", _arguments);
        } 
        catch (jacorb.Orb.SystemException ex)
        {
            throw new jacorb.Orb.SystemException(ex);
        }
    }

} // UnionDefStub
