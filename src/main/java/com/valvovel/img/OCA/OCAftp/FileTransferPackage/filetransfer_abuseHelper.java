/*
 * Converts filetransfer_abuse to and from CORBA streams and Any values, and builds its TypeCode.
 * write emits the repository ID, the error number, the severity and a wide-string reason in that
 * order, and read expects that same order after checking the ID. insert and extract go through
 * write and read. The TypeCode is built on the first type() call and kept in a static field for
 * later calls.
 */
package com.valvovel.img.OCA.OCAftp.FileTransferPackage;

public final class filetransfer_abuseHelper
{
  private static String  _id = "IDL:OCA/OCAftp/FileTransfer/filetransfer_abuse:1.0";

  public static void insert (org.omg.CORBA.Any a, com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuse that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any takes its value by reading back the stream just written, tagged with this
    // exception's TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuse extract (org.omg.CORBA.Any a)
  {
    // An Any holding any other type is refused with BAD_OPERATION before anything is read.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = com.valvovel.helper.ORBHelper.init();
       // Members are listed in the same order write emits them, so the TypeCode describes the
       // stream layout.
       org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
        org.omg.CORBA.TypeCode _tcOf_members0 = null;
        _tcOf_members0 = com.valvovel.img.OCA.err_numHelper.type ();
        _members0[0] = new org.omg.CORBA.StructMember (
        "errNum",
        _tcOf_members0,
        null);
        _tcOf_members0 = com.valvovel.img.OCA.OCAftp.severity_TYPEHelper.type ();
        _members0[1] = new org.omg.CORBA.StructMember (
        "severity",
        _tcOf_members0,
        null);
        // reason is a wide string, matching write_wstring and read_wstring below.
        _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_wstring);
        _members0[2] = new org.omg.CORBA.StructMember (
        "reason",
        _tcOf_members0,
        null);
      __typeCode = orb.create_exception_tc (com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuseHelper.id (), "filetransfer_abuse", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuse read (org.omg.CORBA.portable.InputStream istream)
  {
    // the repository ID on the stream must be this exception's
    if (!id ().equals (istream.read_string ()))
      throw new org.omg.CORBA.MARSHAL ();
    // Built with the no-argument constructor, so the resulting exception's message is just the ID,
    // whatever message the sender's instance had.
    com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuse value = new com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuse ();
    value.errNum = com.valvovel.img.OCA.err_numHelper.read (istream);
    value.severity = com.valvovel.img.OCA.OCAftp.severity_TYPEHelper.read (istream);
    value.reason = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuse value)
  {
    // write the repository ID
    ostream.write_string (id ());
    com.valvovel.img.OCA.err_numHelper.write (ostream, value.errNum);
    com.valvovel.img.OCA.OCAftp.severity_TYPEHelper.write (ostream, value.severity);
    ostream.write_wstring (value.reason);
  }

}
