package tdg;

public class SumObj {
}
