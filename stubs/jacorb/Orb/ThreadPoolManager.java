// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Pool of skeleton threads, made as instances of the skeleton's class. */
public class ThreadPoolManager {
	private final java.util.ArrayList<Thread> idle = new java.util.ArrayList<>();
	private final int max;
	private final Class<?> type;
	private int made;

	public ThreadPoolManager(int min, int max, Class<?> type) throws Exception {
		this.max = Math.max(min, max);
		this.type = type;
		while (made < min) {
			idle.add(make());
		}
	}

	private Thread make() throws Exception {
		made++;
		return (Thread) type.getDeclaredConstructor().newInstance();
	}

	public synchronized Thread getThread() {
		try {
			while (idle.isEmpty()) {
				if (made < max) {
					return make();
				}
				wait();
			}
		} catch (Exception e) {
			throw new SystemException(e);
		}
		return idle.remove(idle.size() - 1);
	}

	public synchronized void releaseThread(Thread t) {
		idle.add(t);
		notifyAll();
	}
}
