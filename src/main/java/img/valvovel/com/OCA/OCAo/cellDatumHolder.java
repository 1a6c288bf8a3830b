/*
 * Holds one cellDatum in the value field inherited from SerialHolderBase, so callers can pass it
 * and replace it by reference. The no-argument constructor starts with an empty cellDatum.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class cellDatumHolder
    extends    SerialHolderBase
    implements Holder
{
    public cellDatumHolder(
                            cellDatum datum_
                            )
    {
        set_value(datum_);
    }

    public cellDatumHolder()
    {
        value = new cellDatum();
    }

    public void set_value(
                        cellDatum data_
                        )
    {
        this.value = data_;
    }

    public cellDatum value()
    {
        return (cellDatum)(this.value);
    }

    public cellDatum type_marker;
}
