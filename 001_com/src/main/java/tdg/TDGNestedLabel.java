package tdg;

public class TDGNestedLabel {
}
