// Stand-in of the host API: MetadataDao.
package kd.bos.metadata.dao;

public class MetadataDao {
}
