package tdg.data.in;

public class TDGDataGrid {
}
