// Stand-in of the host API: MetaCategory.
package kd.bos.metadata.dao;

public class MetaCategory {
}
