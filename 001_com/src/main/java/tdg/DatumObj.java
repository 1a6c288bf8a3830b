package tdg;

public class DatumObj {
}
