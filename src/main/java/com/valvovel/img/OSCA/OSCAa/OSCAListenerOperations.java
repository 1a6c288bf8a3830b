package com.valvovel.img.OSCA.OSCAa;

import com.valvovel.img.OCA.OCAa.OCAListenerOperations;

/**
 * OSCAListenerOperations(OSCA/OSCAa/OSCAListener) OSCA Extensions to Listener OCA Class Instance.
 */
public interface OSCAListenerOperations extends OCAListenerOperations
{
}
