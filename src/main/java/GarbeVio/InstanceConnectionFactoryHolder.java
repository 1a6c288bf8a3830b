/*
 * Holds an InstanceConnectionFactory reference through ReferenceHolder under the interface's class
 * name. set_ref forwards the inherited type, and get_ref casts the inherited ref back to the
 * interface.
 */
package GarbeVio;

import jacorb.Orb.ReferenceHolder;

/**
 * Holder class for InstanceConnectionFactory
 */
public class InstanceConnectionFactoryHolder
    extends ReferenceHolder
{
    /** Provides a typecode/class mapping */
    public InstanceConnectionFactory       type_marker;

    public InstanceConnectionFactoryHolder() {
        super("GarbeVio.InstanceConnectionFactory");
    }

    public InstanceConnectionFactoryHolder(InstanceConnectionFactory s) {
        super(s, "GarbeVio.InstanceConnectionFactory");
    }

    public void set_ref(InstanceConnectionFactory s)
    {
        super.set_ref(s, type);
    }

    public InstanceConnectionFactory get_ref()
    {
      return (InstanceConnectionFactory) ref;
    }
}
