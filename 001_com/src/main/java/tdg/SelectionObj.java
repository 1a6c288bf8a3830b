package tdg;

public class SelectionObj {
}
