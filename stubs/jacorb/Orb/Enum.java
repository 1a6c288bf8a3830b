// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** IDL enum: read back as the shared constant of its value. */
public interface Enum extends Serializable {
	Enum receiveEnum(CDRInputStream in) throws java.io.IOException;
}
