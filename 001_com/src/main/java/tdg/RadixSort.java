package tdg;

public class RadixSort {
}
