package tdg;

import java.util.Vector;

/**
 * Supplies the nested (hierarchical) labels of the O1 axis: a number of levels, and for each
 * level its labels and how many elements each label spans.
 */
public interface TDGNestedLabel
{
  int getNumLevels();

  int getNumLabelsOnLevel(int level);

  Vector getAllLabels(int level);

  String getLabel(int elementIndex, int level);

  int getLabelGrouping(int elementIndex, int level);
}
