package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.portable.IDLEntity;
import com.valvovel.img.OCA.OCAa.OCAListener;

/**
 * OSCAListener(OSCA/OSCAa/OSCAListener) OSCA Extensions to Listener OCA Class Instance.
 */
public interface OSCAListener extends OSCAListenerOperations, OCAListener,IDLEntity 
{
}
