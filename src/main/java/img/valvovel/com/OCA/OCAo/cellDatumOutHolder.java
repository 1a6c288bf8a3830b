/*
 * Stores the same kind of data as cellDatumHolder but implements OutHolder. One cellDatum sits in
 * the inherited value field, value() casts it back, and the no-argument constructor seeds an empty
 * cellDatum.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class cellDatumOutHolder
    extends    SerialHolderBase
    implements OutHolder
{
    public cellDatumOutHolder(
                            cellDatum datum_
                            )
    {
        set_value(datum_);
    }

    public cellDatumOutHolder()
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
