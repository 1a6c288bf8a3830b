/*
 * Remote interface with one operation, disconnect_pull_consumer, which takes no arguments and
 * returns nothing.
 */
package org.omg.CosEventComm;

import org.omg.CORBA.CORBject;

public interface PullConsumer extends CORBject {

	void disconnect_pull_consumer()
	;

}
