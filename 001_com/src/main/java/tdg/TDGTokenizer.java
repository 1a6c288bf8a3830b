package tdg;

public class TDGTokenizer {
}
