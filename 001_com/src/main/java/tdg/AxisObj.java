package tdg;

public abstract class AxisObj {
}
