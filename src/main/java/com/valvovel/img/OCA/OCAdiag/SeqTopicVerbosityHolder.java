/*
 * Mutable holder for a SeqTopicVerbosity array, so it can travel as an out or inout parameter or
 * through Any streaming; all marshalling and the type code come from SeqTopicVerbosityHelper.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SeqTopicVerbosityHolder
  implements Streamable
{

  public topic_verbosity value[];

  public SeqTopicVerbosityHolder()
  {
  }

  public SeqTopicVerbosityHolder(topic_verbosity initial[])
  {
    value = initial;
  }

  public void _read(InputStream in)
  {
    value = SeqTopicVerbosityHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    // If value is still null, the helper fails at val.length.
    SeqTopicVerbosityHelper.write(out, value);
  }

  public TypeCode _type()
  {
    return SeqTopicVerbosityHelper.type();
  }
}
