package tdg;

public class OrdinalAxisFragment {
}
