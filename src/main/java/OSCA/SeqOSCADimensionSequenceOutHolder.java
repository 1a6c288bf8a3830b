/*
 * Same array handling as the plain OSCADimension holder, but typed as an OutHolder. send writes
 * value under the OSCADimension array descriptor, and receive replaces it with the array read back
 * under that descriptor.
 */
package OSCA;

public class SeqOSCADimensionSequenceOutHolder implements jacorb.Orb.OutHolder
{
        public OSCA.OSCADimension value[];

        public SeqOSCADimensionSequenceOutHolder ()
        {
		// Starts as an empty array, so value() is non-null before any receive.
		this.value = new OSCA.OSCADimension[0];
        }

        public SeqOSCADimensionSequenceOutHolder (OSCA.OSCADimension[] v)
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
