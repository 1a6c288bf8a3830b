/*
 * Client-side proxy for ProxyPushConsumer. Each method packs its arguments, calls orb.invoke with
 * the operation name, the argument type signature and the void return kind "V", and maps
 * exceptions back to the caller. Declared user exceptions are rethrown unchanged and all others
 * are wrapped again.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.Connection;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class ProxyPushConsumerStub
    extends jacorb.Orb.Stub
    implements org.omg.CosEventChannelAdmin.ProxyPushConsumer
{
    public String typeId() {
       return "org.omg.CosEventChannelAdmin.ProxyPushConsumer";
    }


        /**
         * Sends one Any to the remote consumer. A Disconnected raised by the server reaches the
         * caller as is.
         */
        public void push(org.omg.CORBA.Any data) throws org.omg.CosEventComm.Disconnected {
            Object[] _instance_args=new Object[1];
            _instance_args[0] = Connection.wrapArg(data);
            try {
            orb.invoke(this,"push","Lorg.omg.CORBA.Any;","V",
                       _instance_args);
            } catch(SystemException e) {
                   // System and user exceptions from the ORB are wrapped again before they
                   // propagate to the caller; a declared user exception is passed on as is.
                   throw new SystemException(e);
            } catch(UserException e){
                   if (e instanceof org.omg.CosEventComm.Disconnected) throw (org.omg.CosEventComm.Disconnected) e;
                   throw new UserException(e);
            }
        }
        /**
         * Registers a supplier with the remote proxy; AlreadyConnected is rethrown unchanged.
         */
        public void connect_push_supplier(org.omg.CosEventComm.PushSupplier supplier) throws org.omg.CosEventChannelAdmin.AlreadyConnected {
            Object[] _instance_args=new Object[1];
            _instance_args[0] = Connection.wrapArg(supplier);
            try {
            orb.invoke(this,"connect_push_supplier","Lorg.omg.CosEventComm.PushSupplier;","V",
                       _instance_args);
            } catch(SystemException e) {
                   throw new SystemException(e);
            } catch(UserException e){
                   if (e instanceof org.omg.CosEventChannelAdmin.AlreadyConnected) throw (org.omg.CosEventChannelAdmin.AlreadyConnected) e;
                   throw new UserException(e);
            }
        }
        public void disconnect_push_consumer() {
            // With no arguments, a null array and an empty signature are passed.
            Object[] _instance_args = null;
            try {
            orb.invoke(this,"disconnect_push_consumer","","V",
                       _instance_args);
            } catch(SystemException e) {
                   throw new SystemException(e);
            }
        }
}
