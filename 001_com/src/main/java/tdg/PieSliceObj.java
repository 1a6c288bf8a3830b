package tdg;

public class PieSliceObj {
}
