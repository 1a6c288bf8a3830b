// Stand-in for the information (OLAP) server's data: a cube read from a CSV file whose columns are the
// levels of each dimension's hierarchy followed by the measures (see CubeServer).
package cubeserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A cube: dimensions whose members are numbered depth first (the member's DFN), the measures as a
 * last flat dimension, and the rows. A cell's value sums the measure over the rows that lie under
 * each of the cell's members.
 */
public class Cube {

	/** A dimension: member names, each member's parent (-1 at the top) and depth. */
	public static class Dim {
		public final String name;
		public final List<String> names = new ArrayList<>();
		public final List<Integer> parents = new ArrayList<>();
		public final List<Integer> depths = new ArrayList<>();

		Dim(String name) {
			this.name = name;
		}

		/** The member of this name under parent, added if new. */
		int member(String n, int parent, int depth) {
			for (int i = 0; i < names.size(); i++) {
				if (names.get(i).equals(n) && parents.get(i) == parent) {
					return i;
				}
			}
			names.add(n);
			parents.add(parent);
			depths.add(depth);
			return names.size() - 1;
		}

		public int[] children(int dfn) {
			return java.util.stream.IntStream.range(0, names.size()).filter(i -> parents.get(i) == dfn).toArray();
		}

		public boolean isUnder(int member, int ancestor) {
			for (int m = member; m != -1; m = parents.get(m)) {
				if (m == ancestor) {
					return true;
				}
			}
			return false;
		}

		/** Members in depth-first order; the numbering follows it once the cube is loaded. */
		void renumber() {
			List<Integer> order = new ArrayList<>();
			walk(-1, order);
			List<String> n = new ArrayList<>();
			List<Integer> p = new ArrayList<>();
			List<Integer> d = new ArrayList<>();
			for (int old : order) {
				n.add(names.get(old));
				p.add(parents.get(old) == -1 ? -1 : order.indexOf(parents.get(old)));
				d.add(depths.get(old));
			}
			names.clear(); names.addAll(n);
			parents.clear(); parents.addAll(p);
			depths.clear(); depths.addAll(d);
		}

		private void walk(int dfn, List<Integer> order) {
			for (int c : children(dfn)) {
				order.add(c);
				walk(c, order);
			}
		}
	}

	public final String name;
	public final List<Dim> dims = new ArrayList<>();
	/** Per row, the leaf member of each dimension, and the row's measure values. */
	final List<int[]> rowMembers = new ArrayList<>();
	final List<double[]> rowValues = new ArrayList<>();

	/**
	 * Reads a CSV: a line "#levels=2,2" groups the first columns into dimensions (there Region,City
	 * and Category,Product, each dimension named by its top level), then the header, whose remaining
	 * columns are the measures, then the rows. The cube is named by the file.
	 */
	public Cube(Path csv) throws IOException {
		String file = csv.getFileName().toString();
		name = file.substring(0, file.lastIndexOf('.'));
		try (BufferedReader in = Files.newBufferedReader(csv)) {
			int[] levels = Arrays.stream(in.readLine().substring("#levels=".length()).split(",")).mapToInt(Integer::parseInt).toArray();
			String[] head = in.readLine().split(",");
			int col = 0;
			for (int l : levels) {
				dims.add(new Dim(head[col]));
				col += l;
			}
			Dim measures = new Dim("Measures");
			for (int c = col; c < head.length; c++) {
				measures.member(head[c], -1, 0);
			}
			dims.add(measures);
			String line;
			List<int[]> leaves = new ArrayList<>();
			while ((line = in.readLine()) != null) {
				if (line.isBlank()) continue;
				String[] f = line.split(",");
				int[] m = new int[levels.length];
				col = 0;
				for (int d = 0; d < levels.length; d++) {
					int parent = -1;
					for (int l = 0; l < levels[d]; l++) {
						parent = dims.get(d).member(f[col++], parent, l);
					}
					m[d] = parent;
				}
				leaves.add(m);
				double[] v = new double[head.length - col];
				for (int c = col; c < head.length; c++) {
					v[c - col] = Double.parseDouble(f[c]);
				}
				rowValues.add(v);
			}
			// renumber depth first, and map each row's leaves to the new numbers
			for (int d = 0; d < levels.length; d++) {
				Dim dim = dims.get(d);
				List<String> before = new ArrayList<>(dim.names);
				List<Integer> beforeParents = new ArrayList<>(dim.parents);
				dim.renumber();
				for (int[] m : leaves) {
					m[d] = find(dim, pathOf(before, beforeParents, m[d]));
				}
			}
			rowMembers.addAll(leaves);
		}
	}

	private static List<String> pathOf(List<String> names, List<Integer> parents, int m) {
		List<String> p = new ArrayList<>();
		for (; m != -1; m = parents.get(m)) p.add(0, names.get(m));
		return p;
	}

	private static int find(Dim dim, List<String> path) {
		int parent = -1;
		for (String n : path) {
			int found = -1;
			for (int c : dim.children(parent)) {
				if (dim.names.get(c).equals(n)) found = c;
			}
			parent = found;
		}
		return parent;
	}

	/** The sum of the coordinate's measure over the rows under its members; NaN when no row is. */
	public double value(int[] coord) {
		int measures = dims.size() - 1;
		double sum = 0;
		boolean any = false;
		for (int r = 0; r < rowMembers.size(); r++) {
			boolean in = true;
			for (int d = 0; d < measures && in; d++) {
				in = dims.get(d).isUnder(rowMembers.get(r)[d], coord[d]);
			}
			if (in) {
				sum += rowValues.get(r)[coord[measures]];
				any = true;
			}
		}
		return any ? sum : Double.NaN;
	}

	public String toString() {
		return name + Arrays.toString(dims.stream().map(d -> d.name).toArray());
	}
}
