package tdg;

public class ZoomStateList {
}
