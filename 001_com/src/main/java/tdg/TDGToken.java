package tdg;

public class TDGToken {
}
