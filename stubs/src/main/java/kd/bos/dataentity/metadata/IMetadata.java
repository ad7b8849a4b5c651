// Stand-in of the host API: a named piece of metadata.
package kd.bos.dataentity.metadata;

public interface IMetadata {
    String getName();

    String getAlias();
}
