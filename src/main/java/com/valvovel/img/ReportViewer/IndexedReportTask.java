package com.valvovel.img.ReportViewer;

/**
 * A viewer action that carries a row index, a column index and a level.
 */
abstract class IndexedReportTask extends ViewerAction {

  /**
   * @undocumented
   */
  protected int rowIndex;

  /**
   * @undocumented
   */
  protected int columnIndex;

  /**
   * @undocumented
   */
  protected int level;

  /**
   * The constructor with the containing viewer and the indices as parameters.
   */
  public IndexedReportTask(ViewerListener cs, int rowIndex, int columnIndex, int level) {
    super(cs);
    // The indices and level are stored as given, with no range check.
    this.rowIndex = rowIndex;
    this.columnIndex = columnIndex;
    this.level = level;
  }

  /**
   * Runs the action.
   */
  public abstract void execute();

}
