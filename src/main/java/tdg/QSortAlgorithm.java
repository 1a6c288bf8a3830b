package tdg;

import java.util.Vector;

import tdg.model3d.Model3DFlatFace;
import tdg.model3d.Point3d;

/**
 * Quick sort of the 3D models by their distance from the viewer, farthest first, so that they
 * are drawn back to front (the distances are set by Model3DFlatFace.calcDistance).
 */
public class QSortAlgorithm
{
  public void sortDistance(Vector models, Point3d viewer)
  {
    sort(models, 0, models.size() - 1);
  }

  private void sort(Vector v, int lo, int hi)
  {
    if (lo >= hi)
      return;
    double pivot = dist(v, (lo + hi) >>> 1);
    int i = lo, j = hi;
    while (i <= j)
    {
      while (dist(v, i) > pivot) i++;
      while (dist(v, j) < pivot) j--;
      if (i <= j)
      {
        Object t = v.elementAt(i);
        v.setElementAt(v.elementAt(j), i);
        v.setElementAt(t, j);
        i++;
        j--;
      }
    }
    sort(v, lo, j);
    sort(v, i, hi);
  }

  private static double dist(Vector v, int i)
  {
    return ((Model3DFlatFace) v.elementAt(i)).getDistance();
  }
}
