// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/**
 * Base of the generated skeletons. thread_model: 0 = a pool of skeleton threads, 1 = one thread per
 * client, 2 = the request runs on the calling thread.
 */
public abstract class Skeleton extends Thread {
	public static Orb orb = Orb.orb;
	public static int thread_model = 2;
	public static int min_pool_size = 2;
	public static int max_pool_size = 10;
	protected String myType;

	public Skeleton() {
		setDaemon(true);
	}

	public abstract void dispatch(Request req);
}
