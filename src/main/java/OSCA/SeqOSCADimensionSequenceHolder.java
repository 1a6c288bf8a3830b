/*
 * Wraps an OSCADimension array for the ORB. Callers use value directly or through set_value and
 * value(). send writes the array to a CDR stream tagged with its array descriptor, and receive
 * overwrites value with an array read back under that same descriptor.
 */
package OSCA;

public class SeqOSCADimensionSequenceHolder implements jacorb.Orb.Holder
{
        public OSCA.OSCADimension value[];

        public SeqOSCADimensionSequenceHolder ()
        {
		// Empty, not null, until set_value stores something else.
		this.value = new OSCA.OSCADimension[0];
        }

        public SeqOSCADimensionSequenceHolder (OSCA.OSCADimension[] v)
        {
		this.set_value(v);
        }

        public void set_value (OSCA.OSCADimension[] v)
        {
                this.value = v;
        }

        public OSCA.OSCADimension[] value ()
        {
                return this.value;
        }

      public void send (jacorb.Orb.CDROutputStream _out) throws java.io.IOException
        {
            _out.send_object_with_type(this.value,"[LOSCA.OSCADimension;");
        }

      public void receive (jacorb.Orb.CDRInputStream _in) throws java.io.IOException
        {
            this.value=(OSCA.OSCADimension[])_in.receive_array("[LOSCA.OSCADimension;");
        }

}
