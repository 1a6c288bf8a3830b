package tdg.utilities.beans;

public class TDGSimpleBeanInfo {
}
