// Stand-in of the host API: kinds of design metadata.
package kd.bos.metadata.dao;

public enum MetaCategory {
    Form
}
