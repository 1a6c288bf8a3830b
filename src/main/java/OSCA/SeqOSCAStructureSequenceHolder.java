/*
 * Wraps an OSCAStructure array for the ORB. send writes value with the OSCAStructure array
 * descriptor and receive swaps in the array read back under it, while set_value and value() give
 * plain access to the public field.
 */
package OSCA;

public class SeqOSCAStructureSequenceHolder implements jacorb.Orb.Holder
{
        public OSCA.OSCAStructure value[];

        public SeqOSCAStructureSequenceHolder ()
        {
		// Defaults to an empty array. The one-argument constructor stores its argument without
		// checking it, so null is kept as well.
		this.value = new OSCA.OSCAStructure[0];
        }

        public SeqOSCAStructureSequenceHolder (OSCA.OSCAStructure[] v)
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
            this.value=(OSCA.OSCAStructure[])_in.receive_array("[LOSCA.OSCAStructure;");
        }

}
