/*
 * Client-side proxy for ProxyPushSupplier. Each call goes through orb.invoke with the operation
 * name, the argument signature and the void return "V", and exceptions are mapped back to the
 * declared types where they match.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.Connection;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class ProxyPushSupplierStub
    extends jacorb.Orb.Stub
    implements org.omg.CosEventChannelAdmin.ProxyPushSupplier
{
    public String typeId() {
       return "org.omg.CosEventChannelAdmin.ProxyPushSupplier";
    }


        /**
         * Takes no arguments, so a null array and an empty signature are sent; system exceptions
         * are rewrapped.
         */
        public void disconnect_push_supplier() {
            Object[] _instance_args = null;
            try {
            orb.invoke(this,"disconnect_push_supplier","","V",
                       _instance_args);
            } catch(SystemException e) {
                   throw new SystemException(e);
            }
        }
        /**
         * Passes the wrapped consumer reference to the remote proxy.
         */
        public void connect_push_consumer(org.omg.CosEventComm.PushConsumer consumer) throws org.omg.CosEventChannelAdmin.AlreadyConnected, org.omg.CosEventChannelAdmin.TypeError {
            Object[] _instance_args=new Object[1];
            _instance_args[0] = Connection.wrapArg(consumer);
            try {
            orb.invoke(this,"connect_push_consumer","Lorg.omg.CosEventComm.PushConsumer;","V",
                       _instance_args);
            } catch(SystemException e) {
                   throw new SystemException(e);
            } catch(UserException e){
                   // AlreadyConnected and TypeError are rethrown as declared; any other user
                   // exception is rewrapped.
                   if (e instanceof org.omg.CosEventChannelAdmin.AlreadyConnected) throw (org.omg.CosEventChannelAdmin.AlreadyConnected) e;
                   if (e instanceof org.omg.CosEventChannelAdmin.TypeError) throw (org.omg.CosEventChannelAdmin.TypeError) e;
                   throw new UserException(e);
            }
        }
}
