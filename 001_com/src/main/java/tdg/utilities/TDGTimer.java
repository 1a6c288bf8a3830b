package tdg.utilities;

public class TDGTimer {
}
