package jp.co.draratro.mc.camera.mediasaving.updator;

/**
 * The parts of one ContentResolver query: projection, selection, sort order and row limit.
 * A limit of 0 or less means no limit.
 */
public class CrQueryParameter {
    public String[] projection;
    public String where;
    public String[] selectionArgs;
    public String sortOrder;
    public int limit;
}
