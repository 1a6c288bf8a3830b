package tdg;

public interface RadixCompare {
}
