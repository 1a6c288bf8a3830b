/*
 * Static helpers for OSCAStructure references: narrow returns the object itself if it already
 * implements the interface, or binds a new OSCAStructureStub to it when the remote side reports
 * this id, else null.
 */
package OSCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCAStructureHelper { 

 public static String id() { return "IDL:OSCA/OSCAStructure:1.0"; } 

 public static OSCAStructure narrow(org.omg.CORBA.Object o) 
        throws BAD_PARAM 
 { 
 try
 {
 if (o instanceof OSCAStructure)
 {
 return (OSCAStructure)o;
 }
 if ( o._is_a( id() ))
 {
 OSCAStructureStub stub = new OSCAStructureStub();
 stub.bind( ((Stub)o).toString());
 return stub;
 }
 return null;
 }
 catch (Exception e){ 
        // Any failure, including a null o, which makes _is_a throw, becomes BAD_PARAM.
        throw new BAD_PARAM(0, 
         completion_status.COMPLETED_NO); 
 } 
 } 

 public static TypeCode type()
 {
 try
 {
 Class c = Class.forName("OSCA.OSCAStructure");
 return TypeCodes.getTypeCode(c, null);
 }
 catch( Exception e ) { return null; }
 }
}
