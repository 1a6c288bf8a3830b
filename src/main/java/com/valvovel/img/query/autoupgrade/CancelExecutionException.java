/*
 * Checked exception with no message; InstallQueryClient's constructor throws it to cancel.
 */
package com.valvovel.img.query.autoupgrade;

class CancelExecutionException extends Exception
{

    public CancelExecutionException()
    {
    }

}
