/*
 * Forwards AliasDef calls from the client side to a remote object. Each method wraps its arguments
 * with Connection.wrapArg into an array, null when there are none, and calls orb.invoke with the
 * operation name, a parameter signature and a return signature. It then casts the result to the
 * declared type. The names and signatures match those the skeleton's dispatch compares and replies
 * with, and each SystemException is rethrown wrapped in a new one.
 */
package org.omg.CORBA;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;

public class AliasDefStub extends Stub implements AliasDef 
{


    /**
     * Matches the myType string set by the skeleton.
     */
    public String typeId () 
    {
	    return "org.omg.CORBA.AliasDef";
    }

    public void id(String id) 
    {
	    java.lang.Object[] args = new java.lang.Object[1];
	    // The attribute value is the single argument, wrapped for marshalling.
	    args[0] = Connection.wrapArg((String)id);
	    try
	    {
	        // The parameter signature lists one String, and "V" marks a void return; "_set_id" is
	        // the name the skeleton matches for this setter.
	        orb.invoke(this,"_set_id","Ljava.lang.String;","V",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        // Every method rethrows system exceptions wrapped in a new SystemException instead of
	        // passing the original through.
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public org.omg.CORBA.Container defined_in()
    {
	    // No arguments, so the array is null and the parameter signature is empty.
	    java.lang.Object[] args = null;
	    try
	    {
	        return  
	            (org.omg.CORBA.Container)orb.invoke(this,"_get_defined_in","","Lorg.omg.CORBA.Container;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public void name(String name) 
    {
	    java.lang.Object[] args = new java.lang.Object[1];
	    args[0] = Connection.wrapArg((String)name);
	    try
	    {
	        orb.invoke(this,"_set_name","Ljava.lang.String;","V",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public org.omg.CORBA.DefinitionKind def_kind()
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        return  
	            (org.omg.CORBA.DefinitionKind)orb.invoke(this,"_get_def_kind","","Lorg.omg.CORBA.DefinitionKind;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public void version(String version) 
    {
	    java.lang.Object[] args = new java.lang.Object[1];
	    args[0] = Connection.wrapArg((String)version);
	    try
	    {
	        orb.invoke(this,"_set_version","Ljava.lang.String;","V",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public org.omg.CORBA.IDLType original_type_def()
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        return  
	            (org.omg.CORBA.IDLType)orb.invoke(this,"_get_original_type_def","","Lorg.omg.CORBA.IDLType;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public String version()
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        // The getter and the version(String) setter differ only in operation name and argument
	        // list.
	        return (String)orb.invoke(this,"_get_version","","Ljava.lang.String;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public String id()
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        return (String)orb.invoke(this,"_get_id","","Ljava.lang.String;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public org.omg.CORBA.TypeCode type()
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        return  
	            (org.omg.CORBA.TypeCode)orb.invoke(this,"_get_type","","Lorg.omg.CORBA.TypeCode;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public void original_type_def(org.omg.CORBA.IDLType type) 
    {
	    java.lang.Object[] args = new java.lang.Object[1];
	    args[0] = Connection.wrapArg((org.omg.CORBA.IDLType)type);
	    try
	    {
	        orb.invoke(this,"_set_original_type_def","Lorg.omg.CORBA.IDLType;","V",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public void move(org.omg.CORBA.Container new_container,String new_name,String new_version) 
    {
	    // Argument order must match the order the skeleton reads them: container, name, version.
	    java.lang.Object[] args = new java.lang.Object[3];
	    args[0] = Connection.wrapArg((org.omg.CORBA.Container)new_container);
	    args[1] = Connection.wrapArg((String)new_name);
	    args[2] = Connection.wrapArg((String)new_version);
	    try
	    {
	        // The parameter signature concatenates one "L...;" entry per argument, here three.
	        orb.invoke(this,"move","Lorg.omg.CORBA.Container;Ljava.lang.String;Ljava.lang.String;","V",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public String name()
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        return (String)orb.invoke(this,"_get_name","","Ljava.lang.String;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public String absolute_name()
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        return (String)orb.invoke(this,"_get_absolute_name","","Ljava.lang.String;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public org.omg.CORBA.ContainedPackage.Description describe()
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        return  
	            (org.omg.CORBA.ContainedPackage.Description)orb.invoke(this,"describe","","Lorg.omg.CORBA.ContainedPackage.Description;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public void destroy() 
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        // A void call with no arguments, so only the operation name distinguishes it.
	        orb.invoke(this,"destroy","","V",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
    public org.omg.CORBA.Repository containing_repository()
    {
	    java.lang.Object[] args = null;
	    try
	    {
	        return  
	            (org.omg.CORBA.Repository)orb.invoke(this,"_get_containing_repository","","Lorg.omg.CORBA.Repository;",args);
	    }
	    catch ( jacorb.Orb.SystemException se )
	    {
	        throw new jacorb.Orb.SystemException(se);
	    }
    }
}
