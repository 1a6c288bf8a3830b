package tdg;

/** Supplies the text of a chart tool tip for the object under the mouse. */
public interface ToolTipCallBack
{
  String getDynamicToolTip(TDGMouseState mouseState, boolean userOrDeveloper);
}
