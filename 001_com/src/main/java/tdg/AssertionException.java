package tdg;

public class AssertionException extends Exception {
}
