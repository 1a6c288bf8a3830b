/*
 * Plain data record for one listener event, marshalled as an IDL struct: a service admin object
 * and an array of property changes.
 */
package com.valvovel.img.OCA.OCAa.OCAListenerPackage;

import org.omg.CORBA.portable.IDLEntity;
import com.valvovel.img.OCA.OCAa.OCAServiceAdmin;
import com.valvovel.img.OCA.property;

public final class EventStruct implements IDLEntity {
    public EventStruct() {
    }
    
    public EventStruct(OCAServiceAdmin _serviceadmin, property[] _changes) {
        serviceadmin = _serviceadmin;
        changes = _changes;
    }
    
    public OCAServiceAdmin serviceadmin;
    public property[] changes;
}
