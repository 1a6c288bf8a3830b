/*
 * OutHolder version of the OSCAStructure array holder. The array lives in the public value field,
 * send writes it under the OSCAStructure array descriptor, and receive replaces it wholesale with
 * what the stream yields.
 */
package OSCA;

public class SeqOSCAStructureSequenceOutHolder implements jacorb.Orb.OutHolder
{
        public OSCA.OSCAStructure value[];

        public SeqOSCAStructureSequenceOutHolder ()
        {
		this.value = new OSCA.OSCAStructure[0];
        }

        public SeqOSCAStructureSequenceOutHolder (OSCA.OSCAStructure[] v)
        {
		this.set_value(v);
        }

        public void set_value (OSCA.OSCAStructure[] v)
        {
                this.value = v;
        }

        public OSCA.OSCAStructure[] value ()
        {
                return this.value;
        }

      public void send (jacorb.Orb.CDROutputStream _out) throws java.io.IOException
        {
            _out.send_object_with_type(this.value,"[LOSCA.OSCAStructure;");
        }

      public void receive (jacorb.Orb.CDRInputStream _in) throws java.io.IOException
        {
            // The previous array is discarded rather than filled, so references taken from value()
            // earlier still see the old contents.
            this.value=(OSCA.OSCAStructure[])_in.receive_array("[LOSCA.OSCAStructure;");
        }

}
