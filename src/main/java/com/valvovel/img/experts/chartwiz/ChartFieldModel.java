/*
 * Declares a wizard page model that exposes possible aggregates and browse lists, plus layout and
 * aggregate id constants. Layout ids run from 0 to 3, with LAYOUT_FIRST equal to LAYOUT_GROUP and
 * LAYOUT_LAST one past LAYOUT_OLAP. Aggregate ids run from 30 to 40, with AGGREGATE_LAST set to
 * 41. So each range from FIRST up to but excluding LAST covers each id exactly once.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.ListModel;

import java.util.Vector;

public interface ChartFieldModel extends ChartWizPageModel {
	final static int LAYOUT_FIRST = 0;
	final static int LAYOUT_GROUP = 0;
	final static int LAYOUT_DETAIL = 1;
	final static int LAYOUT_CROSSTAB = 2;
	final static int LAYOUT_OLAP = 3;
	final static int LAYOUT_LAST = 4;

	final static int AGGREGATE_FIRST = 30;
	final static int AGGREGATE_NONE = 30;
	final static int AGGREGATE_SUM = 31;
	final static int AGGREGATE_AVERAGE = 32;
	final static int AGGREGATE_VARIANCE = 33;
	final static int AGGREGATE_STANDARDDEVIATION = 34;
	final static int AGGREGATE_MAXIMUM = 35;
	final static int AGGREGATE_MINIMUM = 36;
	final static int AGGREGATE_COUNT = 37;
	final static int AGGREGATE_POPVARIANCE = 38;
	final static int AGGREGATE_POPSTANDARDDEVIATION = 39;
	final static int AGGREGATE_DISTINCTCOUNT = 40;
	final static int AGGREGATE_LAST = 41;

	public Vector getPossibleAggregates();
	public void setPossibleAggregates(Vector aggregates);
	public ListModel getBrowseList(String title, int purpose);
}
