// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Base of the holders of structs, unions and enums; the subclass's value() names the type. */
public class SerialHolderBase implements Holder {
	public Object value;

	public void send(CDROutputStream out) throws java.io.IOException {
		out.send_object(value);
	}

	public void receive(CDRInputStream in) throws java.io.IOException {
		Class c;
		try {
			c = getClass().getMethod("value").getReturnType();
		} catch (NoSuchMethodException e) {
			c = value.getClass();
		}
		value = in.read(c);
	}
}
