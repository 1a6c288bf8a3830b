/*
 * A user exception with no fields, declared by pull and try_pull; send and receive transfer
 * nothing over CDR.
 */
package org.omg.CosEventComm;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;

import java.io.IOException;

public final class Disconnected extends UserException implements Except
{
	public void send(CDROutputStream stream) throws IOException
	{
	}
		
	public void receive(CDRInputStream stream) throws IOException
	{
	}

}
