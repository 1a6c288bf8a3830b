package tdg;

public class ObjClassID {
}
