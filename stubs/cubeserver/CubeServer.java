// Stand-in for the information (OLAP) server, which is outside this program: servants of the old-ORB
// interfaces the client calls (GarbeVio.InstanceConnectionFactory, OCA.OCAConnection, OCAStructure,
// OCADimension, OCADimensionIterator, OCADatafeed) over the cubes of a folder of CSV files, bound in
// the in-process name service. The ORB works in process, so main starts the server and then, in the
// same process, the client program named on the command line.
package cubeserver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;

import GarbeVio.ConnectionBrowser;
import GarbeVio.ConnectionDiagnostics;
import GarbeVio.CrystalInfoServices;
import GarbeVio.InstanceConnectionFactory;
import GarbeVio.InstanceConnectionFactoryPackage.connection_failure;
import OCA.NaN;
import OCA.OCAAttrIteratorListener;
import OCA.OCAConnection;
import OCA.OCAConnectionListener;
import OCA.OCADataIteratorListener;
import OCA.OCADatafeed;
import OCA.OCADatafeedListener;
import OCA.OCADimension;
import OCA.OCADimensionIterator;
import OCA.OCAStructure;
import OCA.OCADatafeedPackage.datafeed_abuse;
import OCA.OCADimensionPackage.dimension_abuse;
import OCA.abort_reason;
import OCA.cellDatum;
import OCA.datum_class;
import OCA.datum_value;
import OCA.dim_class;
import OCA.fld_cons_mode;
import OCA.nan_class;
import OCA.severity;
import OCA.str_acc_mode;
import OCA.str_class;
import jacorb.Orb.WString;

public class CubeServer implements InstanceConnectionFactory {

	final Map<String, Cube> cubes = new HashMap<>();
	final List<Conn> connections = new ArrayList<>();
	final String started = new java.util.Date().toString();

	final Path folder;
	final Map<String, Long> loaded = new HashMap<>();

	/** Loads every *.csv of the folder as a cube named by its file. */
	public CubeServer(Path folder) throws java.io.IOException {
		this.folder = folder;
		Files.createDirectories(folder);
		try (var files = Files.list(folder)) {
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".csv"))::iterator) {
				Cube c = new Cube(p);
				cubes.put(c.name.toLowerCase(), c);
			}
		}
	}

	/** Makes the factory ready on the ORB and binds it in the name service under name (a.b.c). */
	public static CubeServer start(Path folder, String name) throws java.io.IOException {
		if (System.getProperty("org.omg.CORBA.ORBClass") == null) {
			System.setProperty("org.omg.CORBA.ORBClass", "jacorb.Orb.Orb");
		}
		ORB orb = ORB.init((String[]) null, null);
		BOA boa = ((jacorb.Orb.Orb) orb).BOA_init();
		CubeServer server = new CubeServer(folder);
		org.omg.CORBA.Object ref = boa.create(server, "IDL:GarbeVio/InstanceConnectionFactory:1.0");
		boa.obj_is_ready(ref);
		org.omg.CosNaming.NamingContext ctx = jacorb.Naming.NameServer.getDefaultContext();
		String[] parts = name.split("\\.");
		for (int i = 0; i < parts.length - 1; i++) {
			NameComponent[] n = { new NameComponent(parts[i], "") };
			ctx = org.omg.CosNaming.NamingContextHelper.narrow(ctx.bind_new_context(n));
		}
		ctx.bind(new NameComponent[] { new NameComponent(parts[parts.length - 1], "") }, ref);
		// the same server through the version-3 factory, under the name with "V3" added
		Object v3 = Bridge.as(server, img.valvovel.com.ImplServ.OSCAFactory.class);
		ctx.bind(new NameComponent[] { new NameComponent(parts[parts.length - 1] + "V3", "") },
				boa.create(v3, "IDL:img/valvovel/com/ImplServ/OSCAFactory:1.0"));
		// the client programs look the name service up by this setting
		com.valvovel.img.oca.uri.OSCA_IIOP_SchemeHandler.setNameService(
				orb.object_to_string(jacorb.Naming.NameServer.getDefaultContext()));
		System.out.println("Cube server " + name + ": " + server.cubes.values() + " " + orb.object_to_string(ref));
		return server;
	}

	/**
	 * CubeServer [-data folder] [-name Name.In.NameService] [ClientMainClass args...]: starts the
	 * server, then the client's main; lines typed at the console go to the connected clients as
	 * broadcast messages, "quit" ends their connections.
	 */
	public static void main(String[] args) throws Exception {
		String data = "stubs/cubeserver", name = "InfoServer";
		int i = 0;
		for (; i + 1 < args.length && args[i].startsWith("-"); i += 2) {
			if (args[i].equals("-data")) data = args[i + 1];
			if (args[i].equals("-name")) name = args[i + 1];
		}
		CubeServer server = start(Paths.get(data), name);
		if (i < args.length) {
			Class.forName(args[i]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, i + 1, args.length));
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			if (line.equals("quit")) {
				server.terminate(abort_reason.ar_termconsole, "server stopped at the console");
				System.exit(0);
			}
			server.broadcast(line);
		}
	}

	synchronized void broadcast(String message) {
		for (Conn c : connections) {
			for (OCAConnectionListener l : c.listeners) {
				l.msgBroadcast(new WString(message));
			}
		}
	}

	synchronized void terminate(abort_reason reason, String message) {
		for (Conn c : new ArrayList<>(connections)) {
			for (OCAConnectionListener l : new ArrayList<>(c.listeners)) {
				l.connectionTerminated(reason, new WString(message));
			}
			c.free();
		}
	}

	static connection_failure failure(String reason) {
		return new connection_failure((short) 0, severity.sev_error, new WString(reason));
	}

	// --- InstanceConnectionFactory

	/** userInfo is the cube URI (encrypted or not); its database parameter names the cube. */
	public OCAConnection newConnection(WString userInfo) {
		String uri = userInfo.getString();
		if (!uri.contains(":")) {
			uri = new com.valvovel.img.oca.uri.InfoEncryption().decrypt(uri);
		}
		String db;
		try {
			db = new com.valvovel.img.oca.uri.StructureURI(uri).getParameter(com.valvovel.img.oca.uri.StructureURI.DATABASE);
		} catch (com.valvovel.img.oca.uri.URI.Malformed e) {
			throw failure("malformed cube URI " + uri);
		}
		Cube cube = db == null ? null : cube(db);
		if (cube == null) {
			throw failure("no cube " + db + " on this server; it holds " + cubes.keySet());
		}
		synchronized (this) {
			Conn c = new Conn(cube);
			connections.add(c);
			return c;
		}
	}

	/** The cube of this name; a file of the folder written (again) since the start is read now. */
	synchronized Cube cube(String db) {
		Path file = folder.resolve(db + ".csv");
		try {
			if (Files.isRegularFile(file)) {
				long time = Files.getLastModifiedTime(file).toMillis();
				if (!cubes.containsKey(db.toLowerCase()) || loaded.getOrDefault(db.toLowerCase(), 0L) < time) {
					cubes.put(db.toLowerCase(), new Cube(file));
					loaded.put(db.toLowerCase(), time);
				}
			}
		} catch (java.io.IOException | RuntimeException e) {
			throw failure("cube " + db + " unreadable: " + e);
		}
		return cubes.get(db.toLowerCase());
	}

	public WString versionInfo() { return new WString("cube server stand-in, OCA schema 2.0"); }
	public WString startTime() { return new WString(started); }
	public WString getVersion() { return new WString("2.0"); }
	public float getOCASchema() { return 2.0f; }
	public boolean isServerShutdownPending() { return false; }
	public ConnectionDiagnostics newDiagnostics() { throw failure("no diagnostics on this server"); }
	public CrystalInfoServices newCIServices(WString userInfo) { throw failure("no report services on this server"); }
	public ConnectionBrowser newConnectionBrowser(WString userInfo) { throw failure("no connection browser on this server"); }
	public void killServer(short code) { terminate(abort_reason.ar_termremote, "server killed (" + code + ")"); }

	// --- OCAConnection

	class Conn implements OCAConnection {
		final Cube cube;
		final Vector<OCAConnectionListener> listeners = new Vector<>();
		final Struct structure;

		Conn(Cube cube) {
			this.cube = cube;
			structure = new Struct(this);
		}

		public WString versionInfo() { return CubeServer.this.versionInfo(); }
		public WString getVersion() { return CubeServer.this.getVersion(); }
		public boolean registerConnectionListener(OCAConnectionListener l) { return !listeners.contains(l) && listeners.add(l); }
		public boolean unregisterConnectionListener(OCAConnectionListener l) {
			for (OCAConnectionListener x : listeners) {
				if (x._is_equivalent(l)) return listeners.remove(x);
			}
			return false;
		}
		public OCAStructure[] getStructures() { return new OCAStructure[] { structure }; }
		public OCAStructure getStructure(WString name) {
			if (!name.getString().equalsIgnoreCase(cube.name)) {
				throw new OCA.OCAConnectionPackage.connection_abuse((short) 0, severity.sev_error, new WString("no structure " + name));
			}
			return structure;
		}
		public void free() {
			synchronized (CubeServer.this) {
				connections.remove(this);
			}
			listeners.clear();
		}
	}

	// --- OCAStructure

	static class Struct implements OCAStructure {
		final Conn conn;
		final Dimension[] dims;
		str_acc_mode lock = str_acc_mode.sam_none;

		Struct(Conn conn) {
			this.conn = conn;
			dims = new Dimension[conn.cube.dims.size()];
			for (int i = 0; i < dims.length; i++) dims[i] = new Dimension(conn.cube.dims.get(i), i, i == dims.length - 1);
		}

		public WString getName() { return new WString(conn.cube.name); }
		public str_class getStrClass() { return str_class.sc_numeric_double; }
		public int getNumDims() { return dims.length; }
		public OCAConnection getConnection() { return conn; }
		public str_acc_mode[] validAccessModes() { return new str_acc_mode[] { str_acc_mode.sam_shared }; }
		public void lock(str_acc_mode mode) {
			if (mode != str_acc_mode.sam_shared) {
				throw new OCA.OCAStructurePackage.structure_abuse((short) 0, severity.sev_error, new WString("read-only cube: shared locks only"));
			}
			lock = mode;
		}
		public void unlock() { lock = str_acc_mode.sam_none; }
		public boolean isLocked() { return lock != str_acc_mode.sam_none; }
		public str_acc_mode getLockMode() { return lock; }
		public void commit() {}
		public void rollback() {}
		public OCADimension[] getDimensions() { return dims.clone(); }
		public OCADatafeed newDatafeed() { return new Feed(conn.cube); }
		public void free() {}
	}

	// --- OCADimension

	static class Dimension implements OCADimension {
		final Cube.Dim dim;
		final int ordinal;
		final boolean measures;
		final Map<Integer, int[]> queries = new HashMap<>();
		final Map<Integer, Integer> kinds = new HashMap<>();
		final Map<Integer, Integer> blocks = new HashMap<>();
		int nextQuery = 1;

		Dimension(Cube.Dim dim, int ordinal, boolean measures) {
			this.dim = dim;
			this.ordinal = ordinal;
			this.measures = measures;
		}

		dimension_abuse abuse(short err, String reason) {
			return new dimension_abuse(err, severity.sev_error, new WString(reason));
		}

		int field(int idx) {
			if (idx < 0 || idx >= dim.names.size()) throw abuse(ERR_BAD_INDEX, "no field " + idx + " in " + dim.name);
			return idx;
		}

		public WString getName() { return new WString(dim.name); }
		public int getNumFields() { return dim.names.size(); }
		public WString getFieldName(int idx) { return new WString(dim.names.get(field(idx))); }
		public WString getLongName(int idx) { return getFieldName(idx); }
		public int getDFN(WString value) {
			int i = dim.names.indexOf(value.getString());
			return i < 0 ? DFN_nil : i;
		}
		public int getDefinitionOrdinal() { return ordinal; }
		public dim_class getDimClass() { return measures ? dim_class.dc_items : dim_class.dc_normal; }
		public boolean isHierarchical() { return dim.depths.stream().anyMatch(d -> d > 0); }
		public OCADimensionIterator newIterator() { return new Iter(dim, -1); }
		/** The children as the client's range vectors read them: (first, last) pairs of consecutive DFNs. */
		public int[] getChildren(int dfn) {
			int[] c = dim.children(dfn == DFN_nil ? -1 : field(dfn));
			java.util.List<Integer> ranges = new java.util.ArrayList<>();
			for (int i = 0; i < c.length; i++) {
				if (i == 0 || c[i] != c[i - 1] + 1)
					ranges.add(c[i]);
				if (i == c.length - 1 || c[i + 1] != c[i] + 1)
					ranges.add(c[i]);
			}
			return ranges.stream().mapToInt(Integer::intValue).toArray();
		}
		public boolean hasAttr() { return false; }
		public WString getAttr() { return new WString(""); }
		public boolean hasFieldAttr(int idx) { field(idx); return false; }
		public WString getFieldAttr(int idx) { field(idx); return new WString(""); }
		public fld_cons_mode getFieldConsMode(int idx) {
			return dim.children(field(idx)).length > 0 ? fld_cons_mode.fcm_sum : fld_cons_mode.fcm_none;
		}

		/** Starts a query of the fields in the ranges (from, to pairs); kind 0 names, 1 long names, 2 modes. */
		synchronized int query(int[] ranges, int kind) {
			List<Integer> l = new ArrayList<>();
			for (int i = 0; i + 1 < ranges.length; i += 2) {
				for (int f = ranges[i]; f <= ranges[i + 1]; f++) l.add(field(f));
			}
			queries.put(nextQuery, l.stream().mapToInt(Integer::intValue).toArray());
			kinds.put(nextQuery, kind);
			blocks.put(nextQuery, l.size());
			return nextQuery++;
		}

		/** The next block of the query's fields, at most its partial length; empty when done. */
		synchronized int[] next(int handle) {
			int[] left = queries.get(handle);
			if (left == null) throw abuse(ERR_BAD_HANDLE, "no query " + handle);
			int n = Math.min(blocks.get(handle), left.length);
			queries.put(handle, Arrays.copyOfRange(left, n, left.length));
			return Arrays.copyOf(left, n);
		}

		public int queryFieldNames(int[] ranges) { return query(ranges, 0); }
		public int queryLongNames(int[] ranges) { return query(ranges, 1); }
		public int queryFieldConsModes(int[] ranges) { return query(ranges, 2); }
		public WString[] queryNextNames(int handle) {
			boolean longNames = kinds.get(handle) != null && kinds.get(handle) == 1;
			return Arrays.stream(next(handle)).mapToObj(f -> longNames ? getLongName(f) : getFieldName(f)).toArray(WString[]::new);
		}
		public fld_cons_mode[] queryNextConsModes(int handle) {
			return Arrays.stream(next(handle)).mapToObj(this::getFieldConsMode).toArray(fld_cons_mode[]::new);
		}
		public synchronized short queryPartialMaxLength(int handle, short max) {
			if (!queries.containsKey(handle)) throw abuse(ERR_BAD_HANDLE, "no query " + handle);
			blocks.put(handle, Math.max(1, (int) max));
			return max;
		}
		public synchronized void queryAbort(int handle) {
			queries.remove(handle);
			kinds.remove(handle);
			blocks.remove(handle);
		}
		public void free() {}
	}

	// --- OCADimensionIterator: a position in the hierarchy, -1 being the root above the top members

	static class Iter implements OCADimensionIterator {
		final Cube.Dim dim;
		int at;

		Iter(Cube.Dim dim, int at) {
			this.dim = dim;
			this.at = at;
		}

		/** Moves to dfn unless it is DFN_nil; returns it. */
		int go(int dfn) {
			if (dfn != OCADimension.DFN_nil) at = dfn;
			return dfn;
		}

		int sibling(int step) {
			if (at == -1) return OCADimension.DFN_nil;
			int[] s = dim.children(dim.parents.get(at));
			int i = Arrays.binarySearch(s, at) + step;
			return i >= 0 && i < s.length ? s[i] : OCADimension.DFN_nil;
		}

		public OCADimensionIterator dup() { return new Iter(dim, at); }
		public void synchronize(OCADimensionIterator itr) { at = itr.current(); }
		public boolean equals(OCADimensionIterator itr) { return itr.current() == at; }
		public int current() { return at; }
		public int depth() { return at == -1 ? -1 : dim.depths.get(at); }
		public int parent() { return at == -1 ? OCADimension.DFN_nil : go(dim.parents.get(at)); }
		public int firstChild() { int[] c = dim.children(at); return go(c.length > 0 ? c[0] : OCADimension.DFN_nil); }
		public int lastChild() { int[] c = dim.children(at); return go(c.length > 0 ? c[c.length - 1] : OCADimension.DFN_nil); }
		public int nextSibling() { return go(sibling(1)); }
		public int prevSibling() { return go(sibling(-1)); }
		public int nextDepthFirst() { return go(at + 1 < dim.names.size() ? at + 1 : OCADimension.DFN_nil); }
		public boolean moveToDepthFirst(int dfn) {
			if (dfn < -1 || dfn >= dim.names.size()) return false;
			at = dfn;
			return true;
		}
		public boolean isAParent() { return dim.children(at).length > 0; }
		public boolean isAClone() { return false; }
		public boolean nextClone() { return false; }
		public void free() {}
	}

	// --- OCADatafeed

	static class Feed implements OCADatafeed {
		final Cube cube;
		final Vector<OCADatafeedListener> listeners = new Vector<>();
		short partial = Short.MAX_VALUE;
		boolean sparseRead, createCell;

		Feed(Cube cube) {
			this.cube = cube;
		}

		static cellDatum datum(double v) {
			datum_value value = new datum_value();
			if (Double.isNaN(v)) {
				value.nan(nan_class.nan_null);
				return new cellDatum(datum_class.dac_nan, value);
			}
			value.dfp(v);
			return new cellDatum(datum_class.dac_dfp, value);
		}

		datafeed_abuse abuse(String reason) {
			return new datafeed_abuse((short) 0, severity.sev_error, new WString(reason));
		}

		/** The cells of a tuple (each dimension's from, to pairs ended by -1), the last dimension fastest. */
		List<int[]> cells(int[] tuple) {
			List<int[]> perDim = new ArrayList<>();
			List<Integer> cur = new ArrayList<>();
			for (int i = 0; i < tuple.length; i++) {
				if (tuple[i] == -1) {
					perDim.add(cur.stream().mapToInt(Integer::intValue).toArray());
					cur = new ArrayList<>();
				} else {
					for (int f = tuple[i]; f <= tuple[i + 1]; f++) cur.add(f);
					i++;
				}
			}
			if (perDim.size() != cube.dims.size()) throw abuse("tuple of " + perDim.size() + " dimensions, cube has " + cube.dims.size());
			List<int[]> cells = new ArrayList<>();
			cells.add(new int[0]);
			for (int[] members : perDim) {
				List<int[]> next = new ArrayList<>();
				for (int[] c : cells) {
					for (int m : members) {
						int[] n = Arrays.copyOf(c, c.length + 1);
						n[c.length] = m;
						next.add(n);
					}
				}
				cells = next;
			}
			return cells;
		}

		public cellDatum getCellValue(int[] coord) {
			if (coord.length != cube.dims.size()) throw abuse("coordinate of " + coord.length + " dimensions, cube has " + cube.dims.size());
			for (int d = 0; d < coord.length; d++) {
				if (coord[d] < 0 || coord[d] >= cube.dims.get(d).names.size()) throw abuse("no field " + coord[d] + " in " + cube.dims.get(d).name);
			}
			return datum(cube.value(coord));
		}

		public cellDatum[] getDataImmediate(int[] tuple) {
			return cells(tuple).stream().map(this::getCellValue).toArray(cellDatum[]::new);
		}

		/** Answers at once through the listener: the request, its cells in blocks of the partial length, the end. */
		public void getData(boolean sparse, int[] tuple, OCADataIteratorListener iter) {
			cellDatum[] all = getDataImmediate(tuple);
			iter.newRequestPending(tuple, 1);
			for (int off = 0; off < all.length; off += partial) {
				iter.dataPartial(1, tuple, (short) off, Arrays.copyOfRange(all, off, Math.min(all.length, off + partial)));
			}
			iter.requestComplete(1);
		}

		public boolean registerDatafeedListener(OCADatafeedListener l) { return listeners.add(l); }
		public boolean unregisterDatafeedListener(OCADatafeedListener l) { return listeners.removeIf(x -> x._is_equivalent(l)); }
		public short setPartialMaxLength(short max) { partial = (short) Math.max(1, max); return partial; }
		public boolean setDataSlice(int[] idim) { return false; }
		public boolean isSparse() { return false; }
		public boolean getSparseReadPolicy() { return sparseRead; }
		public void setSparseReadPolicy(boolean b) { sparseRead = b; }
		public boolean getCreateCellPolicy() { return createCell; }
		public void setCreateCellPolicy(boolean b) { createCell = b; }
		public void clearAllDataRequests() {}
		public void clearIterDataRequests(OCADataIteratorListener iter) {}
		public void setCellValue(int[] idim, cellDatum v) { throw abuse("read-only cube"); }
		public boolean hasAttr() { return false; }
		public void getAttr(boolean sparse, int[] idim, OCAAttrIteratorListener iter) { throw abuse("no cell attributes"); }
		public WString[] getAttrImmediate(int[] idim) { return cells(idim).stream().map(c -> new WString("")).toArray(WString[]::new); }
		public void clearAllAttrRequests() {}
		public void clearIterAttrRequests(OCAAttrIteratorListener iter) {}
		public WString getCellAttr(int[] idim) { getCellValue(idim); return new WString(""); }
		public NaN[] getValidNaNs() {
			return new NaN[] { new NaN(nan_class.nan_null, new WString("null"), Double.NaN) };
		}
		public void free() {}
	}
}
