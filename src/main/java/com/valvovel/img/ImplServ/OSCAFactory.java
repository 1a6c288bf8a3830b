/*
 * Combines the factory operations with the CORBA object and IDL entity types, and defines the
 * interface number and four error codes numbered 1024 to 1027.
 */
package com.valvovel.img.ImplServ;

import org.omg.CORBA.Object;
import org.omg.CORBA.portable.IDLEntity;

// Interface:  OSCAFactory

public interface OSCAFactory extends
        OSCAFactoryOperations, Object, IDLEntity {
    final short interface_num  = 4;
    final short ERR_UNDEFINED  = 1024;
    final short ERR_SERVICE_NOT_IMPL  = 1025;
    final short ERR_TOO_MANY_PROCS  = 1026;
    final short ERR_SERVICE_DISABLED  = 1027;
}
