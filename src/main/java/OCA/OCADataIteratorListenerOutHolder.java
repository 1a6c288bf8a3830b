/*
 * Out-parameter holder for an OCADataIteratorListener reference, registered with the superclass
 * under "OCA.OCADataIteratorListener". set_ref forwards the inherited type field, and get_ref
 * casts ref to the interface.
 */
package OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCADataIteratorListenerOutHolder extends ReferenceOutHolder
{
    public OCADataIteratorListener type_marker;

    public OCADataIteratorListenerOutHolder()
    {
        super("OCA.OCADataIteratorListener");
    }

    public OCADataIteratorListenerOutHolder( OCADataIteratorListener __v)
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
