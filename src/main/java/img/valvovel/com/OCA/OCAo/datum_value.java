/*
 * Models a tagged union: discriminator says which of five branch fields is current. Each setter
 * stores its branch and moves discriminator to that branch's label. Each getter returns its branch
 * only while discriminator carries the same code, and otherwise throws BAD_OPERATION. send writes
 * discriminator and then only the current branch, and receive reads them back in that order.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.NetException;
import jacorb.Orb.Union;
import jacorb.Orb.WString;

import java.io.IOException;

import org.omg.CORBA.BAD_OPERATION;

public final class datum_value
    implements    Union
{
    /**
     *Public constructor
     */
    public datum_value()
    {
    }

    /**
     * Stays null until a setter or receive runs; every getter dereferences it, so calling a getter
     * first raises NullPointerException.
     */
    public datum_class discriminator()
    {
        return discriminator;
    }

    public img.valvovel.com.OCA.OCAo.datetime_value datetime()
    {
        // The check compares codes rather than identity, so any datum_class holding code 5
        // matches, not only the shared dac_datetime constant.
        if(this.discriminator.value() == _datetime_label_value.value())
            return _datetime;
        throw new BAD_OPERATION();
    }

    public void datetime(img.valvovel.com.OCA.OCAo.datetime_value value_)
    {
        // Switching branch leaves older branch fields in place, and only the discriminator decides
        // what getters expose. Example: after dfp(2.5) and then sfp(1f), dfp() throws
        // BAD_OPERATION because the code is now 2.
        discriminator = _datetime_label_value; 
        this._datetime = value_;
    }

    public WString text()
    {
        if(this.discriminator.value() == _text_label_value.value())
            return _text;
        throw new BAD_OPERATION();
    }

    public void text(WString value_)
    {
        discriminator = _text_label_value; 
        this._text = value_;
    }

    public double dfp()
    {
        if(this.discriminator.value() == _dfp_label_value.value())
            return _dfp;
        throw new BAD_OPERATION();
    }

    public void dfp(double value_)
    {
        discriminator = _dfp_label_value; 
        this._dfp = value_;
    }

    public float sfp()
    {
        if(this.discriminator.value() == _sfp_label_value.value())
            return _sfp;
        throw new BAD_OPERATION();
    }

    public void sfp(float value_)
    {
        discriminator = _sfp_label_value; 
        this._sfp = value_;
    }

    public img.valvovel.com.OCA.OCAo.nan_class nan()
    {
        if(this.discriminator.value() == _nan_label_value.value())
            return _nan;
        throw new BAD_OPERATION();
    }

    public void nan(img.valvovel.com.OCA.OCAo.nan_class value_)
    {
        discriminator = _nan_label_value; 
        this._nan = value_;
    }

    public void send(CDROutputStream __stream)
        throws IOException
    {
        // The discriminator is written first so the reader knows which branch follows. Code 0
        // (dac_none), or any code outside 1 to 5, writes nothing more.
        __stream.send_object(discriminator);

        switch(discriminator.value())
        {
        case 1:
            __stream.send_object(_nan);
            break;

        case 2:
            __stream.send_object(_sfp);
            break;

        case 3:
            __stream.send_object(_dfp);
            break;

        case 4:
            __stream.send_object(_text);
            break;

        case 5:
            __stream.send_object_with_type(_datetime, "Limg.valvovel.com.OCA.OCAo.datetime_value;");
            break;

        }

    }

    public void receive(CDRInputStream __stream)
        throws IOException
    {
        discriminator = (img.valvovel.com.OCA.OCAo.datum_class)__stream.receive_object("Limg.valvovel.com.OCA.OCAo.datum_class;");

        // Each case must read the same type its send case wrote; otherwise everything after it in
        // the stream is read at the wrong place.
        switch(discriminator.value())
        {
        case 1:
            _nan = (img.valvovel.com.OCA.OCAo.nan_class)__stream.receive_object("Limg.valvovel.com.OCA.OCAo.nan_class;");
            break;

        case 2:
            _sfp = __stream.read_object(_sfp);
            break;

        case 3:
            _dfp = __stream.read_object(_dfp);
            break;

        case 4:
            _text = (WString)__stream.receive_object("Ljacorb.Orb.WString;");
            break;

        case 5:
            try
            {
                // The datetime branch is created by reflection, and any failure is reported as
                // NetException before its fields are read.
                _datetime = (img.valvovel.com.OCA.OCAo.datetime_value)java.lang.Class.forName("img.valvovel.com.OCA.OCAo.datetime_value").newInstance();
            }
            catch(Exception e)
            {
                throw new NetException();
            }
            _datetime.receive(__stream);
            break;

        }

    }

    public img.valvovel.com.OCA.OCAo.datum_class discriminator;
    //Default value
    public static img.valvovel.com.OCA.OCAo.datum_class _default = null;

    public img.valvovel.com.OCA.OCAo.datetime_value _datetime;
    /**
     * Each label field binds a branch to its datum_class constant. These fields are static and not
     * final, so assigning one changes the code used by the getters and setters of every instance.
     */
    public static img.valvovel.com.OCA.OCAo.datum_class _datetime_label_value = img.valvovel.com.OCA.OCAo.datum_class.dac_datetime;
    public WString _text;
    public static img.valvovel.com.OCA.OCAo.datum_class _text_label_value = img.valvovel.com.OCA.OCAo.datum_class.dac_text;
    public double _dfp;
    public static img.valvovel.com.OCA.OCAo.datum_class _dfp_label_value = img.valvovel.com.OCA.OCAo.datum_class.dac_dfp;
    public float _sfp;
    public static img.valvovel.com.OCA.OCAo.datum_class _sfp_label_value = img.valvovel.com.OCA.OCAo.datum_class.dac_sfp;
    public img.valvovel.com.OCA.OCAo.nan_class _nan;
    public static img.valvovel.com.OCA.OCAo.datum_class _nan_label_value = img.valvovel.com.OCA.OCAo.datum_class.dac_nan;

}
