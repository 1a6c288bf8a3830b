package tdg.utilities.beans;

public class TDGSimplePropertyDescriptor {
}
