package tdg;

public interface ToolTipCallBack {
}
