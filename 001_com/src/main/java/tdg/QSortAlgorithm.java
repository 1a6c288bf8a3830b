package tdg;

public class QSortAlgorithm {
}
