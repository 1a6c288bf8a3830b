/*
 * Hands out proxy consumers, of the push and the pull kind, for suppliers.
 */
package org.omg.CosEventChannelAdmin;

public  interface SupplierAdmin
	extends org.omg.CORBA.CORBject
{
    org.omg.CosEventChannelAdmin.ProxyPushConsumer obtain_push_consumer();
    org.omg.CosEventChannelAdmin.ProxyPullConsumer obtain_pull_consumer();
}
