// Stand-in of the host API: design metadata ids; a form's id is its number.
package kd.bos.metadata.dao;

public class MetadataDao {
    /**
     * The category is ignored and the number comes back as given; the host looks the id up in its
     * stored design metadata.
     */
    public static String getIdByNumber(String number, MetaCategory category) {
        return number;
    }
}
