/*
 * Holds an OCADataIteratorListener reference under the type name "OCA.OCADataIteratorListener".
 * set_ref passes the inherited type field to the superclass, and get_ref casts the stored ref
 * back.
 */
package OCA;

import jacorb.Orb.ReferenceHolder;

public class OCADataIteratorListenerHolder extends ReferenceHolder
{
    public OCADataIteratorListener type_marker;

    public OCADataIteratorListenerHolder()
    {
        super("OCA.OCADataIteratorListener");
    }

    public OCADataIteratorListenerHolder( OCADataIteratorListener __v)
    {
        super(__v,"OCA.OCADataIteratorListener");
    }

    public void set_ref (OCADataIteratorListener __v)
    {
        super.set_ref (__v,type);
    }

    public OCADataIteratorListener get_ref()
    {
        return (OCADataIteratorListener) (this.ref);
    }
}
