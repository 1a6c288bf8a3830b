/*
 * Holds an OCAConnection reference for an out parameter, tagging the holder with the type name
 * "OCA.OCAConnection" and casting the stored ref back in get_ref.
 */
package OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCAConnectionOutHolder extends ReferenceOutHolder
{
    public OCAConnection type_marker;

    public OCAConnectionOutHolder()
    {
        super("OCA.OCAConnection");
    }

    public OCAConnectionOutHolder(OCAConnection __v)
    {
        super(__v,"OCA.OCAConnection");
    }

    public void set_ref (OCAConnection __v)
    {
        super.set_ref (__v,type);
    }

    public OCAConnection get_ref()
    {
        return (OCAConnection) (this.ref);
    }
}
